package net.zalvirix.shared.utils.security;

/**
 * Marks what holds an authorization.
 */
public interface AbstractAuthorizationProvider {
}
