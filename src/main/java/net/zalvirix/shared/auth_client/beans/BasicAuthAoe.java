/*
 * Enforces role and ownership rules as an AspectJ before-advice on methods annotated @WithRole. An
 * optional validator named in the annotation's ignoreOnCondition may first bypass every check.
 * Otherwise the advice collects the required roles from @WithRole or @WithRoles and the target
 * class's @Secured, and validates them against the current token through ISecurityUtils. For
 * @SelfOnlyRole methods it then checks that the addressed entity belongs to the current user,
 * using the service named on @ZalvirixController. Failures are thrown as exceptions, which stop
 * the intercepted call.
 */
package net.zalvirix.shared.auth_client.beans;

import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.annotations.ZalvirixController;
import net.zalvirix.shared.annotations.security.ISecurityUtils;
import net.zalvirix.shared.annotations.security.Id;
import net.zalvirix.shared.annotations.security.NoValidation;
import net.zalvirix.shared.annotations.security.Secured;
import net.zalvirix.shared.annotations.security.SelfOnlyRole;
import net.zalvirix.shared.annotations.security.WithRole;
import net.zalvirix.shared.annotations.security.WithRoles;
import net.zalvirix.shared.annotations.security.validator;
import net.zalvirix.shared.auth_client.exception.RolesNotFoundForTokenException;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.controller.SearchEntityApi;
import net.zalvirix.shared.entity.ZalvirixID;
import net.zalvirix.shared.entity.TokenData;
import net.zalvirix.shared.exceptions.AuthorizationFailedException;
import net.zalvirix.shared.exceptions.AuthorizationNotFoundException;
import net.zalvirix.shared.exceptions.ItemNotUserException;
import net.zalvirix.shared.exceptions.StandardException;
import net.zalvirix.shared.mongo.form.ZalvirixPojo;
import net.zalvirix.shared.service.AbstractService;
import net.zalvirix.shared.utils.ZalvirixContextable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
@Slf4j
public abstract class BasicAuthAoe extends ZalvirixContextable {

    /**
     * Role name that needs no matching user role: validate skips it, so under ALL it only demands
     * a valid token.
     */
    private static final String ROLE_SIGNED = "ROLE_ANY";

    public BasicAuthAoe(ZalvirixContext context) {
        super(context);
        log.debug("Initializing Basic auth... ");
    }

    @Pointcut("execution(public * *(..))")
    public void anyPublicMethod() {
    }


    @Pointcut("@annotation(net.zalvirix.shared.annotations.security.WithRole)")
    public void withRole() {
    }


    @Before("withRole()")
    public void beforeAdvice(JoinPoint joinPoint) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();

        // checkPermission reads the annotation without a null check, so this guard must run first.
        if (method.getAnnotation(WithRole.class) == null) return;


        log.debug("In method: " + method.getName());
        Object[] values = joinPoint.getArgs();
        Object target = joinPoint.getTarget();

        // A true bypass skips both the role check and the self check. Role validation runs before
        // the ownership lookup.
        if (checkPermission(method, target, values)) return;
        runAllSecurityAnnotations(method, values, target);
        checkSelf(method, target, values);

    }

    private boolean checkPermission(Method method, Object target, Object[] values) {

        WithRole annotation = method.getAnnotation(WithRole.class);


        Class<? extends validator> cl = annotation.ignoreOnCondition().value();
        // NoValidation marks the absence of a bypass condition.
        if (cl == NoValidation.class) {
            return false;
        }

        try {
            // The validator needs an accessible no-arg constructor. A new instance is created on
            // every intercepted call.
            validator instance = cl.getDeclaredConstructor().newInstance();
            if (target instanceof SearchEntityApi) {
                // For the generic search API the first argument names the entity type. The
                // validator then receives that type's service instead of the controller.
                String type = String.valueOf(values[0]);
                AbstractService correctTarget = getBean(SearchEntityApi.findServiceByType(type));
                return instance.checkIgnorePermission(values, correctTarget, getContext(), annotation.ignoreOnCondition().parameters());
            } else {
                return instance.checkIgnorePermission(values, target, getContext(), annotation.ignoreOnCondition().parameters());

            }
        } catch (StandardException standardException){
            // Domain exceptions from the validator propagate and abort the call. Any other failure
            // is only logged and counts as no bypass, so the normal checks follow.
            throw standardException;
        } catch (Exception e) {
            log.error("Error during permission check: " + e.getMessage());
        }
        return false;
    }

    private void checkSelf(Method method, Object target, Object[] values) {
        ISecurityUtils utils =  getContext().getBean(ISecurityUtils.class);

        if (method.getAnnotation(SelfOnlyRole.class) == null) return;

        ZalvirixController zalvirixController = target.getClass().getAnnotation(ZalvirixController.class);
        Parameter[] parameters = method.getParameters();

        if (parameters == null || (parameters.length == 0)) {
            throw new IllegalArgumentException("Self role without ID detection, very strange....");
        }

        int argIndex = -1;
        // A lone parameter is used even without @Id. With several, the first @Id-marked one is
        // chosen: for (Dto body, @Id String id) the index is 1.
        if (parameters.length == 1) {
            argIndex = 0;
        }
        Id idAnnotation = null;

        // the first parameter marked with @Id holds the entity or its id
        for (int i = 0; i < parameters.length; i++) {
            Parameter parameter = parameters[i];
            if (parameter.getAnnotation(Id.class) != null) {
                argIndex = i;
                idAnnotation = parameter.getAnnotation(Id.class);
                break;
            }
        }

        if (argIndex == -1) {
            throw new IllegalArgumentException("NO @ID for the argument, haven't your forgot to add one? " + method);
        }

        // The target class must carry @ZalvirixController, whose value names the service used for
        // the ownership lookup.
        AbstractService bean = getBean(zalvirixController.value());

        ZalvirixID entity = null;
        // An entity argument is checked by its id. If it is not stored under the current user,
        // checkMy runs on the loaded record. Any exception, including not found, becomes
        // ItemNotUserException.
        if (values[argIndex] instanceof ZalvirixPojo) {
            entity = (ZalvirixPojo) values[argIndex];
            try {
                boolean isUsers = bean.getByIdAndUserDataId(entity.getId(), getCurrentUser());
                if (!isUsers){
                    bean.checkMy(bean.findByIdOrThrow(entity.getId()));
                }

            } catch (Exception exception) {
                throw new ItemNotUserException();
            }

        }else{
            // Any other argument is taken as the raw id. Exceptions from findByIdOrThrow or isMy
            // propagate unchanged.
            utils.isMy(bean.findByIdOrThrow((Serializable)values[argIndex]));
        }



    }

    private void runAllSecurityAnnotations(Method method, Object[] values, Object target) {
        HttpServletRequest request = getContext().getRequest();

        // Without a request no roles are checked and the method proceeds, with only an error
        // logged.
        if (request == null) {
            log.error("No HttpServletRequest");
            log.error("HttpServletRequest is not existing on " + target.getClass().getName());
            return;
        }

        List<String> requestedRoles = new ArrayList<>();

        List<String> methodRoles = getRolesByAnnotation(method, request);
        requestedRoles.addAll(methodRoles);


        // Class-level @Secured roles are appended, or replace the method roles when
        // prioritiesField is set.
        requestedRoles = additionalRoles(target, requestedRoles);
        validate(request, requestedRoles, RoleValidationType.ALL);

    }

    private List<String> getRolesByAnnotation(Method method, HttpServletRequest request) {
        WithRole withRole = method.getAnnotation(WithRole.class);

        if (withRole != null) {

            // An empty "or" means one required role. Otherwise the primary role is tried first,
            // and if validate rejects it the alternative role is required instead.
            if (withRole.or().equals("")) {
                return Collections.singletonList(withRole.value());
            } else {
                try {
                    validate(request, Collections.singletonList(withRole.value()), RoleValidationType.ALL);
                } catch (Exception e) {
                    return Collections.singletonList(withRole.or());
                }
            }
        }

        // When the primary role passes, control reaches this point, so the result is this
        // annotation's roles or an empty list. An empty list passes validate once a token is
        // present.
        WithRoles withRoles = method.getAnnotation(WithRoles.class);
        if (withRoles == null) {
            return Collections.emptyList();
        }


        List<String> result = new ArrayList<>();
        for (WithRole role :
                withRoles.roles()) {
            result.add(role.value());
        }
        return result;
    }

    /**
     * When roles are appended, the given list is changed and returned. With prioritiesField, a new
     * fixed-size list holding only the class roles is returned.
     */
    public List<String> additionalRoles(Object target, List<String> requestedRoles) {
        Secured annotation = target.getClass().getAnnotation(Secured.class);
        if (annotation != null) {

            if (annotation.prioritiesField()){
                return Arrays.asList(annotation.roles());
            }
            requestedRoles.addAll(Arrays.asList(annotation.roles()));
        }
        return requestedRoles;
    }

    /**
     * Checks token presence, then validity, then roles. An empty role list returns after the
     * presence check, before the provider validates the token.
     */
    public void validate(HttpServletRequest request, List<String> roles, RoleValidationType validationType) throws AuthorizationNotFoundException, RolesNotFoundForTokenException {
        ISecurityUtils authUtils = getBean(ISecurityUtils.class);


        log.info("----- auth client started ------");

        TokenData token = authUtils.getToken();
        // Fails only when neither the raw header nor ISecurityUtils gives a token.
        if (request.getHeader("Authorization") == null && token == null) {
            throw new AuthorizationNotFoundException("No token, expected to have token");
        }
        if (roles != null) {
            if(roles.isEmpty()) return;
        }

        if (token == null) {
            throw new AuthorizationFailedException("Invalid token");
        }

        authUtils.validateToken(token);

        StringBuilder buffer = new StringBuilder();
        boolean foundOne = false;

        // Null roles mean the token is validated but no role is checked.
        if (roles == null) return;

        for (String role : roles) {
            if(role.equalsIgnoreCase(ROLE_SIGNED)) continue;
            boolean foundAll = false;
            // The user's roles are fetched again through ISecurityUtils for each requested role.
            List<String> userRoles = authUtils.getRolesList();
            for (String userRole : userRoles) {
                if (!role.equalsIgnoreCase(userRole)) continue;
                if (validationType == RoleValidationType.ONE) {
                    foundOne = true;
                }

                foundAll = true;
                break;
            }
            if (!foundAll) {
                // Messages are joined without a separator into the exception text.
                buffer.append("Role ").append(role).append(" not assigned to user");
            }
        }


        // Under ALL, required [ROLE_ADMIN, ROLE_ANY] with user roles [role_admin] passes, because
        // ROLE_ANY is skipped and matching ignores case. Required [ROLE_EDITOR] leaves a message
        // and throws. ONE throws only when no required role matched.
        if (buffer.length() > 0 && validationType == RoleValidationType.ALL ||
                !foundOne && validationType == RoleValidationType.ONE) {
             throw new RolesNotFoundForTokenException(buffer.toString());
        }
    }


}
