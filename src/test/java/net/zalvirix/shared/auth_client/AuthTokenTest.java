/*
 * Reads caller data from a bound bearer token through SecurityUtils, and checks
 * TokenProviderClient's validation of good, malformed, wrongly signed and wrong-scope tokens.
 * UserTokenDTO's expiry check is tested by setting a due date in the past directly.
 */
package net.zalvirix.shared.auth_client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import io.jsonwebtoken.security.Keys;

import java.util.Date;

import net.zalvirix.shared.auth_client.client.TokenProviderClient;
import net.zalvirix.shared.auth_client.exception.ScopeException;
import net.zalvirix.shared.auth_client.exception.TokenExpiredException;
import net.zalvirix.shared.auth_client.form.UserTokenDTO;
import net.zalvirix.shared.entity.TokenData;
import net.zalvirix.shared.exceptions.AuthorizationNotFoundException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AuthTokenTest extends AuthSupport {
    @Autowired
    SecurityUtils<Integer> utils;
    @Autowired
    TokenProviderClient<Integer> provider;

    @Test
    void theBearerTokenNamesTheCaller() {
        // Roles come back exactly as written in the groups claim, mixed case included.
        bind(token("ROLE_ADMIN", "ROLE_User"));
        assertThat(utils.getLogin()).isEqualTo("anna");
        assertThat(utils.getUserDataId()).isEqualTo(12);
        assertThat(utils.getRolesList()).containsExactly("ROLE_ADMIN", "ROLE_User");
        assertThat(utils.getScope()).isEqualTo("web");
        assertThat(utils.getUserLanguage()).isEqualTo("de");
    }

    @Test
    void roleQueriesAndAMissingHeader() {
        bind(token("ROLE_ADMIN", "ROLE_User"));
        assertThat(utils.isAdmin()).isTrue();
        // hasRole is case-sensitive, while roleExists and hasAnyRole ignore case: "role_user"
        // finds ROLE_User, and "role_admin" finds ROLE_ADMIN.
        assertThat(utils.hasRole("ROLE_User")).isTrue();
        assertThat(utils.hasRole("ROLE_USER")).isFalse();
        assertThat(utils.roleExists("role_user")).isTrue();
        assertThat(utils.roleExists("ROLE_GUEST")).isFalse();
        assertThat(utils.hasAnyRole(new String[] {"ROLE_GUEST", "role_admin"})).isTrue();
        bind(token("ROLE_USER"));
        assertThat(utils.isAdmin()).isFalse();
        bind(null);
        // Without a header the getters throw instead of returning null.
        assertThatThrownBy(utils::getLogin).isInstanceOf(AuthorizationNotFoundException.class);
    }

    @Test
    void aGoodTokenComesBackWithItsDueDate() {
        // The due date equals EXP in milliseconds only because EXP was rounded to whole seconds.
        UserTokenDTO dto = provider.validateToken(new TokenData("web", token()));
        assertThat(dto.getDue()).isEqualTo(EXP.getTime());
        // A due date that has not passed yet validates to true.
        assertThat(dto.validate(null)).isTrue();
    }

    @Test
    void badTokensAreRefused() {
        // Malformed and wrongly signed tokens give null rather than an exception.
        assertThat(provider.validateToken(new TokenData("web", "malformed"))).isNull();
        assertThat(provider.validateToken(new TokenData("web", token(Keys.hmacShaKeyFor(new byte[64]))))).isNull();
        // The token's scope claim is web, so asking for scope other throws.
        assertThatThrownBy(() -> provider.validateToken(new TokenData("other", token())))
                .isInstanceOf(ScopeException.class);
        // The due date is set directly to one second ago, so expiry is tested without waiting.
        UserTokenDTO past = new UserTokenDTO();
        past.setDue(new Date(System.currentTimeMillis() - 1000));
        assertThatThrownBy(() -> past.validate(null)).isInstanceOf(TokenExpiredException.class);
    }
}
