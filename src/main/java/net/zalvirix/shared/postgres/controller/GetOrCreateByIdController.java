/*
 * Adds a GET endpoint that returns an entity's form by id. When the id is null or not positive, or
 * fetchById finds nothing, it builds a new entity with createNew, saves it and returns the saved
 * entity's form. The optional param is used only when creating.
 */
package net.zalvirix.shared.postgres.controller;

import java.io.Serializable;

import net.zalvirix.shared.controller.generated.AbstractGetOrCreateByIdController;
import net.zalvirix.shared.postgres.form.ZalvirixPojo;
import net.zalvirix.shared.postgres.model.ZalvirixEntity;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public interface GetOrCreateByIdController<DB_TYPE extends ZalvirixEntity, FORM extends ZalvirixPojo> extends AbstractGetOrCreateByIdController<DB_TYPE, FORM, Long> {
    @GetMapping("/get_or_create/{id}")
    @ResponseBody
    default ResponseEntity<FORM> get(
            @PathVariable("id") String id,
            @RequestParam(required = false) String param
    ) {
        DB_TYPE item;
        if (isNullId(id)) {
            item = null;
        } else {
            item = fetchById(id);
        }
        if (item == null) {
            // The response is built from the entity returned by save, not from the unsaved form,
            // so any values set during saving appear in it.
            var res = getService().save(fromForm(createNew(id, param)));
            return ResponseEntity.ok(toForm(res));
        }
        return ResponseEntity.ok(toForm(item));
    }

    /**
     * For example "0" and "-3" give true, while "abc" fails to parse and returns the false already
     * held in res, so it still reaches fetchById.
     */
    default boolean isNullId(Serializable id) {
        boolean res = id == null;
        if (!res)
            try {
                return Long.parseLong(String.valueOf(id)) <= 0L;
            } catch (Exception e) {
                return res;
            }
        return res;
    }
}
