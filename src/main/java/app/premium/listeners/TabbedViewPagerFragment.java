/*
 * Hosts a tab strip linked to a pager of status pages. onCreateView inflates the layout, then
 * onViewCreated calls setupTabs. setupTabs finds the TabLayout and SafeViewPager through a
 * per-fragment cache of findViewById results, links the two, and gives the pager a
 * StatusPagerAdapter. The cache is emptied in onDestroyView so that no lookup outlives its view.
 */
package app.premium.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewIds;
import app.ui.tabs.StatusPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.views.SafeViewPager;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class TabbedViewPagerFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TabbedViewPagerFragment newInstance() {
            return new TabbedViewPagerFragment();
        }
    }

    public TabbedViewPagerFragment() {
    }

    /**
     * Returns null when no view exists. A cached null counts as a miss and is looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Must run after the view exists, because otherwise the lookups return null and the not-null
     * checks throw. The tabs are linked before the adapter is set, and setupWithViewPager follows
     * adapter changes, so the tabs fill in once the adapter arrives.
     */
    public final void setupTabs() {
        ((TabLayout) _$_findCachedViewById(ViewIds.fragmentTabs)).setupWithViewPager((SafeViewPager) _$_findCachedViewById(ViewIds.fragmentViewPager));
        ViewPager viewPager = (SafeViewPager) _$_findCachedViewById(ViewIds.fragmentViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "fragmentViewPager");
        // Keeps up to two pages on each side of the current one alive. For example, from page 0,
        // pages 1 and 2 stay created.
        viewPager.setOffscreenPageLimit(2);
        SafeViewPager safeViewPager = (SafeViewPager) _$_findCachedViewById(ViewIds.fragmentViewPager);
        Intrinsics.checkNotNullExpressionValue(safeViewPager, "fragmentViewPager");
        // The child manager makes the pages nested fragments that follow this fragment's
        // lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        safeViewPager.setAdapter(new StatusPagerAdapter(childFragmentManager));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.tabbed_viewpager_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Timber.d("onViewCreated");
        setupTabs();
    }
}
