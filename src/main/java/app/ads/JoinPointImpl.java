package app.ads;

/**
 * Runtime join point holding the static part, target and this object. The args array is not kept.
 */
class JoinPointImpl implements org.aspectj.lang.b_2 {
    Object target;
    Object thisObject;
    org.aspectj.lang.a.a_2 staticPart;
    private JoinPointInvoker proceed;

    public JoinPointImpl(org.aspectj.lang.a.a_2 staticPart, Object target,  Object thisObject, Object[] args) {
        this.staticPart = staticPart;
        this.target = target;
        this.thisObject = thisObject;
    }

    @Override
    public Object a() {
        return thisObject;
    }

    @Override
    public Object b() throws Throwable {

        // With no invoker set through a(JoinPointInvoker), proceeding runs nothing and returns
        // null.
        return proceed == null ? null:proceed.run(proceed.getState());
    }


    @Override
    public Object c() {
        return target;
    }



    @Override
    public final String toString() {
        return staticPart.toString();
    }

    @Override
    public void a(JoinPointInvoker proceed) {
        this.proceed = proceed;
    }

    static class StaticPartImpl implements org.aspectj.lang.a.a_2 {
        String signature;
        org.aspectj.lang.c sourceLocation;

        /**
         * The kind string is stored as signature and the signature object as sourceLocation.
         * typeMatch and the reflect argument are dropped.
         */
        public StaticPartImpl(int typeMatch, String kind, org.aspectj.lang.c signature, org.aspectj.lang.reflect.d sourceLocation) {
            this.signature = kind;
            this.sourceLocation = signature;
        }

        public String getSignature() {
            return signature;
        }

        public org.aspectj.lang.c getSourceLocation() {
            return sourceLocation;
        }

        @Override
        public final String toString() {
            return this.formatSignature(StringStyle.DEFAULT);
        }

        String formatSignature(StringStyle stringStyle) {
            // Renders as the formatted kind followed by the formatted signature object in
            // parentheses. That object must be a SourceLocationFormatter, otherwise the cast
            // throws ClassCastException.
            return new StringBuffer().append(stringStyle.formatName(getSignature())).append("(").append(((SourceLocationFormatter) getSourceLocation()).format(stringStyle)).append(")").toString();
        }
    }
}
