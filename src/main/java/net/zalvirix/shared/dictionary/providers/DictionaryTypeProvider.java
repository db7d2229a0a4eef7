/*
 * Supplies form choices for dictionary types by fetching them from the DictionaryService bean in
 * the request context and turning each type into an item.
 */
package net.zalvirix.shared.dictionary.providers;

import java.util.ArrayList;
import java.util.List;

import net.zalvirix.shared.config.WebContext;
import net.zalvirix.shared.dictionary.service.DictionaryService;
import net.zalvirix.shared.pojo_form.DataProvider;
import net.zalvirix.shared.pojo_form.ItemValue;

public class DictionaryTypeProvider implements DataProvider<String> {
    @Override
    public ArrayList<ItemValue<String>> getItems(WebContext.LocalWebContext context) {
        // The service is looked up from the context on every call, so the provider keeps no state.
        List<String> types = context.getBean(DictionaryService.class).getDictionaryTypes();
        ArrayList<ItemValue<String>> items = new ArrayList<>();
        for (String type : types) {
            // The same string is passed as both constructor arguments, and duplicate types produce
            // duplicate items.
            items.add(new ItemValue<>(type, type));
        }
        return items;
    }
}
