/*
 * Checks the Spring context has exactly one AuthAoe and one AuthClient bean, that LanguageRepo and
 * UserSettingRepo can list rows, and that MongoDB answers a ping.
 */
package net.zalvirix.shared;

import static org.assertj.core.api.Assertions.assertThat;

import net.zalvirix.shared.auth_client.beans.AuthAoe;
import net.zalvirix.shared.auth_client.client.AuthClient;
import net.zalvirix.shared.postgres.repository.LanguageRepo;
import net.zalvirix.shared.ui_settings.repository.UserSettingRepo;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.data.mongodb.core.MongoTemplate;

class ProgramStartsTest extends ProgramTest {
    @Autowired
    ApplicationContext context;

    @Test
    void theProgramIsUpOnBothStores() {
        assertThat(context.getBeansOfType(AuthAoe.class)).hasSize(1);
        assertThat(context.getBeansOfType(AuthClient.class)).hasSize(1);
        // findAll only has to return; an empty table still passes isNotNull.
        assertThat(context.getBean(LanguageRepo.class).findAll()).isNotNull();
        assertThat(context.getBean(UserSettingRepo.class).findAll()).isNotNull();
        // The ping reply's ok field is the double 1.0, so the expected value must be a double too.
        assertThat(context.getBean(MongoTemplate.class).getDb().runCommand(new Document("ping", 1)).get("ok")).isEqualTo(1.0);
    }
}
