package net.zalvirix.shared.annotations.security;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import net.zalvirix.shared.annotations.entity.CreatedBy;
import net.zalvirix.shared.entity.TokenData;
import net.zalvirix.shared.exceptions.ItemNotUserException;

import org.springframework.util.ReflectionUtils;

public interface ISecurityUtils<T extends Serializable> {
    TokenData getToken();

    List<String> getRolesList();

    void validateToken(TokenData token);

    T getUserDataId();

    /**
     * Throws ItemNotUserException unless the entity's @CreatedBy field holds the current user.
     */
    default void isMy(Object entity) {
        if (!isCreatedBy(entity, getUserDataId())) {
            throw new ItemNotUserException();
        }
    }

    /**
     * Compares as text, so an owner id stored as Long matches a user id read as Integer.
     */
    static boolean isCreatedBy(Object entity, Serializable userDataId) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CreatedBy.class)) {
                    ReflectionUtils.makeAccessible(field);
                    Object owner = ReflectionUtils.getField(field, entity);
                    return owner != null && String.valueOf(owner).equals(String.valueOf(userDataId));
                }
            }
        }
        return false;
    }
}
