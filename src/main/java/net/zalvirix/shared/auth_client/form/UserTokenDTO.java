/*
 * Holds a token with its expiry in epoch milliseconds, a scope, user data and roles. Custom
 * setters convert the expiry and append roles, validate rejects a missing or past expiry, and
 * getters read login and id from the user data.
 */
package net.zalvirix.shared.auth_client.form;

import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.zalvirix.shared.auth_client.exception.TokenExpiredException;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.utils.OrEmpty;
import net.zalvirix.shared.utils.security.AbstractAuthorizationProvider;

@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Data
public class UserTokenDTO implements AbstractAuthorizationProvider, Serializable {
	private UserData userData;

	// Fallback used when no user data is set
	private final static UserData NULL = new UserData();

	private String token;
	private Long due;
	private String scope;

	private List<String> roleList;

	/**
	 * Stores only the epoch-millisecond value, so due must be non-null.
	 */
	public void setDue(Date due) {
		this.due = due.getTime();
	}

	/**
	 * Appends to any existing roles instead of replacing them, so [a] then [b] gives [a, b]; null
	 * leaves the list untouched.
	 */
	public void setRoleList(List<String> values) {

		if (this.roleList == null && values != null) {
			this.roleList = new ArrayList<>(values.size());
		}
		if (values == null) {
			return;
		}
		this.roleList.addAll(values);
	}

	@Transient
	@SuppressWarnings("unused")
	public void setRoleListFromGD(List<String> values) {
		if (this.roleList == null) {
			this.roleList = new ArrayList<>(values.size());
		}
		for (String string : values) {
			this.roleList.add(string);
		}
	}

	public boolean validate(ZalvirixContext context) throws TokenExpiredException {
		// A due time one second before now throws, and so does a null due.
		if (this.getDue() == null || this.getDue() < new Date().getTime()) {
			throw new TokenExpiredException(this.token);
		}
		return true;
	}

	public void setRoles(List<String> roles) {
		// Replaces the list reference outright, unlike setRoleList.
		this.roleList = roles;
	}

	public String getLogin() {
		return this.userData.getLogin();
	}

	public String getPassword() {
		return "HIDDEN";
	}

	public Serializable getUserId() {
		// Falls back to the shared empty UserData when none is set.
		return OrEmpty.valueOrDef(getUserData(), NULL).getId();
	}
}
