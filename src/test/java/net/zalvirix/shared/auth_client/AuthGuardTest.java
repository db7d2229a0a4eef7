/*
 * Checks the role guards declared in AuthGuardBeans. A request carrying a bearer token is bound to
 * the current thread, and the autowired beans are then called directly. One test also goes through
 * MockMvc to see the HTTP status each refusal turns into. Each step rebinds the token before the
 * calls it governs, because the guards read whatever request is bound at the moment of the call.
 */
package net.zalvirix.shared.auth_client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import io.jsonwebtoken.security.Keys;

import net.zalvirix.shared.auth_client.AuthGuardBeans.AuthAddedBean;
import net.zalvirix.shared.auth_client.AuthGuardBeans.AuthForm;
import net.zalvirix.shared.auth_client.AuthGuardBeans.AuthGuardedBean;
import net.zalvirix.shared.auth_client.AuthGuardBeans.AuthReactionController;
import net.zalvirix.shared.auth_client.AuthGuardBeans.AuthReplacedBean;
import net.zalvirix.shared.auth_client.exception.RolesNotFoundForTokenException;
import net.zalvirix.shared.exceptions.AuthorizationFailedException;
import net.zalvirix.shared.exceptions.AuthorizationNotFoundException;
import net.zalvirix.shared.exceptions.ItemNotUserException;
import net.zalvirix.shared.reactions.model.ReactionItemModel;
import net.zalvirix.shared.reactions.repository.ReactionItemRepo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;

class AuthGuardTest extends AuthSupport {
    @Autowired
    AuthGuardedBean bean;
    @Autowired
    AuthAddedBean added;
    @Autowired
    AuthReplacedBean replaced;
    @Autowired
    AuthReactionController controller;
    @Autowired
    ReactionItemRepo repo;

    @Test
    void aHeldRoleLetsTheCallRun() {
        bind(token("ROLE_USER"));
        bean.user();
    }

    @Test
    void missingRolesOrTokensStopTheCall() {
        // ROLE_GUEST holds neither ROLE_USER nor ROLE_ADMIN, so both calls are refused, while
        // any() still runs.
        bind(token("ROLE_GUEST"));
        assertThatThrownBy(bean::user).isInstanceOf(RolesNotFoundForTokenException.class);
        assertThatThrownBy(bean::adminOrUser).isInstanceOf(RolesNotFoundForTokenException.class);
        bean.any();
        bind(token("ROLE_USER"));
        bean.adminOrUser();
        // This key differs from the configured web secret, so the signature check fails before any
        // role is looked at, even for any().
        bind(token(Keys.hmacShaKeyFor(new byte[64]), "ROLE_USER"));
        assertThatThrownBy(bean::any).isInstanceOf(AuthorizationFailedException.class);
        // With no Authorization header, a guarded call throws AuthorizationNotFoundException. The
        // only exception is open("open"), whose AuthOpen condition skips the check.
        bind(null);
        assertThatThrownBy(bean::user).isInstanceOf(AuthorizationNotFoundException.class);
        assertThatThrownBy(() -> bean.open("closed")).isInstanceOf(AuthorizationNotFoundException.class);
        bean.open("open");
    }

    @Test
    void refusalsAnswerWithTheirStatus(@Autowired MockMvc mvc) throws Exception {
        // No header gives 401, a ROLE_GUEST token gives 403, and a ROLE_USER token gives 200,
        // since the handler returns nothing.
        mvc.perform(get("/auth-guard/user")).andExpect(status().isUnauthorized());
        mvc.perform(get("/auth-guard/user").header("Authorization", "Bearer " + token("ROLE_GUEST"))
                .header("AUTH_SCOPE", "web")).andExpect(status().isForbidden());
        mvc.perform(get("/auth-guard/user").header("Authorization", "Bearer " + token("ROLE_USER"))
                .header("AUTH_SCOPE", "web")).andExpect(status().isOk());
    }

    @Test
    void classRolesAddToOrReplaceTheMethodRoles() {
        // ROLE_USER alone misses the class's ROLE_EDITOR, so the added roles matter.
        bind(token("ROLE_USER"));
        assertThatThrownBy(added::user).isInstanceOf(RolesNotFoundForTokenException.class);
        bind(token("ROLE_USER", "ROLE_EDITOR"));
        added.user();
        // Passes without ROLE_ADMIN, because the class roles replaced the method's role.
        replaced.admin();
    }

    @Test
    void onlyTheOwnerReachesHisItems() {
        // The token's user_id claim is 12, so only the item saved with owner "12" belongs to the
        // caller.
        String mine = item("12"), theirs = item("13");
        bind(token("ROLE_USER"));
        controller.byId(mine);
        controller.byPojo(new AuthForm(mine));
        assertThatThrownBy(() -> controller.byId(theirs)).isInstanceOf(ItemNotUserException.class);
        assertThatThrownBy(() -> controller.byPojo(new AuthForm(theirs))).isInstanceOf(ItemNotUserException.class);
    }

    String item(String owner) {
        ReactionItemModel item = new ReactionItemModel();
        item.setUserDataId(owner);
        return repo.save(item).getId();
    }
}
