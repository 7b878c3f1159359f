/*
 * Only passes the state array on to AroundClosure, which keeps it in the state field that
 * subclasses read in run.
 */
package app.ads;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around a woven method body. The state array ends with the join point, which
 * linkClosureAndJoinPoint binds to this closure so that proceeding runs the body.
 */
public abstract class JoinPointInvoker extends AroundClosure {
    public JoinPointInvoker(Object[] state) {
        super(state);
    }
}
