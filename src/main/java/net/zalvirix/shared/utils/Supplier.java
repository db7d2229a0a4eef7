package net.zalvirix.shared.utils;

/**
 * Handles an error answer, given its body.
 */
@FunctionalInterface
public interface Supplier<T> {
    T get(String errorBody);
}
