package net.zalvirix.shared.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that never returns null.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NeverNullResponse {
}
