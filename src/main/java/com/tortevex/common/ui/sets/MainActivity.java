/*
 * Every screen change goes through show, which replaces whatever fills R.id.fragment_container;
 * only the options menu asks for the change to be stacked. Selecting a tab first empties the back
 * stack, so a stacked Settings or About page never outlives a tab switch. Outside code reads the
 * current screen with getShownFragment, and onPremiumPurchase uses it to reach the sets screen.
 */
package com.tortevex.common.ui.sets;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.common.R;
import com.tortevex.common.ui.about.AboutFragment;
import com.tortevex.common.ui.calendar.CalendarFragment;
import com.tortevex.common.ui.challenges.ChallengesListFragment;
import com.tortevex.common.ui.custom.CustomWorkoutsFragment;
import com.tortevex.common.ui.settings.SettingsFragment;
import com.tortevex.data.ExerciseRepository;

/**
 * The launcher: a bottom navigation whose items open their screen in one fragment container; the
 * overflow menu opens Settings and About in the same container, on the back stack above that screen.
 */
public class MainActivity extends AppCompatActivity {

    private BottomNavigationView mNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mNavigation = findViewById(R.id.bottom_navigation);
        mNavigation.inflateMenu(R.menu.main_navigation);
        // Challenges show only in apps whose repository defines some.
        mNavigation.getMenu().findItem(R.id.nav_challenges)
                .setVisible(ExerciseRepository.getInstance(this).hasChallenges());
        mNavigation.setOnItemSelectedListener(item -> {
            // An immediate inclusive pop with a null name removes every stacked entry before the
            // new tab replaces the container. Back therefore cannot return to a page opened under
            // the previous tab.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            show(createFragment(item.getItemId()), false);
            return true;
        });
        // After recreation the fragment manager restores the shown fragment itself; replacing it
        // here would discard that fragment and its state.
        if (savedInstanceState == null) {
            show(new ExerciseSetsFragment(), false);
        }
    }

    private Fragment createFragment(int itemId) {
        if (itemId == R.id.nav_challenges) {
            return new ChallengesListFragment();
        } else if (itemId == R.id.nav_custom) {
            return new CustomWorkoutsFragment();
        } else if (itemId == R.id.nav_history) {
            return new CalendarFragment();
        }
        // Any unmatched id, including the sets item, falls back to the sets screen.
        return new ExerciseSetsFragment();
    }

    private void show(Fragment fragment, boolean onBackStack) {
        var transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (onBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously and throws if called after the activity has saved its state.
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            show(new SettingsFragment(), true);
            return true;
        } else if (item.getItemId() == R.id.about) {
            show(new AboutFragment(), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Right after a commit that has not yet run, this still returns the previous fragment.
     */
    public Fragment getShownFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Premium was bought: the shown screen drops its locks. */
    public void onPremiumPurchase() {
        Fragment fragment = getShownFragment();
        // Only an ExerciseSetsFragment currently in the container is told. When Settings or About
        // is stacked over it, or another tab is shown, no screen receives the call.
        if (fragment instanceof ExerciseSetsFragment) {
            ((ExerciseSetsFragment) fragment).setPremium(true);
        }
    }
}
