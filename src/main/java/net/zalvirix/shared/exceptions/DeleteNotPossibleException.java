/*
 * Answers with HTTP 400; the id is appended to the message, so "msg" and 7 give "msg: 7".
 */
package net.zalvirix.shared.exceptions;

import java.io.Serializable;

import org.springframework.http.HttpStatus;

public class DeleteNotPossibleException extends StatusException {
    public DeleteNotPossibleException(String message, Serializable id) {
        super(message + ": " + id, HttpStatus.BAD_REQUEST);
    }
}
