/*
 * Dictionary error carrying a message and an HTTP status, both handed unchanged to the status
 * exception.
 */
package net.zalvirix.shared.scopes.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class DictionaryException extends StatusException {
    public DictionaryException(String message, HttpStatus status) {
        super(message, status);
    }
}
