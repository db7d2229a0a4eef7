package net.zalvirix.shared.favorite;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Component scanning starts here, so it covers this package and its subpackages, including the
 * repository.
 */
@SpringBootApplication
public class SharedFavoriteMongoApplication {

	public static void main(String[] args) {
		SpringApplication.run(SharedFavoriteMongoApplication.class, args);
	}

}
