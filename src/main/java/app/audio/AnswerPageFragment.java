/*
 * Runs the comment tools of an answer page on top of CommentsPresenter. It forwards every audio
 * call to one controller and caches view lookups, and it checks runtime permissions before
 * starting camera and gallery activities whose results become comments through the presenter. The
 * presenter owns the file paths: createFilePath sets lastFilePath before a capture starts, and
 * onActivityResult reads the same field when the result comes back, so another createFilePath in
 * between replaces the path the result will use. A permission request first returns false and ends
 * in onRequestPermissionsResult, which reports to the presenter's onPermissionResult.
 */
package app.audio;

import android.app.Activity;
import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PresenterFragment;
import app.rate.repository.AppDataRepository;
import app.permission.PermissionHelper;
import app.rate.page.answer.AnswerPageContract;
import app.rate.study.AppDataRepositoryImpl;
import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.CommentType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

/**
 * Base fragment for answer pages: audio calls go to audioDelegate, and it also runs the photo,
 * video and gallery flows that add comments through the presenter.
 */
abstract public class AnswerPageFragment extends PresenterFragment<CommentsPresenter> implements AnswerHostBase, AudioController {

    /**
     * Every AudioController method is forwarded here, so the delegate holds the audio path and the
     * record and playback state.
     */
    public final AudioController audioDelegate = new DefaultAudioController();
    /**
     * Public and mutable, so callers assign it directly; nothing in this class sets it.
     */
    public AnswerPageContract questionPageCallbacks;

    /**
     * Raw map from an Integer view id to a View. It is created on the first lookup, emptied in
     * onDestroyView, and may hold null values for ids the layout does not contain.
     */
    public HashMap viewCache;


    /**
     * The overrides only forward, so the delegate's state is the only audio state, and a call on
     * the fragment has the same effect as one on audioDelegate.
     */
    @Override
    public void stopPlayback() {
        audioDelegate.stopPlayback();
    }

    @Override
    public void stopRecording() {
        audioDelegate.stopRecording();
    }

    @Override
    public void startRecording() {
        audioDelegate.startRecording();
    }

    @Override
    public void startPlayback(String audioPath, SeekBar seekBar) {
        // Null arguments never reach the delegate: the method stops here with an exception.
        if (audioPath == null) {
            Intrinsics.checkNotNullParameter(audioPath, "audioPath");
            throw null;
        }
        if (seekBar == null) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            throw null;
        }
        audioDelegate.startPlayback(audioPath, seekBar);
    }

    /**
     * Never returns null; if the callbacks were never assigned, the call throws.
     */
    public final AnswerPageContract getQuestionPageCallbacks() {
        AnswerPageContract answerPageContract = this.questionPageCallbacks;
        if (answerPageContract != null) {
            return answerPageContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("questionPageCallbacks");
        throw null;
    }

    @Override
    public void setAudioPath(String path) {
        // A null path stops here and is never stored in the delegate.
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        audioDelegate.setAudioPath(path);
    }

    @Override
    public void deleteRecording() {
        audioDelegate.deleteRecording();
    }

    @Override
    public String getAudioPath() {
        return audioDelegate.getAudioPath();
    }

    /**
     * Posted with a 250 ms delay instead of run now, so the scroll happens in a later pass than
     * the visibility change toggleComments has just made.
     */
    public void scrollToBottom() {
        ((NestedScrollView) findCachedView(ViewIds.scrollView)).postDelayed(new ScrollDownRunnable(this), 250L);
    }

    /**
     * The record container and the transparent overlay always get the same visibility.
     */
    public static final void setRecordVisible(AnswerPageFragment fragment, boolean visible) {
        // findCachedView returns null once the root view is gone, so these not-null checks throw
        // if this runs after onDestroyView.
        RelativeLayout recordContainer = (RelativeLayout) fragment.findCachedView(ViewIds.record_container);
        Intrinsics.checkNotNullExpressionValue(recordContainer, "record_container");
        ViewHelpers.setVisible(recordContainer, visible);
        View transparentView = fragment.findCachedView(ViewIds.transparentView);
        Intrinsics.checkNotNullExpressionValue(transparentView, "transparentView");
        ViewHelpers.setVisible(transparentView, visible);
    }

    /**
     * Any visibility other than GONE, INVISIBLE included, counts as expanded, so a click collapses
     * it.
     */
    public static final void toggleComments(AnswerPageFragment fragment) {
        // The header icon and the list visibility always change together (ic_collapse while shown,
        // ic_expand while hidden), so the icon stays in step with the list.
        ViewGroup commentsList = (RecyclerView) fragment.findCachedView(ViewIds.comments_rv);
        Intrinsics.checkNotNullExpressionValue(commentsList, "comments_rv");
        // The list is collapsed, so expand it
        if (commentsList.getVisibility() == View.GONE) {
            ((TextView) fragment.findCachedView(ViewIds.headerComments_tv))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
            RecyclerView comments = (RecyclerView) fragment.findCachedView(ViewIds.comments_rv);
            Intrinsics.checkNotNullExpressionValue(comments, "comments_rv");
            ViewHelpers.setVisible(comments, true);
            // Only expanding scrolls; collapsing leaves the scroll position alone.
            fragment.scrollToBottom();
        } else {
            ((TextView) fragment.findCachedView(ViewIds.headerComments_tv))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
            RecyclerView comments = (RecyclerView) fragment.findCachedView(ViewIds.comments_rv);
            Intrinsics.checkNotNullExpressionValue(comments, "comments_rv");
            ViewHelpers.setVisible(comments, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera, gallery and permission
        // screens started here, so comments added in onActivityResult show up in the list.
        getPresenter().refreshCommentsAdapter();
    }

    /**
     * Views are looked up once per id and kept in viewCache. While the root view K is null, the
     * result is null and nothing is cached.
     */
    public View findCachedView(int id) {
        // The map is made on the first lookup, so clearing the cache before any lookup has nothing
        // to do.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null lookup is stored too, but get() returns null for it as well, so that id is
        // searched again on the next call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Empties the map but keeps the instance, so the next lookup refills the same map.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass step, so later lookups go back to the root
        // view and do not return views cached earlier.
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Returns true only when the needed permissions are already held. Otherwise it may start a
     * request and returns false, and the answer arrives in the permission result method below.
     * Codes other than 104, 105 and 106 always return false.
     */
    public boolean ensurePermissions(int requestCode) {
        // 105 and 106 share one camera check. The code is passed through so that the answer comes
        // back to onRequestPermissionsResult under the same code, and the presenter can tell the
        // photo request from the video one.
        if (requestCode == 105) {
            return ensureCameraPermission(requestCode);
        }
        if (requestCode == 106) {
            return ensureCameraPermission(requestCode);
        }
        // 104: audio recording needs microphone and storage access
        if (requestCode == 104) {
            Context context = getContext();
            if (context != null) {
                int audioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
                // From Android 13, storage counts as granted and is left out of the request below.
                // There only the microphone decides the result: with RECORD_AUDIO granted the
                // method returns true at once.
                int storagePermission = storageDenied() ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If either permission is missing, both are requested together. With no context,
                // nothing is requested and the result is false.
                if (audioPermission != PackageManager.PERMISSION_GRANTED || storagePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(storageDenied() ? new String[]{Manifest.permission.RECORD_AUDIO} : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }
        CommentsPresenter commentsPresenter = getPresenter();
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }
        // An empty grantResults array (an interrupted request) is not granted. Otherwise every
        // entry must be 0 (granted): {0, 0} gives true and {0, -1} gives false.
        int length = grantResults.length;
        boolean granted = false;
        if (length != 0) {
            int length2 = grantResults.length;
            boolean allGranted = true;
            int index = 0;
            while (true) {
                if (index >= length2) {
                    break;
                }
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
                index++;
            }
            granted = allGranted;
        }
        // The presenter gets only the code and one flag. Which permission was refused, if any, is
        // not passed on.
        commentsPresenter.onPermissionResult(requestCode, granted);
    }

    /**
     * Does nothing without a context. The item order must match the index checks in
     * CameraDialogCallback: 0 opens the camera, 1 opens the gallery.
     */
    public void showCameraDialog(boolean video) {
        Context context = getContext();
        if (context != null) {
            List<String> list = Arrays.asList(getString(R.string.questions_camera_dialog_option_camera), getString(R.string.questions_camera_dialog_option_gallery));
            Intrinsics.checkNotNullExpressionValue(context, "it");
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.title(R.string.questions_camera_dialog_title, null);
            // The callback gets the item list, this fragment and the video flag, so one dialog
            // class serves both the photo and the video buttons.
            CameraDialogCallback callback = new CameraDialogCallback(list, this, video);
                // A list adapter of the same type is reused with the new items and callback;
                // otherwise a new one is installed.
            DialogListExtKt.listItems(dialog, null, list, null, true, (Function3) callback);
            dialog.show();
        }
    }

    /**
     * The output path is created first, so lastFilePath is already set when the camera writes to
     * it and when the result comes back. It returns without launching if there is no activity, no
     * camera app, or no path.
     */
    public static final void launchCamera(AnswerPageFragment fragment, boolean video) {
        if (video) {
            // The return value is ignored; the path is read back from lastFilePath below. A null
            // there means the camera is never launched, though createFilePath has already run.
            fragment.getPresenter().createFilePath(".mp4");
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "it");
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    String lastFilePath = fragment.getPresenter().lastFilePath;
                    if (lastFilePath != null) {
                        // The capture app writes to this file, so no data comes back in the
                        // result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(fragment.getPresenter().getFileUri(lastFilePath)));
                        // 1.5 GB
                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1610612736L);
                        // Request code 104 matches the recorded-video case in the result handler,
                        // and 102 below matches the photo case.
                        fragment.startActivityForResult(intent, 104, null);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Photos take the same steps with .jpg and request code 102, but with no size limit.
        fragment.getPresenter().createFilePath(".jpg");
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            Intrinsics.checkNotNullExpressionValue(activity2, "it");
            if (intent2.resolveActivity(activity2.getPackageManager()) != null) {
                String lastFilePath2 = fragment.getPresenter().lastFilePath;
                if (lastFilePath2 != null) {
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(fragment.getPresenter().getFileUri(lastFilePath2)));
                    fragment.startActivityForResult(intent2, 102, null);
                }
            }
        }
    }

    /**
     * Picks an existing item: 103 for video, 101 for image. Nothing happens if no app can handle
     * PICK.
     */
    public final void openGallery(boolean video) {
        // No file is prepared before a pick. The local copy is made only when the result arrives,
        // which is why a cancelled pick has nothing to delete.
        if (video) {
            Intent type = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*");
            Activity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "it");
                if (type.resolveActivity(activity.getPackageManager()) != null) {
                    startActivityForResult(type, 103, null);
                }
            }
        } else {
            Intent type2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            Activity activity2 = getActivity();
            if (activity2 != null) {
                Intrinsics.checkNotNullExpressionValue(activity2, "it");
                if (type2.resolveActivity(activity2.getPackageManager()) != null) {
                    startActivityForResult(type2, 101, null);
                }
            }
        }
    }




    /**
     * Android recreates fragments through a no-argument constructor, so subclasses need one too.
     */
    public AnswerPageFragment() {

    }

    // 101: image picked, 102: photo taken, 103: video picked, 104: video recorded
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Declared once for both picker cases. Only one case runs per call, so each starts from
        // null and a failed query leaves no name.
        String documentName = null;
        Cursor cursor = null;
        // Any result other than RESULT_OK only matters for the two capture codes handled in the
        // else branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Context context = getContext();
                    if (context != null) {
                        // A result with no intent, or an intent with no data URI, ends the case
                        // and adds nothing.
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            ContentResolver contentResolver = context.getContentResolver();
                            // Any failure of the query is only logged and leaves documentName
                            // null, so no comment is added.
                            try {
                                cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                                // Only the first row's DISPLAY_NAME is read. An empty cursor or a
                                // null column leaves documentName null.
                                if (cursor.moveToFirst()) {
                                    if (!cursor.isNull(0)) {
                                        documentName = cursor.getString(0);
                                    }
                                }
                            } catch (Exception e) {
                                Log.w("DocumentFile", "Failed query: " + e);
                            } finally {
                                // The cursor is closed on both paths, whether the query succeeded
                                // or threw.
                                if (cursor != null) cursor.close();
                            }
                            // The display name becomes the local file name. The picked media is
                            // copied there before the comment is added, so the comment refers to
                            // the local copy rather than the content URI.
                            if (documentName != null) {
                                CommentsPresenter presenter = getPresenter();
                                Intrinsics.checkNotNullExpressionValue(documentName, "documentName");
                                // If the presenter finds no extension in the display name, or
                                // createFilePath gives no path, the case ends: nothing is copied
                                // and no comment is added.
                                String extension = presenter.getFileExtension(documentName);
                                if (extension != null) {
                                    String createFilePath = getPresenter().createFilePath(extension);
                                    if (createFilePath != null) {
                                        CommentsPresenter commentsPresenter = getPresenter();
                                        String uriString = uri.toString();
                                        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                                        commentsPresenter.copyUriToFile(uriString, new File(createFilePath));
                                        getPresenter().addComment(CommentType.IMAGE.INSTANCE, createFilePath);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 102:
                    CommentsPresenter commentsPresenter2 = getPresenter();
                    CommentType.IMAGE image = CommentType.IMAGE.INSTANCE;
                    // The camera wrote straight to lastFilePath, so only the path is recorded. A
                    // null path stops the method before addComment.
                    String imagePath = getPresenter().lastFilePath;
                    if (imagePath == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    commentsPresenter2.addComment(image, imagePath);
                    break;
                case 103:
                    // Same steps as case 101, with the same fallbacks, but the copy is added as a
                    // video comment.
                    Context context2 = getContext();
                    if (context2 != null) {
                        Uri uri3 = intent != null ? intent.getData() : null;
                        if (uri3 != null) {
                            ContentResolver contentResolver2 = context2.getContentResolver();
                            try {
                                cursor = contentResolver2.query(uri3, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                                if (cursor.moveToFirst()) {
                                    if (!cursor.isNull(0)) {
                                        documentName = cursor.getString(0);
                                    }
                                }
                            } catch (Exception e2) {
                                Log.w("DocumentFile", "Failed query: " + e2);
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                            if (documentName != null) {
                                CommentsPresenter presenter2 = getPresenter();
                                Intrinsics.checkNotNullExpressionValue(documentName, "documentName");
                                String extension2 = presenter2.getFileExtension(documentName);
                                if (extension2 != null) {
                                    String createFilePath2 = getPresenter().createFilePath(extension2);
                                    if (createFilePath2 != null) {
                                        CommentsPresenter commentsPresenter3 = getPresenter();
                                        String uriString2 = uri3.toString();
                                        Intrinsics.checkNotNullExpressionValue(uriString2, "uri.toString()");
                                        commentsPresenter3.copyUriToFile(uriString2, new File(createFilePath2));
                                        getPresenter().addComment(CommentType.VIDEO.INSTANCE, createFilePath2);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 104:
                    // Same as case 102 for a recorded video: the capture app has already written
                    // to lastFilePath, so no copy is made.
                    CommentsPresenter commentsPresenter4 = getPresenter();
                    CommentType.VIDEO video = CommentType.VIDEO.INSTANCE;
                    String videoPath = getPresenter().lastFilePath;
                    if (videoPath == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    commentsPresenter4.addComment(video, videoPath);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 104 || requestCode == 102) {
            // capture was cancelled: remove the prepared output file
            AppDataRepository repository = getPresenter().getAppDataRepository();
            // Capture cancelled or failed: the file prepared in launchCamera is deleted. Gallery
            // codes prepare no file, so nothing is deleted for them.
            String lastFilePath = getPresenter().lastFilePath;
            if (lastFilePath != null) {
                ((AppDataRepositoryImpl) repository).deleteFile(lastFilePath);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Camera for a photo or video comment; the file is kept in the app's own files, so storage
     * is asked for only where Android still grants it (below 13).
     */
    private boolean ensureCameraPermission(int requestCode) {
        if (!storageDenied()) {
            // Below Android 13, PermissionHelper checks or requests camera and storage together,
            // and its answer is returned as it is.
            return PermissionHelper.INSTANCE.requestCameraAndStorage(this, requestCode);
        }
        // requireContext throws if the fragment is not attached; from Android 13 only CAMERA is
        // checked.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives in onRequestPermissionsResult under this code, and the presenter's
        // onPermissionResult then receives it.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    /** Android 13 and later always deny WRITE_EXTERNAL_STORAGE. */
    private static boolean storageDenied() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** The media child of a page gets the page's question; pages override one of these two. */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        // This runs for each child fragment attached. bind runs before attach, and both do nothing
        // here, so a page that overrides neither leaves its children unchanged.
        bindMediaFragment(childFragment);
        attachMediaFragment(childFragment);
    }

    public void bindMediaFragment(Fragment childFragment) {
    }

    public void attachMediaFragment(Fragment childFragment) {
    }
}
