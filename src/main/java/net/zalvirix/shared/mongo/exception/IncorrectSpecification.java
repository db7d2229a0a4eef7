/*
 * Exception that carries a message with HTTP status 400 Bad Request, passed on to StatusException.
 */
package net.zalvirix.shared.mongo.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class IncorrectSpecification extends StatusException {

    public IncorrectSpecification(String message) {
        super(message, HttpStatus.BAD_REQUEST);
    }
}
