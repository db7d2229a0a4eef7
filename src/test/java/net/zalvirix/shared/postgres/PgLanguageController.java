/*
 * Connects LanguageModel to the generic get-or-create controller through a small form with id and
 * code. fetchById reads the stored row. createNew builds a form for a new language from the
 * request parameter, and fromForm and toForm convert between the form and the entity. The service
 * passes the repository and context on to AbstractService, which gives the controller its data
 * access.
 */
package net.zalvirix.shared.postgres;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.postgres.controller.GetOrCreateByIdController;
import net.zalvirix.shared.postgres.form.ZalvirixPojo;
import net.zalvirix.shared.postgres.model.LanguageModel;
import net.zalvirix.shared.postgres.repository.LanguageRepo;
import net.zalvirix.shared.service.AbstractService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PgLanguageController implements GetOrCreateByIdController<LanguageModel, PgLanguageController.PgLanguageForm> {
    @Autowired
    PgLanguageService service;

    /**
     * Long.valueOf throws NumberFormatException on a non-numeric id. An id with no row gives null
     * rather than an exception.
     */
    public LanguageModel fetchById(String id) {
        return service.getRepository().findById(Long.valueOf(id)).orElse(null);
    }

    /**
     * The requested id is ignored. The form has no id and takes the "param" value as its code, so
     * "/get_or_create/1041?param=pg-de" gives {id: null, code: "pg-de"}.
     */
    public PgLanguageForm createNew(String id, String param) {
        return new PgLanguageForm(null, param);
    }

    /**
     * Only the code is copied, so the entity built from a form has no id, whatever id the form
     * carried.
     */
    public LanguageModel fromForm(PgLanguageForm form) {
        LanguageModel language = new LanguageModel();
        language.setCode(form.getCode());
        return language;
    }

    public PgLanguageForm toForm(LanguageModel language) {
        return new PgLanguageForm(language.getId(), language.getCode());
    }

    public PgLanguageService getService() {
        return service;
    }

    @Data
    @AllArgsConstructor
    public static class PgLanguageForm implements ZalvirixPojo {
        private Long id;
        private String code;
    }

    @Service
    public static class PgLanguageService extends AbstractService<LanguageModel, Long, LanguageRepo> {
        public PgLanguageService(LanguageRepo repository, ZalvirixContext context) {
            super(repository, context);
        }
    }
}
