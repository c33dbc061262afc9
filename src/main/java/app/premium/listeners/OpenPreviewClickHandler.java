package app.premium.listeners;

import android.view.View;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class OpenPreviewClickHandler extends Lambda implements Function4 {
    public final StatusesListFragment fragment;

    public OpenPreviewClickHandler(StatusesListFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object adapter, Object item, Object position) {
        return this.invoke((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
    }

    /**
     * While any item is selected this returns false, so the click is not handled here and no
     * preview opens.
     */
    public final boolean invoke(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
        boolean handled;
        // The preview only opens while nothing is selected.
        if (this.fragment.selectExtension.getSelections().isEmpty()) {
            this.fragment.openPreview(item);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
