/*
 * Tests the change and deletion history and the per-type cache of ids that were not found, against
 * the Spring context that ProgramTest starts. An edit stores both versions of an object as JSON,
 * and a delete marks an id and class pair as gone so that later calls for that pair throw. The
 * cache tests depend on per-type settings under which one type stores nothing and another forgets
 * its entries within about a second.
 */
package net.zalvirix.shared.postgres;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import net.zalvirix.shared.ProgramTest;
import net.zalvirix.shared.exceptions.DeleteNotPossibleException;
import net.zalvirix.shared.exceptions.ItemWasDeletedException;
import net.zalvirix.shared.favorite.model.FavoriteItemModel;
import net.zalvirix.shared.postgres.bean.PostgresSaveEditDeleteHistory;
import net.zalvirix.shared.postgres.bean.ZalvirixLong404CacheProvider;
import net.zalvirix.shared.postgres.model.EditHistoryModel;
import net.zalvirix.shared.postgres.model.LanguageModel;
import net.zalvirix.shared.postgres.repository.EditHistoryRepo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PgHistoryTest extends ProgramTest {
    @Autowired
    PostgresSaveEditDeleteHistory history;
    @Autowired
    EditHistoryRepo edits;
    @Autowired
    ZalvirixLong404CacheProvider cache;

    static LanguageModel language(Long id, String code) {
        LanguageModel language = new LanguageModel();
        language.setId(id);
        language.setCode(code);
        return language;
    }

    @Test
    void editStoresOldAndNewJson() {
        // The two objects share id 41, so the history row is looked up by the simple class name
        // and that id.
        history.edit(language(41L, "en"), language(41L, "de"));
        EditHistoryModel row = edits.findFirstByClassEditedObjectAndIdEditedObject("LanguageModel", 41L).orElseThrow();
        assertThat(row.getOldContent()).contains("\"code\":\"en\"");
        assertThat(row.getNewContent()).contains("\"code\":\"de\"");
    }

    @Test
    void deletionsAreRecordedAndThrownForTheirIdAndType() {
        // A missing id or a missing object is refused before anything is recorded.
        assertThatThrownBy(() -> history.delete(null, new LanguageModel())).isInstanceOf(DeleteNotPossibleException.class);
        assertThatThrownBy(() -> history.delete(53L, null)).isInstanceOf(DeleteNotPossibleException.class);
        history.delete(51L, language(51L, "fr"));
        // A second delete of the same id and type fails with a different exception than a delete
        // that cannot be done.
        assertThatThrownBy(() -> history.delete(51L, language(51L, "fr"))).isInstanceOf(ItemWasDeletedException.class);
        assertThatThrownBy(() -> history.throwIfDeleted(51L, LanguageModel.class)).isInstanceOf(ItemWasDeletedException.class);
        // The check is per id, so id 52, which was never deleted, passes without throwing.
        history.throwIfDeleted(52L, LanguageModel.class);
        // The type is part of the key, so id 51 counts as deleted only for LanguageModel.
        history.throwIfDeleted(51L, FavoriteItemModel.class);
    }

    @Test
    void notFoundIdsAreRememberedPerType() {
        cache.add404(7L, "PgCached");
        assertThat(cache.has404(7L, "PgCached")).isTrue();
        assertThat(cache.has404(8L, "PgCached")).isFalse();
        assertThat(cache.has404(7L, "PgOther")).isFalse();
    }

    @Test
    void settingsTurnOffOrExpireTheCacheOfAType() throws InterruptedException {
        // Under the settings this test expects, "Ignored" keeps nothing, so the add has no visible
        // effect.
        cache.add404(7L, "Ignored");
        assertThat(cache.has404(7L, "Ignored")).isFalse();
        cache.add404(7L, "Expiring");
        assertThat(cache.has404(7L, "Expiring")).isTrue();
        // Waiting 1100 ms assumes the "Expiring" type keeps entries for less than that.
        Thread.sleep(1100);
        assertThat(cache.has404(7L, "Expiring")).isFalse();
    }
}
