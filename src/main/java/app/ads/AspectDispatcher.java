/*
 * Holds one shared instance whose dispatch only proceeds, so the woven onCreate body runs with
 * nothing added around it.
 */
package app.ads;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of the woven onCreate methods: it proceeds, so the original body runs.
 */
public class AspectDispatcher {
    private static final AspectDispatcher INSTANCE = new AspectDispatcher();

    public static AspectDispatcher getInstance() {
        return INSTANCE;
    }

    public Object dispatch(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
