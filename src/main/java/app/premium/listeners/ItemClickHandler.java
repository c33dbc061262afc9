/*
 * Turns the adapter's generic four-argument callback into a typed pre-click check. The check asks
 * the fragment's action mode helper whether the clicked item's click is handled.
 */
package app.premium.listeners;

import android.view.View;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function4 {
    public final StatusesListFragment fragment;

    public ItemClickHandler(StatusesListFragment fragment) {
        // super(4) gives the Kotlin Lambda base the function's arity.
        super(4);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object adapter, Object item, Object position) {
        // Casts every argument and unboxes the position through Number, so an argument of the
        // wrong type fails with ClassCastException.
        return this.invoke((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
    }

    /**
     * Returns false, meaning not handled, when actionModeHelper.onClick(item) yields null.
     */
    public final boolean invoke(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
        Boolean handled = this.fragment.actionModeHelper.onClick(item);
        return handled != null ? handled.booleanValue() : false;
    }
}
