/*
 * Pager adapter with one page per FileCategory in declaration order. A position selects the
 * category by ordinal, and the category's label becomes the tab title. The category name is the
 * tag used to find an existing fragment. When none is registered under that tag, a new
 * SavedStatusesListFragment is created for the category.
 */
package app.ui.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.dialog.progress.SavedStatusesListFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FileCategoryPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final FragmentManager fragmentManager;

    @Override
    public int getCount() {
        // The page count always equals the number of categories, so adding a constant adds a page.
        return FileCategory.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a fragment already registered under the category name. Otherwise it builds a new
        // one for that category.
        Fragment it = this.fragmentManager.findFragmentByTag(this.getCategoryName(position));
        return it != null ? it : SavedStatusesListFragment.Companion.newInstance(this.getCategory(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.getCategoryLabel(position);
    }

    public final String getCategoryName(int position) {
        return this.getCategory(position).name();
    }

    public final String getCategoryLabel(int position) {
        return this.getCategory(position).getLabel(this.context);
    }

    public final FileCategory getCategory(int position) {
        // values() returns a fresh array on each call. A position outside 0 to getCount()-1 throws
        // ArrayIndexOutOfBoundsException.
        FileCategory[] categories = FileCategory.values();
        return categories[position];
    }

    public FileCategoryPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible page's fragment reaches RESUMED, while the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
        this.fragmentManager = fm;
    }
}
