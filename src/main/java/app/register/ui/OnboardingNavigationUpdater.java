/*
 * Switches the onboarding screen's navigation buttons when the shown page changes. Given the new
 * page index as a boxed Number, it first hides the soft keyboard and then sets the visibility of
 * the back, next and skip buttons, which it looks up through the activity's findCachedView.
 * pageCount must be the total number of pages, since the last index is derived from it. It returns
 * Unit, as a Kotlin Function1 must.
 */
package app.register.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import de.solvonix.rate.ui.onboarding.OnboardingActivity;

public final class OnboardingNavigationUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final OnboardingActivity activity;
    /**
     * Total number of pages. With 3 pages, indices 0 and 1 are middle pages and index 2 is the
     * last.
     */
    public final int pageCount;

    public OnboardingNavigationUpdater(OnboardingActivity onboardingActivity, int pageCount) {
        super(1);
        this.activity = onboardingActivity;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; any other type fails this cast.
        int intValue = ((Number) obj).intValue();
        // The keyboard is hidden on every change, so one left open on a page is closed when the
        // page is left.
        ViewHelpers.hideKeyboard(this.activity);
        // Every page but the last shows next and skip; the last one shows only back
        if (intValue < 0 || this.pageCount - 2 < intValue) {
            // Reached for indices outside 0..pageCount-2, but only index pageCount-1 changes
            // anything. A negative or too-large index leaves the buttons as they were: with
            // pageCount 3, index 2 is handled and index 5 is ignored.
            if (intValue == this.pageCount - 1) {
                AppCompatImageButton backButton = (AppCompatImageButton) this.activity.findCachedView(ViewIds.back_btn);
                // Each lookup is null-checked, so a missing button fails here with its id name
                // rather than later.
                Intrinsics.checkNotNullExpressionValue(backButton, "back_btn");
                backButton.setVisibility(View.VISIBLE);
                AppCompatImageButton nextButton = (AppCompatImageButton) this.activity.findCachedView(ViewIds.next_imb);
                Intrinsics.checkNotNullExpressionValue(nextButton, "next_imb");
                nextButton.setVisibility(View.GONE);
                AppCompatButton skipButton = (AppCompatButton) this.activity.findCachedView(ViewIds.skip_btn);
                Intrinsics.checkNotNullExpressionValue(skipButton, "skip_btn");
                skipButton.setVisibility(View.GONE);
            }
        } else {
            AppCompatImageButton backButton = (AppCompatImageButton) this.activity.findCachedView(ViewIds.back_btn);
            Intrinsics.checkNotNullExpressionValue(backButton, "back_btn");
            backButton.setVisibility(View.GONE);
            AppCompatImageButton nextButton = (AppCompatImageButton) this.activity.findCachedView(ViewIds.next_imb);
            Intrinsics.checkNotNullExpressionValue(nextButton, "next_imb");
            nextButton.setVisibility(View.VISIBLE);
            AppCompatButton skipButton = (AppCompatButton) this.activity.findCachedView(ViewIds.skip_btn);
            Intrinsics.checkNotNullExpressionValue(skipButton, "skip_btn");
            skipButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
