/*
 * Serves GET /id/{id}. It looks the entity up by id, and when none exists it builds a new form
 * from the id and the optional param, converts it to an entity, saves it through the service and
 * returns it as a form. Both paths answer 200 OK.
 */
package net.zalvirix.shared.mongo.controller;

import net.zalvirix.shared.controller.generated.AbstractGetOrCreateByIdController;
import net.zalvirix.shared.mongo.form.ZalvirixPojo;
import net.zalvirix.shared.mongo.model.ZalvirixEntity;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public interface GetByIdOrCreateController<DB_TYPE extends ZalvirixEntity, FORM extends ZalvirixPojo> extends AbstractGetOrCreateByIdController<DB_TYPE, FORM, String> {

    @GetMapping("/id/{id}")
    default public @ResponseBody ResponseEntity<FORM> get(@PathVariable("id") String id,
                                                          @RequestParam(required = false) String param) {
        DB_TYPE res = fetchById(id);
        if (res == null) {
            FORM newItem = createNew(id, param);
            DB_TYPE itemToDb = this.fromForm(newItem);

            DB_TYPE saved = this.getService().save(itemToDb);

            // Converts the entity returned by save rather than newItem, so the response shows what
            // save returned.
            FORM show = this.toForm(saved);
            return ResponseEntity.ok(show);
        } else {
            FORM show = this.toForm(res);
            return ResponseEntity.ok(show);
        }
    }
}
