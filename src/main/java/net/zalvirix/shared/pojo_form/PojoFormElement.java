/*
 * Runtime field annotation read by reflection; left at its defaults, a field is an available text
 * input whose checked and remote settings are empty annotations.
 */
package net.zalvirix.shared.pojo_form;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.zalvirix.shared.pojo_view.list.Remote;

/**
 * How a form field is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PojoFormElement {
    String type() default "text";

    boolean available() default true;

    Checkable checked() default @Checkable;

    Remote remote() default @Remote;
}
