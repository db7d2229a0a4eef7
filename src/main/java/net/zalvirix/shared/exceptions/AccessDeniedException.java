/*
 * Answers the request with HTTP 403 Forbidden, using the given message as detail.
 */
package net.zalvirix.shared.exceptions;

import org.springframework.http.HttpStatus;

public class AccessDeniedException extends StatusException {
    public AccessDeniedException(String message) {
        super(message, HttpStatus.FORBIDDEN);
    }
}
