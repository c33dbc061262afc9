/*
 * Switches the fragment shown in the activity's navFragmentContainer when a bottom navigation item
 * is picked. Each of the two handled item ids maps to a fixed tag. An existing fragment with that
 * tag is reused from the fragment manager; otherwise a new one is built from the matching
 * TabbedViewPagerFragment companion. The container's content is then replaced under that tag.
 */
package app.ui.dialog;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.ui.dialog.progress.TabbedViewPagerFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        String tag;
        Fragment fragment;
        FragmentTransaction transaction;

        // Any other item id returns false before a transaction is begun, so the navigation view
        // does not show that item as selected.
        switch (item.getItemId()) {
            case R.id.bottom_nav_downloads:
                final String SAVED_FRAGMENT_TAG = "SavedFragment";
                tag = SAVED_FRAGMENT_TAG;
                fragment = activity.getSupportFragmentManager().findFragmentByTag(SAVED_FRAGMENT_TAG);
                transaction = activity.getSupportFragmentManager().beginTransaction();
                if (fragment == null) {
                    fragment = TabbedViewPagerFragment.Companion.newInstance();
                }
                break;
            case R.id.bottom_nav_status:
                final String STATUSES_FRAGMENT_TAG = "StatusesFragment";
                tag = STATUSES_FRAGMENT_TAG;
                fragment = activity.getSupportFragmentManager().findFragmentByTag(STATUSES_FRAGMENT_TAG);
                transaction = activity.getSupportFragmentManager().beginTransaction();
                if (fragment == null) {
                    // The statuses tab builds a TabbedViewPagerFragment from a different package
                    // than the downloads tab, even though both classes have the same simple name.
                    fragment = app.premium.listeners.TabbedViewPagerFragment.Companion.newInstance();
                }
                break;
            default:
                return false;
        }
        // Passing the tag again is what lets the findFragmentByTag lookup above find this fragment
        // on a later selection.
        transaction.replace(R.id.navFragmentContainer, fragment, tag);
        transaction.commit();
        return true;
    }
}
