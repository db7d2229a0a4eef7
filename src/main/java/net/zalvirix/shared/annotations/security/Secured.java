package net.zalvirix.shared.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Roles required by every @WithRole method of the class; with prioritiesField they replace the
 * method's roles.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Secured {
    String[] roles();

    boolean prioritiesField() default false;
}
