package net.zalvirix.shared;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoVersion;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.List;

import net.zalvirix.shared.favorite.SharedFavoriteMongoApplication;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The one context of all tests: the real program, on an in-process MongoDB and the local
 * PostgreSQL, whose tables are made anew for each run.
 */
@SpringBootTest(classes = SharedFavoriteMongoApplication.class, properties = {
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "global.auth.client.enabled=true",
        "servers.1.host=http://auth.test",
        "servers.1.user=service",
        "servers.1.password=service-password",
        "global.app.cache.allow_404_for_type_ignored=false",
        "global.app.cache.time_limit_404_for_type_expiring=1"})
@AutoConfigureMockMvc
public abstract class ProgramTest {
    /**
     * The driver asks for wire version 8 (MongoDB 4.2) at least; the in-memory server answers the
     * commands the program sends.
     */
    static final MongoVersion MONGO_4_2 = new MongoVersion() {
        @Override
        public List<Integer> getVersionArray() {
            return List.of(4, 2, 0);
        }

        @Override
        public int getWireVersion() {
            return 8;
        }
    };
    private static final String MONGO_URI = new MongoServer(new MemoryBackend().version(MONGO_4_2)).bindAndGetConnectionString() + "/test";

    @DynamicPropertySource
    static void settings(DynamicPropertyRegistry registry) {
        registry.add("spring.data.mongodb.uri", () -> MONGO_URI);
    }
}
