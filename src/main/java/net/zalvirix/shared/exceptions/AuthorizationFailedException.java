/*
 * Answers with HTTP 401 Unauthorized; the given message becomes the detail of the problem answer.
 */
package net.zalvirix.shared.exceptions;

import org.springframework.http.HttpStatus;

public class AuthorizationFailedException extends StatusException {
    public AuthorizationFailedException(String message) {
        super(message, HttpStatus.UNAUTHORIZED);
    }
}
