/*
 * Supplies the beans whose methods carry the role annotations that AuthGuardTest exercises. Every
 * method body is empty, so any refusal a test sees comes from the annotation handling around the
 * call. The beans cover a plain role, an either-or role, a role condition, class-level roles that
 * add to or replace the method roles, and owner-only access to stored reaction items.
 */
package net.zalvirix.shared.auth_client;

import net.zalvirix.shared.annotations.ZalvirixController;
import net.zalvirix.shared.annotations.security.Id;
import net.zalvirix.shared.annotations.security.IgnoreOnCondition;
import net.zalvirix.shared.annotations.security.Secured;
import net.zalvirix.shared.annotations.security.SelfOnlyRole;
import net.zalvirix.shared.annotations.security.WithRole;
import net.zalvirix.shared.annotations.security.validator;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.mongo.form.ZalvirixPojo;
import net.zalvirix.shared.reactions.model.ReactionItemModel;
import net.zalvirix.shared.reactions.repository.ReactionItemRepo;
import net.zalvirix.shared.service.AbstractService;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The callers of AuthGuardTest; beans nested in a test class are not scanned.
 */
class AuthGuardBeans {
    public static class AuthOpen implements validator {
        @Override
        public boolean checkIgnorePermission(Object[] values, Object target, ZalvirixContext context, String[] parameters) {
            // Lets open(door) skip its role check when its only argument is "open". Writing it as
            // "open".equals keeps a null argument from throwing.
            return "open".equals(values[0]);
        }
    }

    /**
     * The record accessor is id(), but ZalvirixPojo asks for getId(), so getId delegates to it.
     */
    record AuthForm(String id) implements ZalvirixPojo {
        @Override
        public String getId() {
            return id;
        }
    }

    @RestController
    public static class AuthGuardedBean {
        @GetMapping("/auth-guard/user")
        @WithRole("ROLE_USER")
        public void user() {
        }

        /**
         * Passes with either ROLE_ADMIN or ROLE_USER: the test shows that ROLE_USER passes and
         * ROLE_GUEST is refused.
         */
        @WithRole(value = "ROLE_ADMIN", or = "ROLE_USER")
        public void adminOrUser() {
        }

        /**
         * The test shows ROLE_GUEST passing here, while a token with a bad signature is still
         * refused.
         */
        @WithRole("ROLE_ANY")
        public void any() {
        }

        /**
         * With no token at all, "closed" is refused and "open" runs, through AuthOpen.
         */
        @WithRole(value = "ROLE_ADMIN", ignoreOnCondition = @IgnoreOnCondition(AuthOpen.class))
        public void open(String door) {
        }
    }

    /**
     * Class roles add to the method roles: ROLE_USER alone is refused, and ROLE_USER together with
     * ROLE_EDITOR passes.
     */
    @Component
    @Secured(roles = "ROLE_EDITOR")
    public static class AuthAddedBean {
        @WithRole("ROLE_USER")
        public void user() {
        }
    }

    /**
     * With prioritiesField set, the class roles replace the method role: a token with ROLE_USER
     * and ROLE_EDITOR but no ROLE_ADMIN still passes admin().
     */
    @Component
    @Secured(roles = "ROLE_EDITOR", prioritiesField = true)
    public static class AuthReplacedBean {
        @WithRole("ROLE_ADMIN")
        public void admin() {
        }
    }

    @Service
    public static class AuthReactionService extends AbstractService<ReactionItemModel, String, ReactionItemRepo> {
        public AuthReactionService(ReactionItemRepo repo, ZalvirixContext context) {
            super(repo, context);
        }
    }

    @Component
    @ZalvirixController(AuthReactionService.class)
    public static class AuthReactionController {
        /**
         * The test shows that an item whose userDataId is 12, the user_id in AuthSupport tokens,
         * passes, and that one owned by 13 throws ItemNotUserException.
         */
        @WithRole("ROLE_USER")
        @SelfOnlyRole
        public void byId(@Id String id) {
        }

        /**
         * Same check as byId, with the id taken from the form's getId().
         */
        @WithRole("ROLE_USER")
        @SelfOnlyRole
        public void byPojo(@Id AuthForm form) {
        }
    }
}
