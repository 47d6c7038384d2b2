/*
 * One shared, stateless click listener that switches a view's scale between 1 and 2, reading the
 * current scale to choose the next one.
 */
package app.ui.glide;

import android.view.View;

/**
 * Zooms a loaded question image in on a tap (twice its size) and back out on the next tap.
 */
public final class ZoomImageClickListener implements View.OnClickListener {
    public static final ZoomImageClickListener INSTANCE = new ZoomImageClickListener();

    private ZoomImageClickListener() {
    }

    @Override
    public void onClick(View view) {
        // Any scale above 1 goes back to 1, and 1 or below becomes 2, so a view at 1.5 returns to
        // 1.
        float scale = view.getScaleX() > 1f ? 1f : 2f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
