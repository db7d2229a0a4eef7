// Stand-in for MongoDB, which this machine does not have: an in-memory MongoDB server
// (mongo-java-server) on localhost:27017, or on the port given. Its data lives until it stops.
// It reports wire version 8 (MongoDB 4.2), the least that the program's MongoDB driver accepts.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoVersion;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.List;

public class MongoServerStub {
    public static void main(String[] args) throws InterruptedException {
        MongoVersion version = new MongoVersion() {
            @Override
            public List<Integer> getVersionArray() {
                return List.of(4, 2, 0);
            }

            @Override
            public int getWireVersion() {
                return 8;
            }
        };
        MongoServer server = new MongoServer(new MemoryBackend().version(version));
        server.bind("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        System.out.println("MongoDB stand-in listening on " + server.getLocalAddress());
        Thread.currentThread().join();
    }
}
