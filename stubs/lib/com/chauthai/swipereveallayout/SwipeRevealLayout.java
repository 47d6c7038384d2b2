// Small working replacement of swipe-reveal-layout's SwipeRevealLayout (not served here): the first
// child is the secondary view, laid at the drag edge behind the second child, the main view; dragging
// the main view sideways (ViewDragHelper) reveals it, open/close move it. Edge: the layout attribute
// dragEdge (1 = left, the default; 2 = right), read by name.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 1, DRAG_EDGE_RIGHT = 2;
    /**
     * The library reports state through a public SwipeListener set with setSwipeListener; this
     * stub has only this package-private single callback.
     */
    interface OpenListener { void onOpenChanged(boolean opened); }

    private final ViewDragHelper drag;
    private int dragEdge = DRAG_EDGE_LEFT;
    private boolean opened;
    OpenListener openListener;

    public SwipeRevealLayout(Context context) { this(context, null); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only left is told apart: any other value, the library's top and bottom edges included,
        // drags as the right edge does here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("dragEdge".equals(attrs.getAttributeName(i))) dragEdge = attrs.getAttributeIntValue(i, DRAG_EDGE_LEFT);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override public boolean tryCaptureView(View child, int pointerId) { return child == getChildAt(1); }
            @Override public int getViewHorizontalDragRange(View child) { return getChildAt(0).getWidth(); }
            @Override public int clampViewPositionHorizontal(View child, int left, int dx) {
                int w = getChildAt(0).getWidth();
                return dragEdge == DRAG_EDGE_LEFT ? Math.max(0, Math.min(left, w)) : Math.max(-w, Math.min(left, 0));
            }
            @Override public void onViewCaptured(View child, int pointerId) { if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true); }
            @Override public void onViewReleased(View child, float xvel, float yvel) {
                float v = dragEdge == DRAG_EDGE_LEFT ? xvel : -xvel;
                setOpened(v > drag.getMinVelocity() || (v >= -drag.getMinVelocity() && Math.abs(child.getLeft()) > getChildAt(0).getWidth() / 2));
                if (drag.settleCapturedViewAt(target(), child.getTop())) ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    public void open(boolean animation) { move(true, animation); }

    public void close(boolean animation) { move(false, animation); }

    public boolean isOpened() { return opened; }

    private void move(boolean open, boolean animation) {
        setOpened(open);
        View main = getChildAt(1);
        if (animation && main != null && drag.smoothSlideViewTo(main, target(), main.getTop())) ViewCompat.postInvalidateOnAnimation(this);
        else { drag.abort(); requestLayout(); }
    }

    private void setOpened(boolean open) {
        if (open == opened) return;
        opened = open;
        if (openListener != null) openListener.onOpenChanged(open);
    }

    /** Where the main view's left edge stands in the current state. */
    private int target() {
        int w = opened ? getChildAt(0).getMeasuredWidth() : 0;
        return dragEdge == DRAG_EDGE_LEFT ? w : -w;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        View secondary = getChildAt(0), main = getChildAt(1);
        measureChild(main, widthSpec, heightSpec);
        int h = main.getMeasuredHeight();
        measureChild(secondary, widthSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthSpec), h);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = getChildAt(0), main = getChildAt(1);
        int w = secondary.getMeasuredWidth(), x = dragEdge == DRAG_EDGE_LEFT ? 0 : r - l - w;
        secondary.layout(x, 0, x + w, secondary.getMeasuredHeight());
        int left = drag.getViewDragState() == ViewDragHelper.STATE_IDLE ? target() : main.getLeft();
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) { return drag.shouldInterceptTouchEvent(event); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        drag.processTouchEvent(event);
        return true;
    }

    @Override public void computeScroll() {
        if (drag.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
