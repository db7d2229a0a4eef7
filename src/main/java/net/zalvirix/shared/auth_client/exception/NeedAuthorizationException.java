/*
 * Pairs the given message with HTTP status 401 Unauthorized through the StatusException
 * constructor.
 */
package net.zalvirix.shared.auth_client.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class NeedAuthorizationException extends StatusException {
    public NeedAuthorizationException(String message) {
        super(message, HttpStatus.UNAUTHORIZED);
    }
}
