/*
 * Resolves the current caller from the HTTP request: getToken turns the Authorization and
 * AUTH_SCOPE headers into TokenData, and tokenFromHeader passes it to TokenProviderClient to get a
 * UserTokenDTO. Every role, login, language and id query goes back through tokenFromHeader, so
 * each call makes a new provider lookup and passes its exceptions on.
 */
package net.zalvirix.shared.auth_client;

import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.List;

import net.zalvirix.shared.annotations.security.ISecurityUtils;
import net.zalvirix.shared.auth_client.client.TokenProviderClient;
import net.zalvirix.shared.auth_client.form.UserTokenDTO;
import net.zalvirix.shared.beans.IdToAuthorizationIdBean;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.entity.TokenData;
import net.zalvirix.shared.exceptions.AuthorizationFailedException;
import net.zalvirix.shared.exceptions.AuthorizationNotFoundException;
import net.zalvirix.shared.utils.ZalvirixContextable;

import org.springframework.stereotype.Service;

@Service
public class SecurityUtils<T extends Serializable> extends ZalvirixContextable implements ISecurityUtils<T> {

    private HttpServletRequest request;
    private final IdToAuthorizationIdBean id2id;


    public SecurityUtils(ZalvirixContext context, HttpServletRequest request, IdToAuthorizationIdBean id2id) {
        super(context);
        this.request = request;
        this.id2id = id2id;
    }

    public static final String AUTHORIZATION_HEADER = "Authorization";
    String AUTH_TYPE_HEADER = "AUTH_TYPE";
    String AUTH_SCOPE_HEADER = "AUTH_SCOPE";


    /**
     * Maps the token's user-data id through IdToAuthorizationIdBean. The cast to T is unchecked,
     * so callers get whatever type id2id returns.
     */
    public T getUserDataId() {
       return (T) id2id.idToAuthorizationId(tokenFromHeader().getUserData().getId());
    }



    /**
     * The client bean is looked up on each call. An absent Authorization header surfaces here as
     * AuthorizationNotFoundException from getToken.
     */
    public UserTokenDTO tokenFromHeader() throws AuthorizationNotFoundException {
        return getBean(TokenProviderClient.class).getAuthentication(getToken());
    }


    public String getScope() {
        return tokenFromHeader().getScope();
    }

    @Override
    public TokenData getToken(){
        // With no injected request there is nothing to read, so null is returned instead of
        // throwing.
        if (request == null) return null;
        String token  = request.getHeader(AUTHORIZATION_HEADER);
        String tokenScope = request.getHeader(AUTH_SCOPE_HEADER);

        if (token == null){
            throw new AuthorizationNotFoundException("Expected token, instead no token");
        }

        // Strips the scheme prefix: "Bearer abc123 " becomes "abc123". A header without the prefix
        // is only trimmed.
        token = token.replace("Bearer ", "").trim();
        return new TokenData(tokenScope, token);
    }


    public boolean isAdmin() {
        return hasRole("ROLE_ADMIN");
    }


    /**
     * Exact, case-sensitive match against the token's roles, unlike roleExists.
     */
    public boolean hasRole(String role) {
        return tokenFromHeader().getRoleList().contains(role);
    }

    public String getUserLanguage(){
        return tokenFromHeader().getUserData().getPreferredLanguage();
    }


    public String getLogin() {
        return get().getLogin();
    }


    public boolean hasAnyRole(String[] any) {
        return roleExists(any);
    }

    @Override
    public List<String> getRolesList() {
        return get().getRoleList();
    }

    @Override
    public void validateToken(TokenData token) {
        // A null result from the provider means the token was rejected.
        if (getBean(TokenProviderClient.class).validateToken(token) == null) {
            throw new AuthorizationFailedException("Invalid token");
        }
    }

    /**
     * Matching ignores case, so roleExists("role_admin") is true for a token holding ROLE_ADMIN.
     * An empty argument list always yields false.
     */
    public boolean roleExists(String... roles) throws AuthorizationNotFoundException  {

        for (String roleOfToken: roles()) {
            for (String roleOfUser: roles) {
                if (roleOfUser.equalsIgnoreCase(roleOfToken)) return true;
            }
        }

        return false;

    }

    public List<String> roles() throws AuthorizationNotFoundException {
        return get().getRoleList();
    }

    public UserTokenDTO get() {
        return tokenFromHeader();
    }

}
