package net.zalvirix.shared.auth_client.form;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The user a token was issued to.
 */
@Data
public class UserData implements Serializable {
    private String login;
    private Serializable id;
    private String email;
    private List<String> purchases;
    private String preferredLanguage;
}
