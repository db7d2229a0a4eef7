package net.zalvirix.shared.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The role a caller needs, or else the "or" role.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WithRole {
    String value();

    String or() default "";

    IgnoreOnCondition ignoreOnCondition() default @IgnoreOnCondition;
}
