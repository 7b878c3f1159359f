package app.ads;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runtime join point holding the static part, target and this object. The args array is not kept,
 * and the JoinPoint members it lacks are left abstract.
 */
abstract class JoinPointImpl implements ProceedingJoinPoint {
    Object target;
    Object thisObject;
    JoinPoint.StaticPart staticPart;
    private AroundClosure proceed;

    public JoinPointImpl(JoinPoint.StaticPart staticPart, Object target,  Object thisObject, Object[] args) {
        this.staticPart = staticPart;
        this.target = target;
        this.thisObject = thisObject;
    }

    @Override
    public Object getThis() {
        return thisObject;
    }

    @Override
    public Object proceed() throws Throwable {

        // With no closure set through set$AroundClosure, proceeding runs nothing and returns
        // null.
        return proceed == null ? null:proceed.run(proceed.getState());
    }


    @Override
    public Object getTarget() {
        return target;
    }



    @Override
    public final String toString() {
        return staticPart.toString();
    }

    @Override
    public void set$AroundClosure(AroundClosure proceed) {
        this.proceed = proceed;
    }

    abstract static class StaticPartImpl implements JoinPoint.StaticPart {
        String kind;
        Signature signature;

        /**
         * typeMatch and the source location are dropped.
         */
        public StaticPartImpl(int typeMatch, String kind, Signature signature, SourceLocation sourceLocation) {
            this.kind = kind;
            this.signature = signature;
        }

        public String getKind() {
            return kind;
        }

        public Signature getSignature() {
            return signature;
        }

        @Override
        public final String toString() {
            return this.formatSignature(StringStyle.DEFAULT);
        }

        String formatSignature(StringStyle stringStyle) {
            // Renders as the formatted kind followed by the formatted signature in parentheses.
            // The signature must be a SignatureFormatter, otherwise the cast throws
            // ClassCastException.
            return new StringBuffer().append(stringStyle.formatName(getKind())).append("(").append(((SignatureFormatter) getSignature()).format(stringStyle)).append(")").toString();
        }
    }
}
