/*
 * Declares an empty interface, with no methods, that QuestionnaireRepositoryImpl implements.
 */
package app.local.repository;

public interface QuestionnaireRepository {
}
