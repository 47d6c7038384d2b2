/*
 * Adapts a Kotlin function to ViewPager's page-change callbacks and forwards only selections;
 * scroll and scroll-state events keep the empty defaults of SimpleOnPageChangeListener.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

/**
 * Hands the index of each newly selected page to the given function.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final Function1<? super Integer, ?> onPageSelected;

    public PageChangeListener(Function1<? super Integer, ?> onPageSelected) {
        this.onPageSelected = onPageSelected;
    }

    @Override
    public void onPageSelected(int position) {
        // The int position is boxed to Integer for the generic function, and whatever the function
        // returns is ignored.
        onPageSelected.invoke(position);
    }
}
