/*
 * Declares no members; ProfileRepositoryImpl is the implementation shown.
 */
package app.data.remote;

public interface ProfileRepository {
}
