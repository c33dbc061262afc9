/*
 * Fragment that shows a tab strip over a view pager whose pages come from
 * FileCategoryPagerAdapter, built with the child fragment manager. setupTabs runs from
 * onViewCreated, after the tabbed_viewpager_fragment layout exists, because it reads both views
 * through the id cache. The cache is cleared in onDestroyView so that a recreated view gets fresh
 * lookups. The fragment also declares that it has an options menu.
 */
package app.ui.dialog.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewIds;
import app.ui.tabs.FileCategoryPagerAdapter;
import app.util.FragmentExtensionsKt;

import com.google.android.material.tabs.TabLayout;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.views.SafeViewPager;

import java.util.HashMap;

import timber.log.Timber;

public final class TabbedViewPagerFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public HashMap cachedViews;

    /**
     * The same lazy id-to-view cache as in the delete progress sheet: it returns null without a
     * root view and retries ids that were not found.
     */
    public View findCachedView(int viewId) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            cachedViews.put(viewId, view);
        }
        return view;
    }

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * The tabs are linked to the pager before the adapter is set, and the TabLayout fills its tabs
     * from the adapter once it is attached. Both views must exist in the layout, because the
     * results are cast and used without null checks.
     */
    public final void setupTabs() {
        ((TabLayout) this.findCachedView(ViewIds.fragmentTabs)).setupWithViewPager((ViewPager) this.findCachedView(ViewIds.fragmentViewPager));
        ((SafeViewPager) this.findCachedView(ViewIds.fragmentViewPager)).setAdapter(new FileCategoryPagerAdapter(FragmentExtensionsKt.requireCompatActivity(this), this.getChildFragmentManager()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment in to options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tabbed_viewpager_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("onViewCreated");
        this.setupTabs();
    }

    public static final class Companion {
        public Companion() {
        }

        public final TabbedViewPagerFragment newInstance() {
            return new TabbedViewPagerFragment();
        }
    }
}
