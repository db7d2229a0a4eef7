/*
 * Logs in against the VIRTUAL_AUTH server by posting a LoginPassword form to api/v3/auth/login
 * through a new ServerRequest builder on each call. The no-argument login uses this service's own
 * credentials through getVirtualToken, and the three-argument login sends the caller's credentials
 * and two-factor code through getToken. In both paths a 403 becomes AccessDeniedException, a 401
 * becomes AuthorizationFailedException and any other error status becomes StandardException.
 * Credentials and the auth path are looked up in ServerConfigService on every call, falling back
 * to environment properties when no VIRTUAL_AUTH config exists.
 */
package net.zalvirix.shared.auth_client.client;

import net.zalvirix.shared.auth_client.controller.AuthorizeResponse;
import net.zalvirix.shared.auth_client.exception.NeedAuthorizationException;
import net.zalvirix.shared.auth_client.form.LoginPassword;
import net.zalvirix.shared.auth_client.form.UserTokenDTO;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.exceptions.AccessDeniedException;
import net.zalvirix.shared.exceptions.AuthorizationFailedException;
import net.zalvirix.shared.exceptions.StandardException;
import net.zalvirix.shared.servers.beans.ServerRequest;
import net.zalvirix.shared.servers.model.ServerConfig;
import net.zalvirix.shared.servers.providers.ServerTypeProvider;
import net.zalvirix.shared.servers.service.ServerConfigService;

import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * The bean exists only when global.auth.client.enabled is true; when the property is unset it
 * defaults to false and no bean is created.
 */
@Service @ConditionalOnExpression(value = "${global.auth.client.enabled:false}")
public class AuthClient {

    /**
     * A fresh ServerRequest is built from this template on every login, so no handlers, token or
     * scope carry over from one call to the next.
     */
    private final RestTemplate restTemplate;
    private final ZalvirixContext context;

    public AuthClient(RestTemplate restTemplate, ZalvirixContext context){
        this.restTemplate = restTemplate;
        this.context = context;
    }

    /**
     * Logs in with this service's own credentials. A null result is reported as
     * AccessDeniedException.
     */
    public String login() {
        // getVirtualToken returns dto.getDto() unchanged, so a successful response with no token
        // object arrives here as null.
        UserTokenDTO res = getVirtualToken();
        if(res == null) {
            throw new AccessDeniedException("user_login_password_is_incorrect");
        }
        return res.getToken();
    }

    /**
     * A null result becomes NeedAuthorizationException.
     */
    public String login(String login, String password, String authCode) {
        // Unlike the service login, a null result here means the caller must authorize again,
        // hence the different exception.
        UserTokenDTO res = getToken(login,password,authCode);
        if(res == null) {
            throw new NeedAuthorizationException("auth.client.authorization.failed");
        }
        return res.getToken();
    }

    /**
     * Credentials come from the VIRTUAL_AUTH server config, or else from servers.central.user and
     * servers.central.password.
     */
    public UserTokenDTO getVirtualToken() {
        try {
            LoginPassword param = new LoginPassword();
            // Password and login are fetched by two separate lookups, so ServerConfigService is
            // queried twice for one login.
            param.setPassword(getServerPassword());
            param.setLogin(getServerLogin());
            // The three error handlers all throw. A mapped error status therefore never reaches
            // dto.getDto(), and executePost returns only for a successful call.
            AuthorizeResponse dto = new ServerRequest<AuthorizeResponse>(restTemplate, context).virtualAuth()
                    .server(ServerTypeProvider.VIRTUAL_AUTH)
                    .scope()
                    .uri("api/v3/auth/login")
                    .onErrorStatusError(HttpStatus.FORBIDDEN.value(),(obj)->{
                        throw new AccessDeniedException("user_has_no_permission_for this");
                    })
                    .onErrorStatusError(HttpStatus.UNAUTHORIZED.value(),(obj)->{
                        throw new AuthorizationFailedException("user_login_password_is_incorrect");
                    })
                    .onAnyErrorStatusError((obj)->{
                        // The concatenation with an empty string turns a null handler argument
                        // into the text "null" instead of failing.
                        throw new StandardException("not_able_to_get_result_status", "" + obj);
                    })

                    .executePost(param, AuthorizeResponse.class);
            return dto.getDto();
        } catch (HttpClientErrorException.Forbidden e) {
            throw new AccessDeniedException("user_login_password_is_incorrect");
        }
    }


    private UserTokenDTO getToken(String login, String password, String authCode){
        try {
            LoginPassword param = new LoginPassword();
            param.setPassword(password);
            param.setLogin(login);
            // The code is passed on as given, so a null authCode reaches the server as a missing
            // two-factor code.
            param.setTwoFactorCode(authCode);
            // This is the same login call as getVirtualToken, but it sends the caller's
            // credentials and two-factor code and authenticates through defaultAuthType
            // instead of virtualAuth.
            AuthorizeResponse dto = new ServerRequest<AuthorizeResponse>(restTemplate, context).defaultAuthType()
                    .server(ServerTypeProvider.VIRTUAL_AUTH)
                    .scope()
                    .uri("api/v3/auth/login")
                    .onErrorStatusError(HttpStatus.FORBIDDEN.value(),(obj)->{
                        throw new AccessDeniedException("user_has_no_permission_for this");
                    })
                    .onErrorStatusError(HttpStatus.UNAUTHORIZED.value(),(obj)->{
                        throw new AuthorizationFailedException("user_login_password_is_incorrect");
                    })
                    .onAnyErrorStatusError((obj)->{
                        // With the login result and messages the same as getVirtualToken, a caller
                        // cannot tell from the exception which login path failed.
                        throw new StandardException("not_able_to_get_result_status", "" + obj);
                    })
                    .executePost(param, AuthorizeResponse.class);
            return dto.getDto();
        } catch (HttpClientErrorException.Forbidden e) {
            throw new AccessDeniedException("user_login_password_is_incorrect");
        }
    }

    private String getServerLogin(){
        ServerConfig server = findServer(ServerTypeProvider.VIRTUAL_AUTH);
        if(server != null){
            return server.getUserName();
        }
        // getEnv yields an Object, and the cast passes null through when the property is unset. A
        // non-String value throws ClassCastException.
        return (String)context.getEnv("servers.central.user");
    }

    private ServerConfig findServer(Long type){
        // Both credential getters rely on the same findByType(type, true) result, so login and
        // password always come from the same config when one exists.
        return context.getBean(ServerConfigService.class).findByType(type,true);
    }
    private String getServerPassword(){
        // This repeats findServer's lookup inline, and any change to how the server is found must
        // be made in both places.
        ServerConfig server = context.getBean(ServerConfigService.class).findByType(ServerTypeProvider.VIRTUAL_AUTH, true);
        if(server != null){
            return server.getPassword();
        }
        return (String)context.getEnv("servers.central.password");
    }
    private String getRegisterLink(){
        // With the two-argument getEnv, an unset property yields the given default, here
        // /register/add.
        return context.getEnv("pages.auth.register_link", "/register/add");
    }
    private String getRestoreLink(){
        return context.getEnv("pages.auth.restore_link", "/auth/profile/restore");
    }

    /**
     * With a VIRTUAL_AUTH config the path is the host, a slash, then the request path; for
     * example, host h gives h/api/v3/auth. Without a config it is servers.auth.path, which has no
     * default.
     */
    private String getAuthPath(){
        ServerConfig server = context.getBean(ServerConfigService.class)
                .findByType(ServerTypeProvider.VIRTUAL_AUTH, true);
        if(server != null) {

            return server.getHost() + "/" + context.getEnv("servers.auth.request_path","api/v3/auth" );
        }
        return (String)context.getEnv("servers.auth.path");
    }
    /**
     * This property has no default here, and toString needs it to be set.
     */
    private String getScopeId() {
        return context.getEnv("dennis.systems.security.scope.id").toString();
    }
}
