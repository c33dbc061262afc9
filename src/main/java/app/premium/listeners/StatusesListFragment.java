/*
 * Shows the statuses of one StatusSource in a staggered grid, with multi-select and a save action.
 * onViewCreated builds the adapter, the selection extension, the click listeners and the action
 * mode helper. onResume observes the view model's LiveData for the provider and registers for bus
 * events, and onPause unregisters and ends the action mode and snackbar. Each loaded Outcome goes
 * through StatusesObserver to showStatusList or showError. Selected items go to saveStatuses,
 * which opens a progress sheet, and that sheet's dismissal may dispatch an interstitial ad. Views
 * are found through an id cache that onDestroyView clears.
 */
package app.premium.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.billing.result.Outcome;
import app.core.ViewIds;
import app.error.AppNotInstalledException;
import app.event.Action;
import app.event.AdProvider;
import app.event.Handler;
import app.event2.NewStatusEvent;
import app.saving.StatusSource;
import app.status.error.ErrorDetails;
import app.ui.dialog.MainViewModel;
import app.ui.dialog.ProgressBottomFragmentHost;
import app.ui.settings.AppPreferences;
import app.ui.status.StatusItem;
import app.util.FragmentExtensionsKt;
import app.util.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.helpers.ActionModeHelper;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import com.google.android.material.snackbar.Snackbar;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.ui.preview.PreviewActivity;
import com.zendelin.statussaver.ui.preview.PreviewConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Lists statuses, received from a {@link StatusSource}, in a grid.
 *
 * <p>
 *     Selected statuses can be saved through the action mode, a single status can be opened in the preview.
 * </p>
 */
public final class StatusesListFragment extends Fragment implements ProgressBottomFragmentHost {

    /**
     * Each delegate computes its value on the first getValue call from the getters below. The
     * provider argument is therefore read only when getProvider is first used.
     */
    public final Lazy mainViewModel$delegate = LazyKt.lazy(new MainViewModelLazy(this, null, null));
    public final Lazy settingsHelper$delegate = LazyKt.lazy(new SaveStatusViewModelProvider(this, null, null));
    public final Lazy provider$delegate = LazyKt.lazy(new ProviderArgumentLoader(this));

    /**
     * statusAdapter, fastAdapter, actionModeHelper and selectExtension are assigned in
     * setupRecyclerView, called from onViewCreated, and are null before that.
     */
    public ItemAdapter<StatusItem> statusAdapter;
    public FastAdapter<StatusItem> fastAdapter;
    public ActionModeHelper<StatusItem> actionModeHelper;
    public SelectExtension<StatusItem> selectExtension;
    /**
     * Created on first use by showRefreshSnackbar and then reused for every later new-status
     * event.
     */
    public Snackbar snackbar;
    /**
     * Maps view ids to looked-up views; findViewCached fills it and clearViewCache empties it.
     */
    public HashMap viewCache;
    /**
     * The LiveData now being observed. observeStatuses keeps it so it can detach this owner's
     * observers before switching.
     */
    public LiveData<Outcome<List<Status>>> statuses;

    /**
     * onCreateActionMode turns pull-to-refresh off, and only onDestroyActionMode
     * turns it back on.
     */
    public final class ActionModeCallback implements ActionMode.Callback {
        /**
         * Whichever action item was clicked, the whole selection is saved. Finishing the mode then
         * reaches onDestroyActionMode, which turns pull-to-refresh back on.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            StatusesListFragment fragment = StatusesListFragment.this;
            // Hands the set returned by selectExtension.getSelectedItems() to saveStatuses, then
            // calls finish() on the same mode.
            fragment.saveStatuses(fragment.selectExtension.getSelectedItems());
            mode.finish();
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) StatusesListFragment.this.findViewCached(ViewIds.statusesRefreshLayout);
            refreshLayout.setEnabled(false);
            // Returning true lets the action mode start.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) StatusesListFragment.this.findViewCached(ViewIds.statusesRefreshLayout);
            refreshLayout.setEnabled(true);
        }
    }

    /**
     * Arrives on the main thread, only between the register in onResume and the unregister in
     * onPause. Events for another provider are ignored. A matching event only offers a refresh
     * snackbar and does not reload by itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(NewStatusEvent event) {
        if (event.getProvider() == this.getProvider()) {
            Timber.d(this.getProvider() + ": " + event);
            showRefreshSnackbar();
        }
    }

    public static final Companion Companion = new Companion();

    public final void refresh() {
        observeStatuses(getProvider());
    }

    /**
     * Static forwarders, each making a single call on the given fragment.
     */
    public static void refreshStatuses(StatusesListFragment fragment) {
        fragment.refresh();
    }

    public static StatusSource providerOf(StatusesListFragment fragment) {
        return fragment.getProvider();
    }

    public static void observeStatuses(StatusesListFragment fragment, StatusSource provider) {
        fragment.observeStatuses(provider);
    }

    /**
     * The first call creates the view model through its lazy delegate; later calls return the same
     * value.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }

    public final StatusSource getProvider() {
        return (StatusSource) this.provider$delegate.getValue();
    }

    public final AppPreferences getSettingsHelper() {
        return (AppPreferences) this.settingsHelper$delegate.getValue();
    }

    /**
     * A click goes first to the action mode helper. A click that reaches OpenPreviewClickHandler
     * opens the preview only while the selection is empty. A long press hands its position to the
     * helper.
     */
    public final void bindAdapterListeners() {
        this.fastAdapter.setOnPreClickListener(new ItemClickHandler(this));
        this.fastAdapter.setOnClickListener(new OpenPreviewClickHandler(this));
        this.fastAdapter.setOnPreLongClickListener(new ItemSelectableCheck(this));
    }

    public final void setupSelection() {
        this.selectExtension = SelectExtensionKt.getSelectExtension(this.fastAdapter);
        SelectExtension<StatusItem> extension = this.selectExtension;
        // Long-click selection with multi-select lets one long press start a selection that later
        // clicks extend. Select-with-item-update pushes each change to the item's view.
        extension.setSelectable(true);
        extension.setMultiSelect(true);
        extension.setSelectOnLongClick(true);
        extension.setSelectWithItemUpdate(true);
        extension.setSelectionListener(new SelectionListener(this));
    }

    public final void setupRecyclerView() {
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.statusesRefreshLayout)).setOnRefreshListener(new RefreshListener(this));
        StaggeredGridLayoutManager layoutManager = ViewExtensionsKt.createGridLayoutManager$default(2, 0, 0, 6, null);
        this.statusAdapter = new ItemAdapter<>();
        this.fastAdapter = FastAdapter.Companion.with(this.statusAdapter);
        // fastAdapter must exist before these two calls, because both dereference it.
        this.setupSelection();
        this.bindAdapterListeners();
        // Created after the listeners that use it. This works because those handlers read
        // actionModeHelper only when a click arrives, not when they are built.
        this.actionModeHelper = new ActionModeHelper<>(this.fastAdapter, R.menu.status_actions_menu, new ActionModeCallback());
        RecyclerView statusesList = (RecyclerView) this.findViewCached(ViewIds.statusesList);
        statusesList.setLayoutManager(layoutManager);
        statusesList.setAdapter(this.fastAdapter);
    }

    /**
     * Built once and reused for later events. getView() is expected to be non-null here because
     * events arrive only while the fragment is resumed. show() is called only when
     * isShownOrQueued() returns false.
     */
    public final void showRefreshSnackbar() {
        if (this.snackbar == null) {
            View view = getView();
            Snackbar snack = Snackbar.make(view, R.string.snack_refresh_msg, Snackbar.LENGTH_INDEFINITE);
            snack.setAction(R.string.refresh, new RetryClickListener(this));
            this.snackbar = snack;
        }
        Snackbar current = this.snackbar;
        if (current != null && !current.isShownOrQueued()) {
            current.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.statuses_list_fragment, container, false);
    }

    /**
     * Undoes onResume: stops event delivery, calls finish() on any mode from
     * actionModeHelper.getActionMode(), and calls dismiss() on an existing snackbar.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        ActionMode actionMode = this.actionModeHelper.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        }
        Snackbar current = this.snackbar;
        if (current != null) {
            current.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the preview or another app shows fresh
        // data. Listening for new-status events starts only after that.
        this.observeStatuses(this.getProvider());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        LinearLayout emptyView = (LinearLayout) this.findViewCached(ViewIds.emptyView);
        // The empty view starts hidden; showStatusList or showEmptyView set it once data or an
        // error arrives.
        ViewExtensionsKt.makeGone(emptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views of the destroyed hierarchy means the next lookups, after a new
        // view is created, find the new views and not stale ones.
        this.clearViewCache();
    }

    /**
     * The first call for an id looks it up under getView() and stores it; later calls return the
     * stored view. With no view yet it returns null and caches nothing. A null from findViewById
     * is stored, but since get returns null for it, the lookup is simply retried next time.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void openPreview(StatusItem item) {
        PreviewConfig config = new PreviewConfig(item.getStatus(), false, null);
        // Started from the host activity, so the result for request code 101 is delivered to the
        // activity's onActivityResult, not the fragment's.
        FragmentExtensionsKt.requireCompatActivity(this).startActivityForResult(
                PreviewActivity.Companion.createIntent(config, FragmentExtensionsKt.requireCompatActivity(this)), 101);
    }

    /**
     * The fragment is the lifecycle owner. This runs on every resume and on every pull-to-refresh,
     * and each call replaces the observer of the call before.
     */
    public final void observeStatuses(StatusSource provider) {
        // Removes every observer this fragment attached to the previous LiveData. For example, a
        // resume followed by a pull-to-refresh leaves only the second StatusesObserver feeding the
        // list.
        if (this.statuses != null) {
            this.statuses.removeObservers(this);
        }
        this.statuses = this.getMainViewModel().getStatusesForSource(provider);
        this.statuses.observe(this, new StatusesObserver<>(this));
    }

    public final void showError(ErrorDetails errorDetails) {
        Timber.e(errorDetails.getError(), "error fetching statuses");
        // A missing-app error puts the app's name in the body, and every other error gets a
        // generic message. Both cases hide the help and launch buttons.
        if (errorDetails.getError() instanceof AppNotInstalledException) {
            String title = this.getString(R.string.no_statuses);
            String body = this.getString(R.string.app_not_installed, ((AppNotInstalledException) errorDetails.getError()).getAppName());
            this.showEmptyView(title, body, false, null, false, null);
        } else {
            String title = this.getString(R.string.error_occurred);
            String body = this.getString(R.string.something_went_wrong);
            this.showEmptyView(title, body, false, null, false, null);
        }
    }

    public final void showStatusList(List<Status> statuses) {
        // A non-empty list hides the empty view and replaces the adapter contents. Each status
        // becomes a StatusItem carrying the last stop and last refresh times read from settings.
        if (!statuses.isEmpty()) {
            LinearLayout emptyView = (LinearLayout) this.findViewCached(ViewIds.emptyView);
            ViewExtensionsKt.makeGone(emptyView);
            ArrayList<StatusItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statuses, 10));
            for (Status status : statuses) {
                items.add(new StatusItem(status, this.getSettingsHelper().getLastStopTime(), this.getSettingsHelper().getLastRefreshTime()));
            }
            this.statusAdapter.setNewList(items, false);
        } else {
            String title = this.getString(R.string.no_statuses);
            String body = this.getString(R.string.no_statuses_body);
            // An empty result shows a launch button for this provider. It also clears the adapter
            // so items from an earlier load do not stay on screen.
            this.showEmptyView(title, body, false, this.getString(R.string.empty_status_help), true, this.getProvider());
            this.statusAdapter.setNewList(new ArrayList<>(), false);
        }
    }

    /**
     * Each button's listener is set only when that button is shown. provider is dereferenced only
     * when showLaunch is true, so callers pass null otherwise.
     */
    public final void showEmptyView(String title, String body, boolean showHelpButton, String helpMsg, boolean showLaunch, StatusSource provider) {
        TextView titleView = (TextView) this.findViewCached(ViewIds.emptyViewTextTitle);
        titleView.setText(title);
        TextView bodyView = (TextView) this.findViewCached(ViewIds.emptyViewTextBody);
        bodyView.setText(body);
        MaterialButton helpButton = (MaterialButton) this.findViewCached(ViewIds.emptyViewHelpButton);
        ViewExtensionsKt.setVisibleOrInvisible(helpButton, showHelpButton);
        if (showHelpButton) {
            MaterialButton button = (MaterialButton) this.findViewCached(ViewIds.emptyViewHelpButton);
            button.setText(helpMsg);
            ((MaterialButton) this.findViewCached(ViewIds.emptyViewHelpButton)).setOnClickListener(new RefreshClickListener(this));
        }

        MaterialButton launchButton = (MaterialButton) this.findViewCached(ViewIds.emptyViewLaunchAppButton);
        ViewExtensionsKt.setVisibleOrInvisible(launchButton, showLaunch);
        if (showLaunch) {
            MaterialButton button = (MaterialButton) this.findViewCached(ViewIds.emptyViewLaunchAppButton);
            button.setText(this.getString(R.string.launch_app, provider.getTitle()));
            ((MaterialButton) this.findViewCached(ViewIds.emptyViewLaunchAppButton)).setOnClickListener(new LaunchAppClickListener(this, provider));
        }

        LinearLayout emptyView = (LinearLayout) this.findViewCached(ViewIds.emptyView);
        ViewExtensionsKt.makeVisible(emptyView);
    }

    /**
     * Copies the Status out of every selected item into a list and shows a new
     * SaveStatusProgressFragment as a child of this fragment. An empty set still opens the sheet,
     * with an empty list.
     */
    public final void saveStatuses(Set<StatusItem> statuses) {
        SaveStatusProgressFragment.Companion companion = SaveStatusProgressFragment.Companion;
        Collection<Status> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statuses, 10));
        Iterator<StatusItem> iterator = statuses.iterator();
        while (iterator.hasNext()) {
            selected.add(iterator.next().getStatus());
        }
        companion.newInstance(new ArrayList<>(selected)).show(this.getChildFragmentManager(), "SaveStatusProgressBottomFragment");
    }

    @Override
    public void onProgressDismissed(String tag) {
        Timber.d(tag + " progress fragment was dismissed");
        // An ad is dispatched only when an interstitial provider exists and it returns a handler
        // for a Success action; a null at either step skips the ad.
        AdProvider adProvider = AdManager.Companion.getInstance(FragmentExtensionsKt.requireCompatActivity(this)).getInterstitialProvider();
        if (adProvider != null) {
            Handler ad = AdProvider.DefaultImpls.getAdForEvent$default(adProvider, Action.Success.INSTANCE,
                    FragmentExtensionsKt.requireCompatActivity(this), false, 4, null);
            if (ad != null) {
                ad.dispatch();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the provider's enum name under the key ProviderArgumentLoader reads. Kept in the
         * arguments Bundle, the choice survives the fragment being recreated.
         */
        public final StatusesListFragment newInstance(StatusSource provider) {
            StatusesListFragment fragment = new StatusesListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("StatusesListFragment:args:provider", provider.name());
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
