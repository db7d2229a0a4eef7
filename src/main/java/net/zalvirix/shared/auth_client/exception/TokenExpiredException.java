/*
 * Pairs a message with HTTP status 401 Unauthorized; validateToken throws it with the raw token.
 */
package net.zalvirix.shared.auth_client.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class TokenExpiredException extends StatusException {
    public TokenExpiredException(String message) {
        super(message, HttpStatus.UNAUTHORIZED);
    }
}
