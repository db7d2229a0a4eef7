/*
 * Pairs the given message with HTTP status 403 Forbidden through the StatusException constructor.
 */
package net.zalvirix.shared.auth_client.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class RolesNotFoundForTokenException extends StatusException {
    public RolesNotFoundForTokenException(String message) {
        super(message, HttpStatus.FORBIDDEN);
    }
}
