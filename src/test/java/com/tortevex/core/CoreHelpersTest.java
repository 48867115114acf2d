/*
 * Checks three core UI helpers on Robolectric: a progress view laid out at a fixed width, a
 * fragment extension that changes its activity's window flags, and a fade extension on a plain
 * view.
 */
package com.tortevex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.tortevex.core.ui.profile.DayProgressView;
import com.tortevex.core.util.FadeViewExtensionsKt;
import com.tortevex.core.util.FragmentExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Core views and helpers that the program's screens build on. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static void layOut(View view) {
        // Width exactly 100 px and height left to the view, then laid out at the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 100, view.getMeasuredHeight());
    }

    @Test
    public void dayProgressSetAfterLayoutResizesTheBar() {
        DayProgressView day = new DayProgressView(context, null);
        // Laid out once before setProgress and again after it, so the test covers progress set
        // after the first layout.
        layOut(day);
        day.setProgress(0.5f);
        layOut(day);
        int max = context.getResources().getDimensionPixelSize(R.dimen.day_progress_view_max_height);
        // For 0.5 the bar is half the max height, rounded to whole pixels.
        assertEquals(Math.round(max * 0.5f), day.findViewById(R.id.progressView).getHeight());
    }

    @Test
    public void transparentStatusBarMakesTheStatusBarTranslucent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it already has its activity when the
        // extension runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        FragmentExtensionsKt.setStatusBarTransparent(fragment);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }

    @Test
    public void fadingAHiddenViewInShowsItFromTheStart() {
        View view = new View(context);
        view.setAlpha(0f);
        view.setVisibility(View.GONE);
        // Asserted straight after the call, without running the animation: a fade in makes the
        // view visible from its start.
        FadeViewExtensionsKt.animateAlphaAndSetVisibility(view, 1f);
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
