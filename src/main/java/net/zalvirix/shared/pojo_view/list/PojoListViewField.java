/*
 * Runtime field annotation read by reflection; left at its defaults, a field is visible and
 * available in the list, not searchable, and has no row actions.
 */
package net.zalvirix.shared.pojo_view.list;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.zalvirix.shared.pojo_view.UIAction;

/**
 * How a field is shown in a list view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PojoListViewField {
    boolean visible() default true;

    boolean searchable() default false;

    boolean available() default true;

    UIAction[] actions() default {};
}
