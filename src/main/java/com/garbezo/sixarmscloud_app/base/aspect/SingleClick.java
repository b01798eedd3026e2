package com.garbezo.sixarmscloud_app.base.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that SingleClickAspect throttles: value is the interval in milliseconds,
 * except the view ids it names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * One second by default.
     */
    long value() default 1000;

    int[] except() default {};
}
