package com.chauthai.swipereveallayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeRevealLayoutTest {
    private static SwipeRevealLayout layout() {
        SwipeRevealLayout layout = new SwipeRevealLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()), new LayoutParams(100, LayoutParams.MATCH_PARENT));
        layout.addView(new View(layout.getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 50));
        return lay(layout);
    }

    private static SwipeRevealLayout lay(SwipeRevealLayout layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 400, 50);
        return layout;
    }

    private static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 25, 0));
    }

    @Test public void swipeRevealsTheSecondaryViewAndTheHelperClosesIt() {
        SwipeRevealLayout a = layout(), b = layout();
        ViewBinderHelper helper = new ViewBinderHelper();
        helper.setOpenOnlyOne(true);
        helper.bind(a, "1");
        helper.bind(b, "2");
        touch(a, MotionEvent.ACTION_DOWN, 10);
        for (int x = 30; x <= 90; x += 20) touch(a, MotionEvent.ACTION_MOVE, x);
        touch(a, MotionEvent.ACTION_UP, 90);
        assertTrue(a.isOpened());
        b.open(false);
        assertEquals(100, lay(b).getChildAt(1).getLeft());
        assertFalse("only one open", a.isOpened());
        helper.bind(a, "2");
        assertTrue("the state follows the id to the recycled layout", a.isOpened());
        helper.closeLayout("2");
        assertFalse(a.isOpened());
    }
}
