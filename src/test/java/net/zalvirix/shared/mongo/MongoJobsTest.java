/*
 * Runs the Mongo pagination repositories and the filter provider against the in-memory MongoDB
 * from ProgramTest. Before each test, store() drops and refills three collections: positions p1 to
 * p3 with positions 1 to 3, table settings t1 to t3 that differ in addToMenu and fieldsOrder, and
 * two MongoSample documents. filter builds a ZalvirixFilter from the provider, and on turns an
 * operator and a value into the id-sorted list of matching ids, so each assertion reads as
 * operator, value and expected ids. storedWhole checks that a document comes back field for field
 * after save and reload.
 */
package net.zalvirix.shared.mongo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BiFunction;

import net.zalvirix.shared.ProgramTest;
import net.zalvirix.shared.controller.zalvirix.ZalvirixRequest;
import net.zalvirix.shared.entity.KeyValue;
import net.zalvirix.shared.mongo.bean.MongoDateInstance;
import net.zalvirix.shared.mongo.model.ZalvirixEntity;
import net.zalvirix.shared.mongo.repository.MongoFilterProvider;
import net.zalvirix.shared.mongo.repository.PaginationRepository;
import net.zalvirix.shared.postgres.bean.PostgresDateInstance;
import net.zalvirix.shared.reactions.model.ReactionItemModel;
import net.zalvirix.shared.reactions.repository.ReactionItemRepo;
import net.zalvirix.shared.repository.ZalvirixFilter;
import net.zalvirix.shared.ui_settings.model.FieldFormPosition;
import net.zalvirix.shared.ui_settings.model.TableSettingModel;
import net.zalvirix.shared.ui_settings.model.UserFormSettingsModel;
import net.zalvirix.shared.ui_settings.model.UserSettingModel;
import net.zalvirix.shared.ui_settings.repository.FieldFormPositionRepository;
import net.zalvirix.shared.ui_settings.repository.TableSettingRepo;
import net.zalvirix.shared.ui_settings.repository.UserFormSettingsRepo;
import net.zalvirix.shared.ui_settings.repository.UserSettingRepo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.web.servlet.MockMvc;

class MongoJobsTest extends ProgramTest {
    @Autowired
    MongoTemplate mongo;
    @Autowired
    MongoFilterProvider filters;
    @Autowired
    FieldFormPositionRepository positions;
    @Autowired
    TableSettingRepo<String> tables;
    @Autowired
    MongoSample.Repo samples;

    @BeforeEach
    void store() {
        // The in-memory server lives as long as the context, so documents from earlier tests would
        // otherwise change the counts and id lists expected below.
        List.of(FieldFormPosition.class, TableSettingModel.class, MongoSample.class).forEach(mongo::dropCollection);
        for (int i = 1; i <= 3; i++) {
            FieldFormPosition position = new FieldFormPosition();
            position.setId("p" + i);
            position.setFieldName("f" + i);
            position.setPosition(i);
            positions.save(position);
        }
        // t1 has addToMenu true and fields a and b, t2 has false and b, and t3 has a null
        // addToMenu and an empty list.
        table("t1", true, "a", "b");
        table("t2", false, "b");
        table("t3", null);
        // s1 is 1000 ms after the epoch with amount 10.50. s2 is far later, with amount 2.5.
        sample("s1", 1000, "10.50");
        sample("s2", 1700000000000L, "2.5");
    }

    @Test
    void filtersAnswerTheMatchingDocuments() {
        assertThat(positions.findById("p2").get().getFieldName()).isEqualTo("f2");
        assertThat(positions.findAll()).hasSize(3);
        // The value is given as text and converted to Integer by the filter.
        var ge2 = filter("position", Integer.class, "ge", "2");
        assertThat(positions.filteredCount(ge2)).isEqualTo(2);
        assertThat(ids(positions.filteredData(ge2))).containsOnly("p2", "p3");
        assertThat(ids(positions.filteredData(ge2, Sort.by("position").descending()))).containsExactly("p3", "p2");
        // Page 1 of size 1 in ascending order holds the second match, p3. The total still counts
        // both matches.
        var page = positions.filteredData(ge2, PageRequest.of(1, 1, Sort.by("position")));
        assertThat(page.getTotalElements()).isEqualTo(2);
        assertThat(ids(page)).containsExactly("p3");
        // filteredFirst sets no order here, so the assertion only requires a match above 1.
        assertThat(positions.filteredFirst(ge2).get().getPosition()).isGreaterThan(1);
        assertThat(positions.filteredOne(filter("fieldName", String.class, "equals", "f3")).get().getId()).isEqualTo("p3");
    }

    @Test
    void getByIdAnswersStoredOrNewDocument(@Autowired MockMvc mvc) throws Exception {
        // u1 is missing, so the first request creates it with language de. The second request,
        // with param fr, still answers de, which shows the first result was stored and then found.
        mongo.dropCollection(UserSettingModel.class);
        for (String param : List.of("de", "fr")) {
            mvc.perform(get("/mongo-setting/id/u1?param=" + param)).andExpect(content().json("{'id':'u1','language':'de'}"));
        }
    }

    @Test
    void theDateBeansGiveTheCurrentDate(@Autowired MongoDateInstance mongoDate, @Autowired PostgresDateInstance postgresDate) {
        assertThat(mongoDate.<LocalDate>getNewDateValue()).isEqualTo(LocalDate.now());
        // The Postgres bean gives a Date, so it is compared within one second rather than exactly.
        assertThat(postgresDate.<Date>getNewDateValue()).isCloseTo(new Date(), 1000);
    }

    @Test
    void reactionsAreStoredAndFound(@Autowired ReactionItemRepo reactions) {
        ReactionItemModel reaction = new ReactionItemModel();
        reaction.setModelId("m1");
        storedWhole(reactions, reaction);
    }

    @Test
    void uiSettingsAreStoredWhole(@Autowired UserFormSettingsRepo forms, @Autowired UserSettingRepo settings) {
        TableSettingModel table = new TableSettingModel();
        table.setFieldsOrder(List.of("a", "b"));
        table.setVisibleFields(List.of("b"));
        table.setMagicQuery(new ZalvirixRequest());
        table.getMagicQuery().setQuery(List.of(new KeyValue("a", "x")));
        FieldFormPosition position = new FieldFormPosition();
        position.setPosition(2);
        UserFormSettingsModel form = new UserFormSettingsModel();
        form.setPositions(List.of(position));
        storedWhole(tables, table);
        storedWhole(forms, form);
        storedWhole(settings, new UserSettingModel("de", TimeZone.getTimeZone("Europe/Berlin")));
    }

    @Test
    void collectionFieldsTakeTheirOwnOperators() {
        // fieldsOrder is a List, so it takes collection operators. _nc_ means does not contain,
        // _ne_ not empty and _em_ empty, and the last two ignore their value.
        var fields = on(tables, "fieldsOrder", List.class);
        assertThat(fields.apply("contains", "a")).containsExactly("t1");
        // t2 holds only b and t3 holds nothing, so neither contains a.
        assertThat(fields.apply("_nc_", "a")).containsExactly("t2", "t3");
        assertThat(fields.apply("_ne_", "")).containsExactly("t1", "t2");
        assertThat(fields.apply("_em_", "")).containsExactly("t3");
        // in matches when an element is among the values: only t1 holds a, and nobody holds c.
        assertThat(fields.apply("in", List.of("a", "c"))).containsExactly("t1");
        assertThat(fields.apply("not_in", List.of("a"))).containsExactly("t2", "t3");
        // On a list, notEquals b drops every document holding b, which is t1 and t2, leaving t3.
        assertThat(fields.apply("notEquals", "b")).containsExactly("t3");
    }

    @Test
    void numbersAndDatesAreConvertedFromText() {
        var position = on(positions, "position", Integer.class);
        assertThat(position.apply("lt", "2")).containsExactly("p1");
        assertThat(position.apply("gt", "2")).containsExactly("p3");
        assertThat(position.apply("le", "2")).containsExactly("p1", "p2");
        assertThat(position.apply("in", List.of(1, 3))).containsExactly("p1", "p3");
        assertThat(on(positions, "position", int.class).apply("equals", "3")).containsExactly("p3");
        var at = on(samples, "at", Date.class);
        // The text is parsed as a date in this format, and only s1, at 1000 ms, lies before it.
        // Plain digits are taken as epoch milliseconds, so "1000" matches s1 exactly.
        assertThat(at.apply("le", "01:01:2000 00:00:00")).containsExactly("s1");
        assertThat(at.apply("equals", "1000")).containsExactly("s1");
        var amount = on(samples, "amount", BigDecimal.class);
        assertThat(amount.apply("equals", "2.5")).containsExactly("s2");
        // The comparison is numeric: 10.50 is at least 3, although as text "10.50" would sort
        // before "3".
        assertThat(amount.apply("ge", "3")).containsExactly("s1");
    }

    @Test
    void otherValuesUseTheDefaultOperators() {
        assertThat(on(tables, "name", String.class).apply("notEquals", "t2")).containsExactly("t1", "t3");
        var addToMenu = on(tables, "addToMenu", Boolean.class);
        // notEquals true returns both the false t2 and the null t3.
        assertThat(addToMenu.apply("equals", true)).containsExactly("t1");
        assertThat(addToMenu.apply("notEquals", true)).containsExactly("t2", "t3");
        assertThat(addToMenu.apply("null", "")).containsExactly("t3");
        assertThat(addToMenu.apply("notNull", "")).containsExactly("t1", "t2");
    }

    @Test
    void aWrongValueFailsTheFilterButForNullAndNotNull() {
        // The field holds a Date, but whatever class is declared, "x" fails to convert and throws
        // ArithmeticException. notNull ignores the value and still finds both samples.
        for (Class<?> type : List.of(Integer.class, Date.class, BigDecimal.class)) {
            var at = on(samples, "at", type);
            assertThatThrownBy(() -> at.apply("lt", "x"))
                    .isInstanceOf(ArithmeticException.class).hasMessage("Item is wrong type");
            assertThat(at.apply("notNull", "x")).containsExactly("s1", "s2");
        }
        // Both samples have a date, so null matches nothing.
        assertThat(on(samples, "at", Date.class).apply("null", null)).isEmpty();
    }

    ZalvirixFilter<?> filter(String field, Class<?> type, String operator, Object value) {
        ZalvirixFilter<?> filter = filters.get();
        filter.setFieldName(field);
        filter.setFieldClass(type);
        filter.setOperator(operator);
        filter.setValue(value);
        return filter;
    }

    BiFunction<String, Object, List<String>> on(PaginationRepository<?> repo, String field, Class<?> type) {
        // Sorting by id makes containsExactly independent of insertion order.
        return (operator, value) -> ids(repo.filteredData(filter(field, type, operator, value), Sort.by("id")));
    }

    static List<String> ids(Page<? extends ZalvirixEntity> docs) {
        return docs.map(ZalvirixEntity::getId).toList();
    }

    /**
     * The name doubles as the id, so the expected lists name the tables.
     */
    void table(String name, Boolean addToMenu, String... fields) {
        TableSettingModel table = new TableSettingModel();
        table.setId(name);
        table.setName(name);
        table.setAddToMenu(addToMenu);
        table.setFieldsOrder(List.of(fields));
        tables.save(table);
    }

    void sample(String id, long at, String amount) {
        MongoSample sample = new MongoSample();
        sample.setId(id);
        sample.at = new Date(at);
        sample.amount = new BigDecimal(amount);
        samples.save(sample);
    }

    <T extends ZalvirixEntity> void storedWhole(PaginationRepository<T> repo, T doc) {
        // Starts from an empty collection, then compares the reloaded document with the saved one
        // field by field, nested values included.
        mongo.dropCollection(doc.getClass());
        assertThat(repo.findById(repo.save(doc).getId())).get().usingRecursiveComparison().isEqualTo(doc);
    }
}
