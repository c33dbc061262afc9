/*
 * Progress bottom sheet for deleting a list of statuses. Companion.newInstance stores the statuses
 * in the fragment arguments, and StatusArgsProvider reads them back lazily. The MainViewModel is
 * also resolved lazily, through ComponentInjector. progressData passes the list to the view
 * model's deleteStatuses, and the base class observes the result, so deleteStatuses is called from
 * onViewCreated each time the view is created.
 */
package app.ui.dialog.progress;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.saving.ProgressState;
import app.ui.dialog.MainViewModel;
import app.ui.dialog.ProgressBottomFragment;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public final class DeleteStatusProgressBottomFragment extends ProgressBottomFragment {
    /**
     * Maps view ids to looked-up views. It is created on first use and emptied when the view is
     * destroyed, so views from an old layout are not returned.
     */
    public HashMap cachedViews;
    public final Lazy mainViewModelDelegate = LazyKt.lazy(new ComponentInjector(this, null, null));
    public final Lazy statusesDelegate = LazyKt.lazy(new StatusArgsProvider(this));

    public static final Companion Companion = new Companion();

    /**
     * This key must match the literal that StatusArgsProvider reads.
     */
    private static final String ARGS_KEY = "DeleteStatusProgressBottomFragment:args:statuses";

    public DeleteStatusProgressBottomFragment() {
        this.setCancelable(false);
    }

    @Override
    public View findCachedView(int viewId) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }

        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View) cachedViews.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // Without a root view, before the view is created or after it is gone, there is
            // nothing to search and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            cachedViews.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    @Override
    public LiveData<ProgressState> progressData() {
        return getMainViewModel().deleteStatuses(getStatuses());
    }

    @Override
    public int detailsStringRes() {
        return R.string.delete_progress_details;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_delete;
    }

    @Override
    public int titleStringRes() {
        return R.string.deleting_status;
    }

    public final MainViewModel getMainViewModel() {
        Lazy _this = mainViewModelDelegate;

        return (MainViewModel) _this.getValue();
    }

    public final List<Status> getStatuses() {
        Lazy _this = statusesDelegate;

        return (List<Status>) _this.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    public static final class Companion {

        public Companion() {
        }

        public final DeleteStatusProgressBottomFragment newInstance(ArrayList<Status> items) {
            DeleteStatusProgressBottomFragment fragment = new DeleteStatusProgressBottomFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(ARGS_KEY, items);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
