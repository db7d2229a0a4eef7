package net.zalvirix.shared.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A bearer token and the scope whose secret signs it.
 */
@Data
@AllArgsConstructor
public class TokenData {
    private String scope;
    private String token;
}
