package net.zalvirix.shared.favorite;

import net.zalvirix.shared.postgres.repository.PaginationRepositoryImpl;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.web.client.RestTemplate;

/**
 * Component scanning covers every part under net.zalvirix.shared. The JPA repositories are built
 * on PaginationRepositoryImpl, and only the packages of PostgreSQL entities are mapped by JPA.
 */
@SpringBootApplication(scanBasePackages = "net.zalvirix.shared")
@EnableJpaRepositories(basePackages = "net.zalvirix.shared", repositoryBaseClass = PaginationRepositoryImpl.class)
@EntityScan({"net.zalvirix.shared.postgres", "net.zalvirix.shared.favorite", "net.zalvirix.shared.dictionary", "net.zalvirix.shared.scopes"})
public class SharedFavoriteMongoApplication {

	public static void main(String[] args) {
		SpringApplication.run(SharedFavoriteMongoApplication.class, args);
	}

	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}

}
