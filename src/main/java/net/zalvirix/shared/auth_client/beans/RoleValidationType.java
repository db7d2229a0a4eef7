/*
 * Chooses whether validate requires every requested role (ALL) or at least one (ONE).
 */
package net.zalvirix.shared.auth_client.beans;

public enum RoleValidationType {
    ALL, ONE
}
