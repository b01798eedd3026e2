package com.garbezo.sixarmscloud_app.base.aspect;

import com.garbezo.sixarmscloud_app.base.util.ClickThrottle;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click aspect: woven click handlers hand their body to it as a join point, and it runs the
 * body only when ClickThrottle allows the click, so a double tap does not act twice.
 */
public final class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Woven code fetches the aspect through this static method, so a single instance serves every
     * handler.
     */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * A blocked click just returns without running the handler. Exceptions thrown by the handler
     * propagate.
     */
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        if (ClickThrottle.isClickAllowed()) {
            joinPoint.proceed();
        }
    }
}
