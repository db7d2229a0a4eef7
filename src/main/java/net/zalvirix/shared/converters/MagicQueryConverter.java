/*
 * JPA column converter that turns a saved table search into JSON text through the shared Mapper
 * and back again.
 */
package net.zalvirix.shared.converters;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import lombok.SneakyThrows;

import net.zalvirix.shared.controller.zalvirix.ZalvirixRequest;
import net.zalvirix.shared.utils.Mapper;

/**
 * Stores a ZalvirixRequest as JSON text.
 */
@Converter
public class MagicQueryConverter implements AttributeConverter<ZalvirixRequest, String> {
    @Override
    @SneakyThrows
    public String convertToDatabaseColumn(ZalvirixRequest request) {
        // A null search maps to a null column, not JSON text; serialisation errors pass through
        // unchecked via @SneakyThrows.
        return request == null ? null : Mapper.mapper.writeValueAsString(request);
    }

    @Override
    @SneakyThrows
    public ZalvirixRequest convertToEntityAttribute(String json) {
        return json == null ? null : Mapper.mapper.readValue(json, ZalvirixRequest.class);
    }
}
