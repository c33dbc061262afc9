/*
 * Shows the saved statuses of one file category as a two-column staggered grid, with swipe
 * refresh, multi-select and deletion. The category comes from arguments written by
 * Companion.newInstance, and TypeArgumentProvider reads it back lazily. observeStatuses subscribes
 * to the view model's LiveData, and StatusesObserver sends each outcome to showStatuses or
 * showError. Those methods fill the ItemAdapter or reveal the empty view. A long press starts an
 * action mode whose menu opens a confirm dialog that hands the selection to
 * DeleteStatusesClickListener. When the resulting progress sheet is dismissed, onProgressDismissed
 * reloads the list.
 */
package app.ui.dialog.progress;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.result.Outcome;
import app.core.ViewIds;
import app.status.error.ErrorDetails;
import app.ui.status.StatusItem;
import app.ui.tabs.FileCategory;
import app.ui.dialog.MainViewModel;
import app.ui.dialog.ProgressBottomFragmentHost;
import app.util.FragmentExtensionsKt;
import app.util.ViewExtensionsKt;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.helpers.ActionModeHelper;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.ui.preview.PreviewActivity;
import com.zendelin.statussaver.ui.preview.PreviewConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements ProgressBottomFragmentHost so a progress sheet can report back through
 * onProgressDismissed.
 */
public final class SavedStatusesListFragment extends Fragment implements ProgressBottomFragmentHost {
    /**
     * Index 0 refers to mainViewModel and index 1 to type. The getters read their entry, but take
     * the value only from the Lazy.
     */
    public static final KProperty[] delegatedProperties;
    public static final SavedStatusesListFragment.Companion Companion;

    /**
     * Assigned in setupRecyclerView, which runs from onViewCreated. Until a view exists this is
     * null, and each new view hierarchy replaces it.
     */
    public ItemAdapter<StatusItem> statusAdapter;

    public FastAdapter<StatusItem> fastAdapter;

    /**
     * Taken from fastAdapter in setupSelection, so fastAdapter must be assigned before that call.
     */
    public SelectExtension<StatusItem> selectExtension;

    /**
     * Read by onPause and SelectedItemClickPredicate, both of which rely on setupRecyclerView
     * having already run.
     */
    public ActionModeHelper<StatusItem> actionModeHelper;

    /**
     * Resolved through ViewModelInjector on the first getMainViewModel call rather than at
     * construction.
     */
    public final Lazy mainViewModelDelegate =
            LazyKt.lazy(new ViewModelInjector(this, null, null));

    /**
     * Parsed from the arguments on the first getType call. TypeArgumentProvider throws if the
     * arguments or the key are missing, so instances must come from Companion.newInstance.
     */
    public final Lazy typeDelegate = LazyKt.lazy(new TypeArgumentProvider(this));
    /**
     * Maps view ids to views found under getView(). It is created on first lookup and emptied in
     * onDestroyView, so views from an old hierarchy are never returned.
     */
    public HashMap findViewCache;
    /**
     * The LiveData currently observed, kept so the next observeStatuses call can detach its
     * observers before subscribing again.
     */
    public LiveData<Outcome<List<Status>>> statuses;

    /**
     * Checks the cache first and falls back to findViewById on the root view, storing whatever
     * that finds.
     */
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // There is no root view before onCreateView or after onDestroyView. In that case
            // return null without caching, so a later call once the view exists still performs the
            // search.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Logs the throwable, then shows the generic error texts in the empty view. The adapter's
     * items are not cleared.
     */
    public final void showError(ErrorDetails errorDetails) {
        Timber.e(errorDetails.getError(), "error fetching statuses");
        String title = this.getString(R.string.error_occurred);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.error_occurred)");
        String body = this.getString(R.string.something_went_wrong);
        Intrinsics.checkExpressionValueIsNotNull(body, "getString(R.string.something_went_wrong)");
        this.showEmptyView(title, body);
    }

    /**
     * Starts PreviewActivity for the tapped status. The config carries the status, the true flag
     * and this fragment's category.
     */
    public final void openPreview(StatusItem item) {
        PreviewConfig config = new PreviewConfig(item.getStatus(), true, this.getType());
        Intent intent = PreviewActivity.intentFactory.createIntent(config, FragmentExtensionsKt.requireCompatActivity(this));
        FragmentExtensionsKt.requireCompatActivity(this).startActivity(intent);
    }

    /**
     * Called on every resume, swipe refresh and progress dismissal. Each call replaces the
     * observer of the call before, tied to this fragment's lifecycle.
     */
    public final void observeStatuses(FileCategory type) {
        // Detaching first keeps only one StatusesObserver live at a time. Otherwise the same or an
        // older LiveData would keep calling showStatuses once for each extra observer.
        if (this.statuses != null) {
            this.statuses.removeObservers(this);
        }
        this.statuses = this.getMainViewModel().getSavedStatusesForFilter(type);
        // With this fragment as lifecycle owner, updates are delivered only while it is at least
        // started and stop when it is destroyed.
        this.statuses.observe(this, new StatusesObserver<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflates without attaching to the container, which only supplies layout params.
        return inflater.inflate(R.layout.saved_statuses_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        LinearLayout emptyView = (LinearLayout) this.findCachedViewById(ViewIds.emptyView);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
        ViewExtensionsKt.makeGone(emptyView);
    }

    /**
     * The first call creates the view model through ViewModelInjector, and later calls return the
     * same instance.
     */
    public final MainViewModel getMainViewModel() {
        Lazy delegate = this.mainViewModelDelegate;
        KProperty property = delegatedProperties[0];
        return (MainViewModel) delegate.getValue();
    }

    /**
     * The first call parses the argument and can throw IllegalArgumentException, and later calls
     * return the cached value.
     */
    public final FileCategory getType() {
        Lazy delegate = this.typeDelegate;
        KProperty property = delegatedProperties[1];
        return (FileCategory) delegate.getValue();
    }

    /**
     * Order matters here. fastAdapter must exist before setupSelection takes its select extension
     * and before ActionModeHelper wraps it. The RecyclerView only receives the adapter after
     * selection and click handling are configured.
     */
    public final void setupRecyclerView() {
        ((SwipeRefreshLayout) this.findCachedViewById(ViewIds.savedStatusesRefreshLayout)).setOnRefreshListener(new RefreshListener(this));
        // Two columns, as set by the argument 2.
        StaggeredGridLayoutManager layoutManager = ViewExtensionsKt.createGridLayoutManager(2);
        this.statusAdapter = new ItemAdapter<>();
        this.fastAdapter = FastAdapter.Companion.with(this.statusAdapter);
        this.setupSelection();
        this.bindAdapterListeners();
        actionModeHelper = new ActionModeHelper<>(fastAdapter, R.menu.saved_status_menu, new SavedStatusesListFragment.ActionModeCallback());
        RecyclerView list = (RecyclerView) this.findCachedViewById(ViewIds.savedStatusesList);
        Intrinsics.checkExpressionValueIsNotNull(list, "savedStatusesList");
        list.setLayoutManager(layoutManager);
        list.setAdapter(this.fastAdapter);
    }

    /**
     * Selection starts on long press and allows multiple items. With select-with-item-update, a
     * row is redrawn when its selected flag changes.
     */
    public final void setupSelection() {
        this.selectExtension = SelectExtensionKt.getSelectExtension(this.fastAdapter);
        SelectExtension<StatusItem> extension = this.selectExtension;
        extension.setSelectable(true);
        extension.setMultiSelect(true);
        extension.setSelectOnLongClick(true);
        extension.setSelectWithItemUpdate(true);
        extension.setSelectionListener(new SelectionChangeListener(this));
    }

    /**
     * The pre-click hook runs before the click listener. When SelectedItemClickPredicate returns
     * true, the tap is consumed by the action mode and the click listener is skipped. Long presses
     * go first to ActionModeLongClickPredicate.
     */
    public final void bindAdapterListeners() {
        this.fastAdapter.setOnPreClickListener(new SelectedItemClickPredicate(this));
        this.fastAdapter.setOnClickListener(new OpenPreviewClickPredicate(this));
        this.fastAdapter.setOnPreLongClickListener(new ActionModeLongClickPredicate(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.observeStatuses(this.getType());
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionMode actionMode = actionModeHelper.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onProgressDismissed(String caller) {
        Timber.d(caller + " was dismissed");
        this.observeStatuses(this.getType());
    }

    /**
     * Sets both texts and makes the empty view visible. It leaves the adapter alone, so each
     * caller decides what the list holds.
     */
    public final void showEmptyView(String title, String body) {
        TextView text = (TextView) this.findCachedViewById(ViewIds.emptyViewTextTitle);
        Intrinsics.checkExpressionValueIsNotNull(text, "emptyViewTextTitle");
        text.setText(title);
        text = (TextView) this.findCachedViewById(ViewIds.emptyViewTextBody);
        Intrinsics.checkExpressionValueIsNotNull(text, "emptyViewTextBody");
        text.setText(body);
        LinearLayout emptyView = (LinearLayout) this.findCachedViewById(ViewIds.emptyView);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
        ViewExtensionsKt.makeVisible(emptyView);
    }

    /**
     * A non-empty list hides the empty view and wraps each Status in a StatusItem, passing -1 for
     * both long arguments. An empty list shows the no-saved-items message and uses an empty list.
     * Either way, the whole list goes to the adapter in one call.
     */
    public final void showStatuses(List<Status> statuses) {
        List<StatusItem> items;
        ItemAdapter<StatusItem> adapter;
        if (!statuses.isEmpty()) {
            LinearLayout emptyView = (LinearLayout) this.findCachedViewById(ViewIds.emptyView);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
            ViewExtensionsKt.makeGone(emptyView);
            // Presized to the number of statuses, for example 7 statuses give capacity 7.
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statuses, 10));
            for (Status status : statuses) {
                items.add(new StatusItem(status, -1L, -1L));
            }
            adapter = this.statusAdapter;
            if (this.statusAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
            }
        } else {
            String title = this.getString(R.string.no_saved_items);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.no_saved_items)");
            String body = this.getString(R.string.no_saved_statuses_body);
            Intrinsics.checkExpressionValueIsNotNull(body, "getString(R.string.no_saved_statuses_body)");
            this.showEmptyView(title, body);
            adapter = this.statusAdapter;
            if (this.statusAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
            }

            items = CollectionsKt.emptyList();
        }

        // Replaces the whole item list at once, so an update never mixes old and new entries.
        adapter.setNewList(items, false);
    }

    /**
     * Asks before deleting. The Yes button passes the given set to DeleteStatusesClickListener,
     * and the No button only dismisses the dialog.
     */
    public final void confirmDelete(Set<StatusItem> selectedItems) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FragmentExtensionsKt.requireCompatActivity(this));
        builder.setTitle(R.string.are_you_sure);
        builder.setPositiveButton(R.string.yes, new DeleteStatusesClickListener(this, selectedItems));
        builder.setNegativeButton(R.string.no, DismissClickListener.INSTANCE);
        builder.show();
    }

    /**
     * Called from onDestroyView. A null cache means no lookup has run yet, so there is nothing to
     * clear.
     */
    public void clearViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    static {
        // Kotlin metadata for the lazily delegated properties
        KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SavedStatusesListFragment.class), "mainViewModel", "getMainViewModel()Lcom/zendelin/statussaver/ui/main/MainViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SavedStatusesListFragment.class), "type", "getType()Lcom/zendelin/statussaver/ui/adapters/pagers/SavedStatusType;"))};
        delegatedProperties = properties;
        Companion = new SavedStatusesListFragment.Companion(null);
    }

    /**
     * Disables swipe refresh for the life of the action mode, so a pull gesture cannot reload the
     * list while items are selected. It enables it again when the mode is destroyed.
     */
    public final class ActionModeCallback implements ActionMode.Callback {
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) SavedStatusesListFragment.this.findCachedViewById(ViewIds.savedStatusesRefreshLayout);
            refreshLayout.setEnabled(true);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) SavedStatusesListFragment.this.findCachedViewById(ViewIds.savedStatusesRefreshLayout);
            refreshLayout.setEnabled(false);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            SavedStatusesListFragment fragment = SavedStatusesListFragment.this;
            // Any action item, whatever its id, leads to the delete confirmation. The selection is
            // read before mode.finish() ends the action mode.
            fragment.confirmDelete(fragment.selectExtension.getSelectedItems());
            mode.finish();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the category as its enum name under the key that TypeArgumentProvider reads back,
         * so the two key strings must match.
         */
        public final SavedStatusesListFragment newInstance(FileCategory type) {
            SavedStatusesListFragment fragment = new SavedStatusesListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("SavedStatusesListFragment:args:type", type.name());
            fragment.setArguments(arguments);
            return fragment;
        }
    }

}
