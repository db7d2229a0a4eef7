package net.zalvirix.shared.beans;

import java.io.Serializable;

import org.springframework.stereotype.Service;

/**
 * Maps the user id of a token to the user data id; here they are the same.
 */
@Service
public class IdToAuthorizationIdBean {
    public Serializable idToAuthorizationId(Serializable id) {
        return id;
    }
}
