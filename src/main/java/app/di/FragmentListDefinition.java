/*
 * Builds the ordered list of fragments for the onboarding flow: three onboarding pages followed by
 * the registration screen. Koin calls invoke with two arguments, which are ignored here. Each call
 * creates fresh fragment instances inside a new mutable ArrayList.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.register.ui.OnboardingPage1Fragment;
import app.register.ui.OnboardingPage2Fragment;
import app.register.ui.OnboardingPage3Fragment;
import app.register.ui.RegisterFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition creating the list of onboarding fragments.
 */
public final class FragmentListDefinition extends Lambda implements Function2 {
    public static final FragmentListDefinition INSTANCE = new FragmentListDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Fragment[] fragments = {
                new OnboardingPage1Fragment(),
                new OnboardingPage2Fragment(),
                new OnboardingPage3Fragment(),
                new RegisterFragment()
        };
        return fragments.length == 0 ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(fragments));
    }

    public FragmentListDefinition() {
        // Arity 2 matches the two-argument invoke that Function2 requires.
        super(2);
    }
}
