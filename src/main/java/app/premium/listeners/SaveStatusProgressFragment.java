/*
 * Shows progress while a list of statuses is saved, filling in the title, details text, icon and
 * progress source that ProgressBottomFragment asks for. Callers build it with
 * Companion.newInstance, which stores the statuses in the argument bundle. The statuses are read
 * back from that bundle, and MainViewModel is resolved from Koin, each lazily on first use.
 * progressData joins the two by handing the statuses to saveStatuses.
 */
package app.premium.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.saving.ProgressState;
import app.ui.dialog.MainViewModel;
import app.ui.dialog.ProgressBottomFragment;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SaveStatusProgressFragment extends ProgressBottomFragment {
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion = new Companion(null);
    private static final String KEY_ARGS_STATUSES = "SaveStatusProgressBottomFragment:args:statuses";
    public HashMap _$_findViewCache;
    /**
     * Each delegate runs its lambda only on the first getValue and then returns the cached result,
     * so the Koin lookup and the argument read happen once per instance.
     */
    public final Lazy mainViewModel$delegate = LazyKt.lazy(new MainViewModelResolver(this, null, null));
    public final Lazy statuses$delegate = LazyKt.lazy(new StatusesArgumentProvider(this));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key must match the literal that StatusesArgumentProvider reads, or getStatuses
         * throws. Putting the list in the arguments lets it be restored when the system recreates
         * the fragment.
         */
        public final SaveStatusProgressFragment newInstance(ArrayList<Status> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            SaveStatusProgressFragment saveStatusProgressFragment = new SaveStatusProgressFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(SaveStatusProgressFragment.KEY_ARGS_STATUSES, items);
            saveStatusProgressFragment.setArguments(bundle);
            return saveStatusProgressFragment;
        }
    }

    static {
        // The descriptors are stored as mainViewModel and then statuses, matching the indexes 0
        // and 1 that the getters use.
        PropertyReference1Impl mainViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SaveStatusProgressFragment.class), "mainViewModel", "getMainViewModel()Lcom/zendelin/statussaver/ui/main/MainViewModel;");
        Reflection.property1(mainViewModelProperty);
        PropertyReference1Impl statusesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SaveStatusProgressFragment.class), "statuses", "getStatuses()Ljava/util/List;");
        Reflection.property1(statusesProperty);
        $$delegatedProperties = new KProperty[]{mainViewModelProperty, statusesProperty};
    }

    public SaveStatusProgressFragment() {
        // Made non-cancelable at construction, before any dialog exists.
        setCancelable(false);
    }

    @Override
    public View findCachedView(int id) {
        // A null entry counts as a miss and is looked up again. With no view hierarchy yet, null
        // is returned and nothing is cached.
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

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public LiveData<ProgressState> progressData() {
        // The first call resolves both lazies. If the statuses list is missing, an
        // IllegalArgumentException comes from here. Each call starts a new saveStatuses request.
        return getMainViewModel().saveStatuses(getStatuses());
    }

    @Override
    public int detailsStringRes() {
        return R.string.save_progress_details;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_download;
    }

    @Override
    public int titleStringRes() {
        return R.string.saving_status;
    }

    public final MainViewModel getMainViewModel() {
        Lazy delegate = this.mainViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MainViewModel) delegate.getValue();
    }

    public final List<Status> getStatuses() {
        Lazy delegate = this.statuses$delegate;
        KProperty property = $$delegatedProperties[1];
        return (List) delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops a recreated view from being handed views of the destroyed
        // hierarchy.
        clearCachedViews();
    }
}
