package net.zalvirix.shared.pojo_form;

import java.util.ArrayList;

import net.zalvirix.shared.config.WebContext;

/**
 * Gives the choices of a form field.
 */
public interface DataProvider<T> {
    ArrayList<ItemValue<T>> getItems(WebContext.LocalWebContext context);
}
