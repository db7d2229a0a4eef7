/*
 * Answers with HTTP 401 Unauthorized, the same status as AuthorizationFailedException, with the
 * message as detail.
 */
package net.zalvirix.shared.exceptions;

import org.springframework.http.HttpStatus;

public class AuthorizationNotFoundException extends StatusException {
    public AuthorizationNotFoundException(String message) {
        super(message, HttpStatus.UNAUTHORIZED);
    }
}
