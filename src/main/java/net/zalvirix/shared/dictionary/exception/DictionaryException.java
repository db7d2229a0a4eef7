/*
 * Declares an exception for dictionary failures that hands both a message and an HTTP status to
 * StatusException.
 */
package net.zalvirix.shared.dictionary.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class DictionaryException extends StatusException {
    public DictionaryException(String message, HttpStatus status) {
        super(message, status);
    }
}
