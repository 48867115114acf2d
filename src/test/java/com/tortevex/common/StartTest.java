/*
 * Starts the home activity, prints every visible text on the screen and checks the size of the set
 * list. MainFlowTest reuses texts.
 */
package com.tortevex.common;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.ui.sets.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Starts the program as Android does and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Walks depth-first with parents before children, and keeps only shown TextViews with
     * non-empty text, Buttons included.
     */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // isShown is false when this view or any of its ancestors is not visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    @Test
    public void homeScreenShowsTheSets() {
        // setup drives the activity through create, start and resume, and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sets = activity.findViewById(R.id.recycler_view);
        System.out.println("Home screen of " + activity.getTitle() + ": " + texts(activity.getWindow().getDecorView()));
        // Five items: the four sets plus the promo card at position 4 that MainFlowTest uses.
        assertEquals(5, sets.getAdapter().getItemCount());
    }
}
