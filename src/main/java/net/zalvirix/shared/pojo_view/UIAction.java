package net.zalvirix.shared.pojo_view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An action of a list row, shown by the named component.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UIAction {
    String component();

    boolean allowOnMultipleRows() default false;
}
