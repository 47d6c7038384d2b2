/*
 * Gives every subclass horizontal slide transitions: opening another activity slides it in from
 * the right, and going back slides in from the left.
 */
package app.base;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the animation applies to the finish that back navigation triggers.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(intent, "intent"); throw null;
        }
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
