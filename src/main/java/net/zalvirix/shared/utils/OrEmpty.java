/*
 * Null fallback: valueOrDef(null, 5) gives 5, valueOrDef(3, 5) gives 3.
 */
package net.zalvirix.shared.utils;

public class OrEmpty {
    public static <T> T valueOrDef(T value, T def) {
        return value == null ? def : value;
    }
}
