/*
 * Verifies signed JWTs and turns them into UserTokenDTO objects, using a signing secret looked up
 * per scope in the shared context's environment. Both validateToken overloads end in the DTO
 * version, which checks the signature and expiry and sets the due date. getAuthentication instead
 * reads roles, scope and user fields from the claims.
 */
package net.zalvirix.shared.auth_client.client;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.MalformedJwtException;
import io.jsonwebtoken.UnsupportedJwtException;
import io.jsonwebtoken.security.SecurityException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.auth_client.exception.ScopeException;
import net.zalvirix.shared.auth_client.exception.TokenExpiredException;
import net.zalvirix.shared.auth_client.form.UserData;
import net.zalvirix.shared.auth_client.form.UserTokenDTO;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.entity.TokenData;
import net.zalvirix.shared.utils.ZalvirixContextable;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class TokenProviderClient<ID_TYPE extends Serializable>  extends ZalvirixContextable {

    /**
     * These are the claim names read from the payload by getAuthentication; ISSUER and
     * USER_INNER_NUMBER are not read anywhere in this class.
     */
    public static final String AUTHORITIES_KEY = "groups";
    public static final String USER_ID = "user_id";
    public static final String USER_EMAIL = "email";
    public static final String USER_LOGIN = "bid";
    public static final String USER_INNER_NUMBER = "userDataId";
    public static final String ISSUER = "usb";
    public static final String PURCHASES = "prchs";
    public static final String LANG = "lang";

    public TokenProviderClient(ZalvirixContext context) {
        super(context);
    }

    /**
     * Copies only the token and scope into a fresh DTO, so the result carries no roles or user
     * data, just the due date added by the other overload.
     */
    public UserTokenDTO validateToken(TokenData input) {
        UserTokenDTO dto = new UserTokenDTO();
        dto.setToken(input.getToken());
        dto.setScope(input.getScope());
        return validateToken(dto);
    }

    public UserTokenDTO validateToken(UserTokenDTO input) {
        try {
            // The scope's secret bytes are the signing key, and getSecretKey is called before any
            // parsing starts.
            Jws<Claims> claimsJws = Jwts.parser()
                    .setSigningKey(getSecretKey(input.getScope()).getBytes())
                    .build()
                    .parseSignedClaims(input.getToken().replace("Bearer ", ""));
            Claims claims = claimsJws.getPayload();
            Date due = claims.getExpiration();
            // The parser already throws ExpiredJwtException for a past expiration, which is
            // handled below; this line repeats the check against the current time in milliseconds.
            if(due.getTime() < (new Date()).getTime()) {
                throw new TokenExpiredException(input.getToken());
            }
            input.setDue(due);
            return input;
        } catch (SecurityException | MalformedJwtException e) {
            log.info("Invalid JWT signature.");
            log.trace("Invalid JWT signature trace: {0}", e);
            return null;
        } catch (ExpiredJwtException e) {
            log.info("Expired JWT token.");
            log.trace("Expired JWT token trace: {0}", e);
            return null;
        } catch (UnsupportedJwtException e) {
            log.info("Unsupported JWT token.");
            log.trace("Unsupported JWT token trace: {0}", e);
            return null;
        } catch (IllegalArgumentException e) {
            log.info("JWT token compact of handler are invalid.");
            log.trace("JWT token compact of handler are invalid trace: {0}", e);
            return null;
        }
    }

    public UserTokenDTO getAuthentication(TokenData token) {


        String jwt = token.getToken();
        // A null, blank or literal "null" token returns null. Any other value is parsed as it is,
        // with no Bearer stripping and no catch, so parse errors reach the caller.
        if (jwt == null || jwt.trim().isEmpty() || jwt.equals("null")) {
            return null;
        }

        Claims claims = Jwts.parser().setSigningKey(getSecretKey(token.getScope()).getBytes()).build().parseSignedClaims(jwt).getPayload();

        UserTokenDTO dto = new  UserTokenDTO();
        dto.setDue(claims.getExpiration());
        dto.setRoleListFromGD((List<String>)claims.get(AUTHORITIES_KEY));
        dto.setToken(jwt);
        // String.valueOf turns an absent claim into the text "null" rather than a null value; the
        // same holds for email and login below.
        dto.setScope(String.valueOf(claims.get("s")));
        UserData userData = new UserData();
        userData.setLogin(claims.getSubject());
        userData.setId((ID_TYPE)claims.get(USER_ID));
        userData.setEmail(String.valueOf(claims.get(USER_EMAIL)));
        userData.setLogin(String.valueOf(claims.get(USER_LOGIN)));
        userData.setPurchases((List<String>) claims.get(PURCHASES));
        userData.setPreferredLanguage((String) claims.get(LANG));

        dto.setUserData(userData);
        return dto;
    }

    /**
     * Appends the scope to a fixed property prefix, so scope "web" reads the key ending in
     * "secret_web". A null value or any exception from the lookup becomes a ScopeException.
     */
    public String getSecretKey(String scope) {
        try {
            Object res = getContext().getEnv("dennis.systems.security.secret_" + scope);
            if(res == null) throw new RuntimeException();
            return String.valueOf(res);
        }catch (Exception e) {
            throw new ScopeException("global.scope.not_supported");
        }
    }
}
