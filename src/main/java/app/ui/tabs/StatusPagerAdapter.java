/*
 * Pager adapter with one page per StatusSource in declaration order. A position picks the source
 * by ordinal, and the source's display name becomes the tab title. Its package name is the tag
 * used to find an existing fragment. When none has that tag, a new StatusesListFragment is created
 * for the source.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import app.saving.StatusSource;
import app.premium.listeners.StatusesListFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class StatusPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    @Override
    public int getCount() {
        return StatusSource.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // Logs the lookup result, then performs the same lookup again for the return value.
        Timber.i("found fragment for position=" + this.fragmentManager.findFragmentByTag(this.getCategoryLabel(position)));
        Fragment fragment = this.fragmentManager.findFragmentByTag(this.getCategoryLabel(position));
        return fragment != null ? fragment : StatusesListFragment.Companion.newInstance(this.getCategory(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The visible title comes from getName, not from the package name used as the tag.
        return this.getCategoryName(position);
    }

    public final StatusSource getCategory(int position) {
        StatusSource[] sources = StatusSource.values();
        // values() copies the array on each call. A position beyond getCount()-1 throws
        // ArrayIndexOutOfBoundsException.
        return sources[position];
    }

    public final String getCategoryLabel(int position) {
        // Despite the method name, this returns the package name, which serves as the fragment
        // tag.
        return this.getCategory(position).getPackageName();
    }

    public final String getCategoryName(int position) {
        return this.getCategory(position).getName();
    }

    public StatusPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is resumed; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragmentManager = fm;
    }
}
