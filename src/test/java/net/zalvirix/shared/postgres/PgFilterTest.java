/*
 * Checks SpecificationFilter queries on the JPA repositories against the local PostgreSQL, whose
 * schema create-drop builds fresh for each run. Before each test, rows() empties
 * favorite_item_model and saves modelIds 1 to 3 with types t1, t2 and null. filter builds a
 * filter, modelId narrows it to the Long field, and ids joins the modelIds of a page with commas,
 * so that each expectation is a short string such as "1,3", kept in ascending order through
 * sorted.
 */
package net.zalvirix.shared.postgres;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import jakarta.persistence.EntityManager;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.zalvirix.shared.ProgramTest;
import net.zalvirix.shared.favorite.model.FavoriteItemModel;
import net.zalvirix.shared.favorite.repository.FavoriteItemRepo;
import net.zalvirix.shared.postgres.model.EditHistoryModel;
import net.zalvirix.shared.postgres.repository.EditHistoryRepo;
import net.zalvirix.shared.postgres.repository.SpecificationFilter;
import net.zalvirix.shared.postgres.repository.query_processors.DatePredicateProcessor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

class PgFilterTest extends ProgramTest {
    /**
     * Sorting by modelId keeps the joined strings stable. DESC serves the first-match and paging
     * cases.
     */
    static final Sort ASC = Sort.by("modelId"), DESC = ASC.descending();
    @Autowired
    FavoriteItemRepo repo;
    @Autowired
    JdbcTemplate jdbc;

    static <T> SpecificationFilter<T> filter(String field, Class<?> type, String operator, Object value) {
        SpecificationFilter<T> filter = new SpecificationFilter<>();
        filter.setFieldName(field);
        filter.setFieldClass(type);
        filter.setOperator(operator);
        filter.setValue(value);
        return filter;
    }

    static SpecificationFilter<FavoriteItemModel> modelId(String operator, Object value) {
        return filter("modelId", Long.class, operator, value);
    }

    static String ids(Page<FavoriteItemModel> rows) {
        return rows.stream().map(row -> "" + row.getModelId()).collect(Collectors.joining(","));
    }

    String sorted(SpecificationFilter<FavoriteItemModel> filter) {
        return ids(repo.filteredData(filter, ASC));
    }

    @BeforeEach
    void rows() {
        // The table keeps rows between tests within one run, so it is cleared through JDBC first.
        jdbc.update("delete from favorite_item_model");
        for (long id = 1; id <= 3; id++) {
            FavoriteItemModel row = new FavoriteItemModel();
            row.setModelId(id);
            // Row 3 gets a null type, so that null and notNull each have rows to select.
            row.setType(id < 3 ? "t" + id : null);
            repo.save(row);
        }
    }

    @Test
    void filteredDataReturnsTheMatchingRows() {
        assertThat(ids(repo.filteredData(filter("type", String.class, "equals", "t2")))).isEqualTo("2");
    }

    @Test
    void eachOperatorSelectsItsRows() {
        // Each operator is compared with "2", converted to Long: lt leaves 1, gt leaves 3, and
        // notEquals leaves 1 and 3.
        String[][] cases = {{"lt", "1"}, {"gt", "3"}, {"le", "1,2"}, {"ge", "2,3"}, {"equals", "2"}, {"notEquals", "1,3"}};
        for (String[] c : cases) {
            assertThat(sorted(modelId(c[0], "2"))).isEqualTo(c[1]);
        }
        // in takes a list of Long values rather than text.
        assertThat(sorted(modelId("in", List.of(1L, 3L)))).isEqualTo("1,3");
        // null and notNull ignore the value: row 3 is the only one without a type.
        assertThat(sorted(filter("type", String.class, "null", null))).isEqualTo("3");
        assertThat(sorted(filter("type", String.class, "notNull", null))).isEqualTo("1,2");
    }

    @Test
    void eachQueryMethodKeepsToTheMatches() {
        assertThat(repo.filteredOne(modelId("equals", "2")).map(FavoriteItemModel::getModelId)).contains(2L);
        assertThat(repo.filteredFirst(modelId("ge", "2"), DESC).map(FavoriteItemModel::getModelId)).contains(3L);
        // In descending order with page size 2, page 0 holds 3 and 2, so page 1 holds only 1.
        assertThat(ids(repo.filteredData(modelId("ge", "1"), PageRequest.of(1, 2, DESC)))).isEqualTo("1");
        // The PageRequest has no sort of its own, and the separate DESC sort still applies: page 0
        // of size 1 yields 3.
        assertThat(ids(repo.filteredData(modelId("ge", "1"), PageRequest.of(0, 1), DESC))).isEqualTo("3");
        assertThat(repo.filteredCount(modelId("ge", "2"))).isEqualTo(2);
        // Deletes rows 1 and 2, so an open-ended filter finds only 3.
        repo.deleteData(modelId("le", "2"));
        assertThat(sorted(modelId("ge", "0"))).isEqualTo("3");
    }

    @Test
    void saveAllSavesAndDetaches(@Autowired TransactionTemplate tx, @Autowired EntityManager em) {
        // The entity returned inside the transaction is no longer managed by the EntityManager.
        tx.executeWithoutResult(status -> assertThat(em.contains(repo.saveAll(List.of(new FavoriteItemModel())).iterator().next())).isFalse());
        // The saved row committed with a null modelId, and rows 1 to 3 all have one, so exactly
        // this row matches.
        assertThat(repo.filteredCount(modelId("null", null))).isEqualTo(1);
    }

    @Test
    void dateFieldsTakeTheFormatOrEpochMillis(@Autowired EditHistoryRepo edits) throws Exception {
        // Cleared so that the single count below sees only the row saved here.
        jdbc.update("delete from edit_history_object");
        EditHistoryModel row = new EditHistoryModel();
        row.setEditedDate(DatePredicateProcessor.formatter.parse("01:02:2020 10:00:00"));
        edits.save(row);
        // The same date matches whether it is given as formatted text or as epoch milliseconds.
        for (Object value : new Object[]{"01:02:2020 10:00:00", row.getEditedDate().getTime()}) {
            assertThat(edits.filteredCount(filter("editedDate", Date.class, "equals", value))).isEqualTo(1);
        }
        // Text that fits neither form fails with ArithmeticException, as in the Mongo filters.
        assertThatThrownBy(() -> edits.filteredCount(filter("editedDate", Date.class, "equals", "yesterday"))).isInstanceOf(ArithmeticException.class);
    }
}
