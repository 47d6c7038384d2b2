/*
 * Declares no members; AttachmentUploaderImpl implements it with a multipart file upload.
 */
package app.data.remote;

public interface AttachmentUploader {
}
