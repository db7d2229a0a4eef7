/*
 * Stores a scope's rule settings as a JPA entity with the same fields the form edits, except the
 * list-only action column.
 */
package net.zalvirix.shared.scopes.model;

import jakarta.persistence.Entity;

import lombok.Data;

import net.zalvirix.shared.postgres.model.LongAssignableEntity;

@Entity
@Data
public class ScopeRuleModel extends LongAssignableEntity {


    private String name;
    private Boolean verificationRequired;
    private Boolean registrationAllowed;
    private Boolean invitationRequired;
    private Integer verificationType;
    private Boolean allowPhoneOperations;
    private Integer triesBeforeBlock;
    private Integer tokenDuration;
    private Integer verificationTokenDuration;
    /**
     * Defaults to 8, whereas ScopeRuleForm starts at 15.
     */
    private String passwordRules="8:SYMBOL,NUMBER,UPPER";
    private String scopeTokenSymbols="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!@#$%&+_&:-(*)'[{}]/\\\\}";

    public String asValue() {
        return name;
    }
}
