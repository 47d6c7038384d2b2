/*
 * Shows the onboarding pages in a ViewPager. The fragment list comes lazily from Koin under the
 * "onboardingFragments" qualifier through FragmentsProvider. onCreate binds the adapter and circle
 * indicator to the pager and gives the skip, next and back buttons OnboardingPagerClickListener
 * with codes 0, 1 and 2. A page-change listener gets the list size so OnboardingNavigationUpdater
 * can update navigation per page.
 */
package de.solvonix.rate.ui.onboarding;

import app.base.BaseActivity;
import app.register.ui.OnboardingNavigationUpdater;
import app.ui.fragment.FragmentListAdapter;
import app.ui.ids.ViewIds;
import app.ui.listener.PageChangeListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import de.solvonix.rate.R;

import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

import org.koin.core.qualifier.StringQualifier;

public final class OnboardingActivity extends BaseActivity {

    public static final KProperty[] delegatedProperties;
    public HashMap cachedViews;
    /**
     * Assigned in the constructor, not inline, because the StringQualifier it needs is built
     * there.
     */
    public final Lazy fragmentsList;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingActivity.class), "fragmentsList", "getFragmentsList()Ljava/util/ArrayList;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public OnboardingActivity() {
        StringQualifier qualifier = new StringQualifier("onboardingFragments");
        fragmentsList = LazyKt.lazy(new FragmentsProvider(this, qualifier, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onboarding_activity);

        ViewPager viewPager = (ViewPager) findCachedView(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");

        viewPager.setAdapter(
                new FragmentListAdapter(getSupportFragmentManager(), getFragmentsList())
        );

        // With the limit equal to the page count, the pager keeps every page alive; for 4
        // fragments the limit is 4, so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(getFragmentsList().size());

        ((CircleIndicator) findCachedView(ViewIds.circlePageIndicator)).setViewPager((ViewPager) findCachedView(ViewIds.viewPager));
        ((AppCompatButton) findCachedView(ViewIds.skip_btn)).setOnClickListener(new OnboardingPagerClickListener(0, this));
        ((AppCompatImageButton) findCachedView(ViewIds.next_imb)).setOnClickListener(new OnboardingPagerClickListener(1, this));
        ((AppCompatImageButton) findCachedView(ViewIds.back_btn)).setOnClickListener(new OnboardingPagerClickListener(2, this));

        int fragmentsListSize = getFragmentsList().size();

        // The size is read once here, so the updater gets a fixed page count even if the list
        // changes later.
        PageChangeListener pageChangeListener = new PageChangeListener(new OnboardingNavigationUpdater(this, fragmentsListSize));
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Same lazy id-to-View cache as in the other activities; a null result is looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    /**
     * The first call triggers the Koin lookup in FragmentsProvider; the result is cast unchecked
     * to an ArrayList of fragments.
     */
    public final ArrayList<Fragment> getFragmentsList() {
        Lazy lazyFragments = this.fragmentsList;
        KProperty property = delegatedProperties[0];
        return (ArrayList) lazyFragments.getValue();
    }
}
