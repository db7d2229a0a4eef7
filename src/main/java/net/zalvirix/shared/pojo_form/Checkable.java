/*
 * Marker annotation with no members, kept at runtime so reflection can find it.
 */
package net.zalvirix.shared.pojo_form;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Checkable {
}
