/*
 * Holds a login, password and two-factor code with Lombok-generated accessors.
 */
package net.zalvirix.shared.auth_client.form;

import lombok.Data;

@Data
public class LoginPassword {
	private String login;
	private String password;
	private String twoFactorCode;
}
