/*
 * Runs against the Spring context from ProgramTest to test the repositories, the get-or-create
 * endpoint and the dictionary type provider. The endpoint tests send requests through MockMvc and
 * then check through the repository that the new language was stored. JdbcTemplate writes rows
 * directly, with ids that the endpoint should not return, or clears a table so the result depends
 * only on what the test saves.
 */
package net.zalvirix.shared.postgres;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import jakarta.persistence.EntityManager;

import net.zalvirix.shared.ProgramTest;
import net.zalvirix.shared.config.WebContext;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.dictionary.model.DictionaryTypeModel;
import net.zalvirix.shared.dictionary.providers.DictionaryTypeProvider;
import net.zalvirix.shared.dictionary.repository.DictionaryTypeRepository;
import net.zalvirix.shared.favorite.model.FavoriteItemModel;
import net.zalvirix.shared.favorite.repository.FavoriteItemRepo;
import net.zalvirix.shared.pojo_form.ItemValue;
import net.zalvirix.shared.postgres.model.LanguageModel;
import net.zalvirix.shared.postgres.repository.LanguageRepo;
import net.zalvirix.shared.scopes.model.ScopeRuleModel;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.support.TransactionTemplate;

class PgRepositoryTest extends ProgramTest {
    @Autowired
    MockMvc mvc;
    @Autowired
    LanguageRepo languages;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * The JSON answer must carry the requested code, and a row with that code must then exist in
     * the database.
     */
    void expectCreated(String id, String code) throws Exception {
        mvc.perform(get("/get_or_create/" + id).param("param", code)).andExpect(jsonPath("$.code").value(code));
        assertThat(languages.findByCode(code)).isPresent();
    }

    @Test
    void favoritesAreSavedAndFoundAgain(@Autowired FavoriteItemRepo favorites) {
        FavoriteItemModel item = new FavoriteItemModel();
        item.setModelId(5L);
        item.setType("post");
        item.setUserDataId(12L);
        // save returns the entity with its generated id, and the reloaded row must be equal to the
        // saved item.
        assertThat(favorites.findById(favorites.save(item).getId())).contains(item);
    }

    @Test
    void languagesAreFoundByCode() {
        LanguageModel language = new LanguageModel();
        language.setCode("pg-it");
        languages.save(language);
        assertThat(languages.findByCode("pg-it")).contains(language);
        // A code that no row has gives an empty Optional, not an exception.
        assertThat(languages.findByCode("pg-none")).isEmpty();
    }

    @Test
    void getOrCreateAnswersTheStoredRowElseCreatesOne() throws Exception {
        LanguageModel stored = new LanguageModel();
        stored.setCode("pg-en");
        Long id = languages.save(stored).getId();
        // Without a "param" the stored row is returned unchanged, with its id and code.
        mvc.perform(get("/get_or_create/" + id)).andExpect(jsonPath("$.id").value(id)).andExpect(jsonPath("$.code").value("pg-en"));
        // The id is 1000 above the one just saved, which the test takes to have no row, so the
        // endpoint must create a language with code "pg-de".
        expectCreated("" + (id + 1000), "pg-de");
    }

    @Test
    void getOrCreateTakesZeroOrNegativeIdsAsNone() throws Exception {
        for (long id : new long[]{0, -3}) {
            // Rows with id 0 and -3 are written directly through SQL, which JPA would not do
            // because it generates ids.
            jdbc.update("insert into language_model (id, version, code) values (?, 0, ?)", id, "pg-stored" + id);
            // Even though a row with this id exists, a new language with code "pg-new0" or
            // "pg-new-3" is expected.
            expectCreated("" + id, "pg-new" + id);
        }
    }

    @Test
    void dictionaryTypesBecomeItems(@Autowired DictionaryTypeRepository types, @Autowired ZalvirixContext context) {
        // The table is emptied first so the provider lists exactly the two types saved below.
        jdbc.update("delete from dictionary_type_model");
        for (String name : new String[]{"region", "city"}) {
            DictionaryTypeModel type = new DictionaryTypeModel();
            type.setName(name);
            types.save(type);
        }
        // Each type's name is used as both the label and the value of its item.
        assertThat(new DictionaryTypeProvider().getItems(new WebContext.LocalWebContext(context)))
                .extracting(ItemValue::getLabel, ItemValue::getValue)
                .containsExactlyInAnyOrder(tuple("region", "region"), tuple("city", "city"));
    }

    @Test
    void scopeRulesAreStoredWithTheirDefaults(@Autowired TransactionTemplate tx, @Autowired EntityManager em) {
        ScopeRuleModel rule = new ScopeRuleModel();
        rule.setName("web");
        rule.setVerificationRequired(true);
        rule.setTokenDuration(60);
        // Persisting and reading in two separate transactions makes the find load the row again
        // instead of returning the same instance.
        tx.executeWithoutResult(status -> em.persist(rule));
        ScopeRuleModel found = tx.execute(status -> em.find(ScopeRuleModel.class, rule.getId()));
        // The reloaded rule is a different object but equal to the original, so every field it
        // compares survived the round trip.
        assertThat(found).isNotSameAs(rule).isEqualTo(rule);
    }
}
