/*
 * Implements AppDataRepository by delegating to an AppFileStore: deleteFile removes one file by
 * path, and clearAppData removes the app's whole files directory tree.
 */
package app.rate.study;

import app.rate.repository.AppDataRepository;
import app.storage.files.AppFileStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides access to the app data files.
 */
public final class AppDataRepositoryImpl implements AppDataRepository {
    public AppDataRepositoryImpl(AppFileStore fileStore) {
        if (fileStore != null) {
            this.fileStore = fileStore;
        } else {
            Intrinsics.checkNotNullParameter(null, "appDataFile");
            throw null;
        }
    }

    @Override
    public void deleteFile(String path) {
        if (path != null) {
            fileStore.deleteFile(path);
        } else {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
    }

    @Override
    public void clearAppData() {
        // The deletion starts at the context's files directory itself, not just the app_files
        // subfolder used for new paths.
        fileStore.clearAppFiles();
    }

    public final AppFileStore fileStore;
}
