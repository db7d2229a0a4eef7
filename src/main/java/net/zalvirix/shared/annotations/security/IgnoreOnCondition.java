package net.zalvirix.shared.annotations.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A validator that lets a call through without the role checks when it answers true.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreOnCondition {
    Class<? extends validator> value() default NoValidation.class;

    String[] parameters() default {};
}
