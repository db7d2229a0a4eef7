package net.zalvirix.shared.auth_client.controller;

import lombok.Data;

import net.zalvirix.shared.auth_client.form.UserTokenDTO;

/**
 * The answer of the auth server's login.
 */
@Data
public class AuthorizeResponse {
    private UserTokenDTO dto;
}
