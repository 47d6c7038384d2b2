/*
 * Deletes one file by its path or clears all the app's data; neither call returns a result.
 */
package app.rate.repository;

/**
 * The app's own files.
 */
public interface AppDataRepository {
    void deleteFile(String path);

    void clearAppData();
}
