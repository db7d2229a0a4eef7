package net.zalvirix.shared.config;

import java.util.List;
import java.util.TimeZone;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.ReadingConverter;
import org.springframework.data.convert.WritingConverter;
import org.springframework.data.mongodb.core.convert.MongoCustomConversions;
import org.springframework.data.mongodb.core.convert.MongoCustomConversions.BigDecimalRepresentation;

/**
 * MongoDB cannot map a TimeZone field (UserSettingModel's) by reflection, so it is stored as its id;
 * a BigDecimal is stored as a number, so filters compare it as one.
 */
@Configuration
public class MongoConversions {
    @Bean
    public MongoCustomConversions mongoCustomConversions() {
        return MongoCustomConversions.create(adapter -> adapter.bigDecimal(BigDecimalRepresentation.DECIMAL128)
                .registerConverters(List.of(new TimeZoneToId(), new IdToTimeZone())));
    }

    @WritingConverter
    static class TimeZoneToId implements Converter<TimeZone, String> {
        @Override
        public String convert(TimeZone timeZone) {
            return timeZone.getID();
        }
    }

    @ReadingConverter
    static class IdToTimeZone implements Converter<String, TimeZone> {
        @Override
        public TimeZone convert(String id) {
            return TimeZone.getTimeZone(id);
        }
    }
}
