/*
 * Supplies dictionary types as selectable items by fetching them from the dictionary service bean
 * in the given context.
 */
package net.zalvirix.shared.scopes.providers;

import java.util.ArrayList;
import java.util.List;

import net.zalvirix.shared.config.WebContext;
import net.zalvirix.shared.pojo_form.DataProvider;
import net.zalvirix.shared.pojo_form.ItemValue;
import net.zalvirix.shared.scopes.service.DictionaryService;

public class DictionaryTypeProvider implements DataProvider<String> {
    @Override
    public ArrayList<ItemValue<String>> getItems(WebContext.LocalWebContext context) {
        List<String> types = context.getBean(DictionaryService.class).getDictionaryTypes();
        ArrayList<ItemValue<String>> items = new ArrayList<>();
        for (String type : types) {
            // The type string fills both constructor arguments, giving one item per type in the
            // service's order, duplicates included.
            items.add(new ItemValue<>(type, type));
        }
        return items;
    }
}
