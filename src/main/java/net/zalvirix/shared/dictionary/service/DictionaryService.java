/*
 * Reads all dictionary types from the repository and hands back just their names.
 */
package net.zalvirix.shared.dictionary.service;

import java.util.List;
import java.util.stream.StreamSupport;

import net.zalvirix.shared.dictionary.model.DictionaryTypeModel;
import net.zalvirix.shared.dictionary.repository.DictionaryTypeRepository;

import org.springframework.stereotype.Service;

@Service
public class DictionaryService {
    private final DictionaryTypeRepository repository;

    public DictionaryService(DictionaryTypeRepository repository) {
        this.repository = repository;
    }

    /**
     * The names of all stored dictionary types.
     */
    public List<String> getDictionaryTypes() {
        // findAll gives an Iterable, so it is wrapped in a sequential stream; the result is
        // unmodifiable, keeps the repository's order and keeps null names.
        return StreamSupport.stream(repository.findAll().spliterator(), false).map(DictionaryTypeModel::getName).toList();
    }
}
