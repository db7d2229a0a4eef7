/*
 * Tests the login client against a mock REST server bound to the shared RestTemplate. Each test
 * queues the POSTs it expects at the login URL, calls the client, and then verifies that every
 * queued expectation was used. bindServer and restore bracket each test: binding the mock replaces
 * the template's request factory on a bean that the whole cached context shares, so the real
 * factory is saved first and put back afterwards.
 */
package net.zalvirix.shared.auth_client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.client.ExpectedCount.times;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.util.Map;

import net.zalvirix.shared.ProgramTest;
import net.zalvirix.shared.auth_client.client.AuthClient;
import net.zalvirix.shared.exceptions.AccessDeniedException;
import net.zalvirix.shared.exceptions.AuthorizationFailedException;
import net.zalvirix.shared.exceptions.StandardException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

class AuthClientTest extends ProgramTest {
    /**
     * The host matches servers.1.host in ProgramTest's properties, so this is the URL the client
     * builds for its login call.
     */
    static final String LOGIN_URL = "http://auth.test/api/v3/auth/login";

    @Autowired
    RestTemplate restTemplate;
    @Autowired
    AuthClient client;
    ClientHttpRequestFactory factory;
    MockRestServiceServer server;

    @BeforeEach
    void bindServer() {
        // The factory has to be saved before bindTo, because binding swaps in the mock's own
        // factory.
        factory = restTemplate.getRequestFactory();
        server = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @AfterEach
    void restore() {
        // Without this, later tests in the same context would send the RestTemplate's calls to a
        // mock that has no expectations left.
        restTemplate.setRequestFactory(factory);
    }

    /**
     * Checks the login and password fields of the JSON body and answers with the token nested
     * under dto.token, which is where the client is expected to read it.
     */
    void expectLogin(String login, String password, String token) {
        server.expect(requestTo(LOGIN_URL)).andExpect(method(HttpMethod.POST))
                .andExpect(jsonPath("$.login").value(login)).andExpect(jsonPath("$.password").value(password))
                .andRespond(withSuccess("{\"dto\":{\"token\":\"" + token + "\"}}", MediaType.APPLICATION_JSON));
    }

    @Test
    void theServiceAndACallerLogIn() {
        // The expectations are ordered, so the service's own login comes first. Its credentials
        // are servers.1.user and servers.1.password from ProgramTest.
        expectLogin("service", "service-password", "t1");
        expectLogin("anna", "secret", "t2");
        assertThat(client.login()).isEqualTo("t1");
        assertThat(client.login("anna", "secret", "123")).isEqualTo("t2");
        server.verify();
    }

    @Test
    void errorAnswersBecomeTheirExceptions() {
        // 401 maps to AuthorizationFailedException, 403 to AccessDeniedException and 502 to the
        // general StandardException. isExactlyInstanceOf fails if the client throws a subclass
        // instead.
        Map.of(HttpStatus.UNAUTHORIZED, AuthorizationFailedException.class, HttpStatus.FORBIDDEN,
                AccessDeniedException.class, HttpStatus.BAD_GATEWAY, StandardException.class).forEach((status, type) -> {
            // Clears the previous status's expectations so that each loop pass starts empty.
            server.reset();
            // times(2), because both login forms below hit the same URL once each.
            server.expect(times(2), requestTo(LOGIN_URL)).andRespond(withStatus(status));
            assertThatThrownBy(client::login).isExactlyInstanceOf(type);
            assertThatThrownBy(() -> client.login("anna", "wrong", null)).isExactlyInstanceOf(type);
            server.verify();
        });
    }
}
