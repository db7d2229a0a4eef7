/*
 * Plugs user settings into GetByIdOrCreateController under /mongo-setting for MongoJobsTest.
 * fetchById looks up a stored model, createNew builds a form from the path id and the request
 * param, and fromForm and toForm convert between the form and the model. The test shows that an
 * unknown id answers with settings created from the param, and that later requests find those
 * stored settings.
 */
package net.zalvirix.shared.mongo;

import lombok.RequiredArgsConstructor;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.mongo.controller.GetByIdOrCreateController;
import net.zalvirix.shared.mongo.form.ZalvirixPojo;
import net.zalvirix.shared.service.AbstractService;
import net.zalvirix.shared.ui_settings.model.UserSettingModel;
import net.zalvirix.shared.ui_settings.repository.UserSettingRepo;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mongo-setting")
@RequiredArgsConstructor
class MongoSettingController implements GetByIdOrCreateController<UserSettingModel, MongoSettingController.MongoSettingForm> {
    private final MongoSettingService service;

    /**
     * Returns null instead of an Optional when no document has the id. The test shows that this
     * case leads to creation.
     */
    public UserSettingModel fetchById(String id) {
        return service.getRepository().findById(id).orElse(null);
    }

    /**
     * The request param becomes the language of the new settings.
     */
    public MongoSettingForm createNew(String id, String param) {
        return new MongoSettingForm(id, param);
    }

    public UserSettingModel fromForm(MongoSettingForm form) {
        // The time zone stays null, because the form carries none.
        UserSettingModel item = new UserSettingModel(form.language(), null);
        item.setId(form.id());
        return item;
    }

    public MongoSettingForm toForm(UserSettingModel item) {
        return new MongoSettingForm(item.getId(), item.getLanguage());
    }

    public MongoSettingService getService() {
        return service;
    }

    /**
     * ZalvirixPojo requires getId(), which forwards to the record's id.
     */
    record MongoSettingForm(String id, String language) implements ZalvirixPojo {
        public String getId() {
            return id;
        }
    }

    @Service
    static class MongoSettingService extends AbstractService<UserSettingModel, String, UserSettingRepo> {
        MongoSettingService(UserSettingRepo repo, ZalvirixContext context) {
            super(repo, context);
        }
    }
}
