/*
 * Pairs a message with HTTP status 400 Bad Request; getSecretKey throws it for an unconfigured
 * scope.
 */
package net.zalvirix.shared.auth_client.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class ScopeException extends StatusException {
    public ScopeException(String message) {
        super(message, HttpStatus.BAD_REQUEST);
    }
}
