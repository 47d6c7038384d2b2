/*
 * Declares no members; StudyRepositoryImpl supplies the study list fetching.
 */
package app.data.remote;

public interface StudyRepository {
}
