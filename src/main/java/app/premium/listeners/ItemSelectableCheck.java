/*
 * Pre-long-click check that StatusesListFragment installs on its adapter. It passes the host
 * activity and the pressed position to the action mode helper, and reports whether the helper
 * returned something.
 */
package app.premium.listeners;

import android.view.View;

import app.ui.status.StatusItem;
import app.util.FragmentExtensionsKt;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectableCheck extends Lambda implements Function4 {
    public final StatusesListFragment fragment;

    public ItemSelectableCheck(StatusesListFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object adapter, Object item, Object position) {
        // Casts each argument and unboxes the position through Number before calling the typed
        // overload below.
        return this.invoke((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
    }

    /**
     * The view, adapter and item are ignored, and only the position reaches the helper.
     */
    public final boolean invoke(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
        // The result is true whenever actionModeHelper.onLongClick returns non-null.
        // requireCompatActivity needs the fragment to be attached to an activity.
        return this.fragment.actionModeHelper.onLongClick(FragmentExtensionsKt.requireCompatActivity(this.fragment), position) != null;
    }
}
