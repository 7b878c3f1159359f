/*
 * Wraps one AspectJ Factory tied to a source file and class, and exposes the steps woven code
 * takes to describe a call: first a method signature, then a static part built from that
 * signature, then a join point for each call.
 */
package app.ads;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Builds the static and runtime join points of the woven onCreate methods over AspectJ's Factory.
 */
public class AspectFactory {
    private final Factory factory;

    public AspectFactory(String sourceFile, Class<?> type) {
        factory = new Factory(sourceFile, type);
    }

    public Signature makeMethodSignature(String modifiers, String methodName, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    /**
     * Static, since a runtime join point needs only the static part, this, target and the single
     * argument.
     */
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }
}
