/*
 * Routes a choice from a dialog list callback that receives the dialog, the picked index and the
 * picked text. Index 0 launches the fragment's camera and index 1 opens its gallery, both in the
 * photo or video mode fixed at construction. Any other index does nothing, and every non-throwing
 * call returns Unit.
 */
package app.audio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class CameraDialogCallback extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final AnswerPageFragment fragment;
    /**
     * The mode is passed to both camera and gallery, so one dialog serves photo and video capture.
     */
    public final boolean video;

    public CameraDialogCallback(List items, AnswerPageFragment fragment, boolean video) {
        super(3);
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        int intValue = ((Number) obj2).intValue();

        String str = (String) obj3;
        // A null dialog or null text throws through the Kotlin null-check helper before either
        // action runs.
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (str != null) {
            // 0: camera, 1: gallery
            if (intValue != 0) {
                if (intValue == 1) {
                    this.fragment.openGallery(this.video);
                }
            } else {
                AnswerPageFragment.launchCamera(this.fragment, this.video);
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;
        }
    }
}
