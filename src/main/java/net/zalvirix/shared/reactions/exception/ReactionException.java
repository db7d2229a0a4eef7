/*
 * Signals a failed reaction operation, carrying its message with a fixed HTTP 400 Bad Request
 * status.
 */
package net.zalvirix.shared.reactions.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class ReactionException extends StatusException {
	public ReactionException(String message) {
		super(message, HttpStatus.BAD_REQUEST);
	}

}
