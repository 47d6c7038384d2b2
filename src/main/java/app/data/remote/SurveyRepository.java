/*
 * Declares no members; SurveyRepositoryImpl is the implementation shown.
 */
package app.data.remote;

public interface SurveyRepository {
}
