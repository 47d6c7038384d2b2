/*
 * Handles the app's files under the context's files directory. It builds paths for new files
 * inside an app_files subfolder, resolves content URIs through FileProvider, extracts extensions,
 * and deletes single files or the whole files directory. Results of directory creation and file
 * deletion are ignored, so failures show up only as files that are missing or still present.
 */
package app.storage.files;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;

/**
 * Manages file-based file storage
 */
public final class AppFileStore {
    public AppFileStore(Context appContext) {
        if (appContext != null) {
            this.context = appContext;
        } else {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            throw null;
        }
    }

    /**
     * Returns a new time-stamped file path with the given suffix in the app files directory.
     */
    public final String createTempFilePath(String suffix) {
        if (suffix == null) {
            Intrinsics.checkNotNullParameter(suffix, "suffix");
            throw null;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            // mkdir runs on every call and its result is ignored. It returns false both when the
            // folder already exists and when creation fails, and the path is returned either way.
            File providerDirectory = new File(this.context.getFilesDir(), "app_files");
            providerDirectory.mkdir();
            // Only a path is produced; no file is created. The name is the current time in
            // milliseconds plus the suffix, so 1000 and ".jpg" give app_files/1000.jpg. Two calls
            // in the same millisecond with the same suffix therefore return the same path.
            return new File(providerDirectory, System.currentTimeMillis() + suffix).getAbsolutePath();
        } catch (IOException exception) {
            timber.log.Timber.e(exception);
            return null;
        }
    }

    /**
     * Returns the app file directory.
     *
     * @return absolute path to the app files directory
     */
    public final String getAppFilesDirPath() {
        try {
            if (false) {
                throw (IOException) null;
            }
            // This is the same folder createTempFilePath uses, created here if missing.
            File providerFile = new File(this.context.getFilesDir(), "app_files");
            providerFile.mkdir();

            String absolutePath = providerFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "providerFile.absolutePath");
            return absolutePath;
        } catch (IOException exception) {
            timber.log.Timber.e(exception);
            return "";
        }
    }

    /**
     * Returns the file extension starting with ".", e.g. ".png"
     */
    public final String getFileExtension(String filePath) {
        if (filePath == null) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            throw null;
        }

        // The search runs backwards from the last character, so only the final dot counts:
        // "a/photo.big.png" gives ".png".
        int dotIndex = StringsKt.lastIndexOf(filePath, ".", StringsKt.getLastIndex(filePath), false);
        // The check dotIndex > 0 rules out both no dot (-1) and a leading dot, so ".nomedia" and
        // "readme" both give "".
        if (dotIndex > 0) {
            String substring = filePath.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        return "";
    }

    public final String getFileUri(String filePath) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // A null or empty path gives null without calling FileProvider.
            if (filePath == null || filePath.length() == 0) {
                return null;
            } else {
                Context context = this.context;
                // The package name is passed as the FileProvider authority, so the provider must
                // be declared with that authority.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(filePath));
                return uri != null ? uri.toString() : null;
            }
        } catch (IOException exception) {
            timber.log.Timber.e(exception);
            return null;
        }
    }

    public final void deleteFile(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }

        try {
            if (false) {
                throw (IOException) null;
            }
            // File.delete returns false rather than throwing when the file is missing or cannot be
            // removed, and the result is ignored.
            new File(path).delete();
        } catch (IOException exception) {
            timber.log.Timber.e(exception);
        }
    }


    /**
     * Clear all app files stored including recursive deletion of directories.
     */
    public final void clearAppFiles() {
        try {
            if (false) {
                throw (IOException) null;
            }
            File filesDir = this.context.getFilesDir();
            // The null and existence checks make a missing directory a no-op.
            if (filesDir != null && filesDir.exists()) {
                // This removes the files directory itself, together with app_files and every other
                // file under it.
                deleteRecursively(filesDir);
            }
        } catch (IOException exception) {
            timber.log.Timber.e(exception);
        }
    }

    /**
     * Deletion is depth-first: children go before their parent because File.delete only removes
     * empty directories. Failures on children are ignored, and the return value reports only
     * whether the given file itself was deleted.
     */
    public final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] list = file.listFiles();
            // listFiles returns null on an I/O error or when the directory has vanished, in which
            // case only the delete below is attempted.
            if (list != null) {
                File[] arr = list;
                int len = list.length;

                for (int index = 0; index < len; ++index) {
                    File child = arr[index];
                    Intrinsics.checkNotNullExpressionValue(child, "file");
                    deleteRecursively(child);
                }
            }
        }

        return file.delete();
    }

    public final Context context;
}
