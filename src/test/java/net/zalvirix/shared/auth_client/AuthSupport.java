/*
 * Helps the auth tests build signed JWTs of scope web and bind a request carrying one to the
 * current thread. Tests call token(...) to make a token, pass it to bind, and then call guarded
 * code. unbind clears the thread after each test.
 */
package net.zalvirix.shared.auth_client;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.security.Key;
import java.util.Date;
import java.util.List;

import net.zalvirix.shared.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Tokens of scope web, and the current request that carries one.
 */
abstract class AuthSupport extends ProgramTest {
    /**
     * Rounded down to whole seconds and set ten minutes ahead. JWT expiry holds seconds only, so
     * the round trip stays exact: 1234567 ms becomes 1234000 + 600000 = 1834000.
     */
    static final Date EXP = new Date(System.currentTimeMillis() / 1000 * 1000 + 600_000);

    @Autowired
    Environment env;

    String token(String... roles) {
        // Signs with the configured web secret, which the validating side is expected to accept.
        // Keys.hmacShaKeyFor rejects a secret shorter than 256 bits.
        return token(Keys.hmacShaKeyFor(env.getProperty("dennis.systems.security.secret_web").getBytes()), roles);
    }

    String token(Key key, String... roles) {
        // SecurityUtils reads these claims back in AuthTokenTest: bid as the login, user_id as 12,
        // groups as the role list, s as the scope and lang as the language.
        return Jwts.builder().subject("subject").claim("bid", "anna").claim("user_id", 12)
                .claim("groups", List.of(roles)).claim("s", "web").claim("lang", "de")
                .expiration(EXP).signWith(key).compact();
    }

    /**
     * A null token binds a request with no headers, which stands for an unauthenticated caller.
     */
    void bind(String token) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
            request.addHeader("AUTH_SCOPE", "web");
        }
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void unbind() {
        // The thread-bound request would otherwise carry over into the next test run on the same
        // thread.
        RequestContextHolder.resetRequestAttributes();
    }
}
