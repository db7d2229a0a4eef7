package net.zalvirix.shared.dictionary.form;

/**
 * One region of an import; ImportRegionsHolder keeps a list of them.
 */
public class ImportRegionsModel {
}
