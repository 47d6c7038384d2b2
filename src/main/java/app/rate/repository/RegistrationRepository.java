package app.rate.repository;

/**
 * Registration, login and the stored user; RegistrationRepositoryImpl is the one implementation.
 */
public interface RegistrationRepository {
}
