/*
 * Glide request listener tied to an image view and a progress view. A successful load makes the
 * image open zoomed on click and hides the progress view. Both callbacks return false, so Glide
 * still delivers the drawable or the error to the target itself.
 */
package de.solvonix.rate.ui.utils.imageLoading;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.glide.ZoomImageClickListener;
import app.ui.extensions.ViewHelpers;

/**
 * Once the image is ready, sets the click listener on [imageView] and updates [progressView].
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
        public final View progressView;
        public final ImageView imageView;

        public ImageLoadListener(View progressView, ImageView imageView) {
            this.progressView = progressView;
            this.imageView = imageView;
        }

        @Override
        public boolean onResourceReady(Drawable source, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            this.imageView.setOnClickListener(ZoomImageClickListener.INSTANCE);
            ViewHelpers.setVisible(this.progressView, false);
            // Returning false lets Glide go on to set the drawable on the target; true would tell
            // Glide the listener consumed the result.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // On failure the progress view stays visible and no click listener is set.
            return false;
        }
    }
