package net.zalvirix.shared.validation;

/**
 * Named by @Validation on fields that must not be empty.
 */
public class ValueNotEmptyValidator {
}
