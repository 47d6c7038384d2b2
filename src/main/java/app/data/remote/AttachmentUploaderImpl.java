/*
 * Uploads a comment's attached file to the server through RateApi. The comment's data is taken as
 * a file path, and the file's MIME type is guessed from its extension. The file is sent as one
 * multipart part tagged with the batch id and the comment id.
 */
package app.data.remote;

import android.webkit.MimeTypeMap;

import app.network.api.RateApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Completable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import de.solvonix.rate.data.db.model.Comment;

import java.io.File;
import java.util.Locale;

public final class AttachmentUploaderImpl implements AttachmentUploader {
    public final RateApi authApi;

    public AttachmentUploaderImpl(RateApi authApi) {
        if (authApi == null) {
            Intrinsics.checkNotNullParameter(authApi, "authApi");
            throw null;
        }
        this.authApi = authApi;
    }

    // Sends the comment's file as a multipart part; unreadable files complete right away
    public Completable uploadComment(Comment comment, String batchId) {
        if (comment == null) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            throw null;
        }
        if (batchId == null) {
            Intrinsics.checkNotNullParameter(null, "batchID");
            throw null;
        }
        // comment.getData() is used as a path on the device.
        File file = new File(comment.getData());
        if (!file.canRead()) {
            Completable completed = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(completed, "Completable.complete()");
            return completed;
        }
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The last dot marks the extension: "photo.JPG" gives dotIndex 5 and extension "JPG"; a
        // name with no dot, or one ending in a dot, yields an empty extension.
        int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
        String extension;
        if (dotIndex == -1) {
            extension = "";
        } else {
            dotIndex++;
            extension = name.substring(dotIndex, name.length());
            Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        // Lowercased with the default locale, so "JPG" is looked up as "jpg".
        String lowerExtension = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerExtension, "(this as java.lang.String).toLowerCase(locale)");
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(lowerExtension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intrinsics.checkNotNullExpressionValue(mimeType, "MimeTypeMap.getSingleton\u2026e.getDefault())) ?: \"*/*\"");
        RequestBody body = RequestBody.create(file, MediaType.parse(mimeType));
        // The part goes under the form field "file" and keeps the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return authApi.uploadMedia(batchId, comment.getId(), part);
    }

    /**
     * Only builds a media URL from the code through RateApi.mediaUrls; authApi is not used.
     */
    public String getLabel(int code) {
        return RateApi.mediaUrls.buildMediaUrl(code);
    }
}
