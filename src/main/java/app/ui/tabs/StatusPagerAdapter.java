package app.ui.tabs;

import androidx.fragment.app.Fragment;

import app.saving.StatusSource;
import app.premium.listeners.StatusesListFragment;

import b.m.a.m;
import b.m.a.y;

import e.f.b.h_2;

public final class StatusPagerAdapter extends y {
    public final m fragmentManager;

    @Override
    public int a() {
        // One page per StatusSource constant, in ordinal order.
        return StatusSource.values().length;
    }

    @Override
    public Fragment c(int position) {
        // The same lookup runs twice, once only to produce this log line.
        i.a.b_2.c("found fragment for position=" + this.fragmentManager.a(this.getCategoryLabel(position)));
        // Existing fragments are keyed by package name, while the page title uses getName.
        Fragment fragment = this.fragmentManager.a(this.getCategoryLabel(position));
        return fragment != null ? fragment : StatusesListFragment.Companion.newInstance(this.getCategory(position));
    }

    @Override
    public CharSequence a(int position) {
        return this.getCategoryName(position);
    }

    /**
     * position must be within 0..values().length-1, or the array index throws.
     */
    public final StatusSource getCategory(int position) {
        StatusSource[] sources = StatusSource.values();
        return sources[position];
    }

    public final String getCategoryLabel(int position) {
        return this.getCategory(position).getPackageName();
    }

    public final String getCategoryName(int position) {
        return this.getCategory(position).getName();
    }

    public StatusPagerAdapter(m fm) {
        super(fm, 1);
        h_2.b(fm, "fm");
        this.fragmentManager = fm;
    }
}
