/*
 * Moves the ViewPager of an OnboardingActivity in response to clicks. Id 0 jumps to the last page
 * with smooth scrolling, id 1 moves one page forward and id 2 one page back. Other ids throw a
 * NullPointerException.
 */
package de.solvonix.rate.ui.onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public OnboardingPagerClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int i = this.id;
        // For id 0, the last page index is the fragment list size minus one, so 4 onboarding
        // fragments give index 3.
        if (i != 0) {
            if (i == 1) {
                ViewPager viewPager = (ViewPager) ((OnboardingActivity) this.target).findCachedView(ViewIds.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                // Steps are relative to getCurrentItem. For example, from page 2, id 1 goes to
                // page 3 and id 2 goes to page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else if (i == 2) {
                ViewPager viewPager = (ViewPager) ((OnboardingActivity) this.target).findCachedView(ViewIds.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                throw null;
            }
        } else {
            ((ViewPager) ((OnboardingActivity) this.target).findCachedView(ViewIds.viewPager)).setCurrentItem(((OnboardingActivity) this.target).getFragmentsList().size() - 1, true);
        }
    }
}
