package net.zalvirix.shared.pojo_view.list;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a field is searched from a list view.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Remote {
    String searchType() default "";
}
