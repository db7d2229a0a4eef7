/*
 * Unchecked exception carrying a details text beside its message; StatusException always passes
 * null details.
 */
package net.zalvirix.shared.exceptions;

import lombok.Getter;

@Getter
public class StandardException extends RuntimeException {
    private final String details;

    public StandardException(String message, String details) {
        super(message);
        this.details = details;
    }
}
