/*
 * Resolves the fragment's status from the argument bundle written by
 * PreviewVideoFragment.Companion.newInstance; the fragment wraps this in a lazy delegate, so the
 * bundle is read once.
 */
package app.ui.preview.video;

import android.os.Bundle;

import com.zendelin.statussaver.data.models.Status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bring in status from Bundle args
 */
public final class StatusArgumentProvider extends Lambda<Status> implements Function0<Status> {

    public final PreviewVideoFragment fragment;

    public StatusArgumentProvider(PreviewVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final Status invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            // The key must stay identical to the one newInstance writes, otherwise the lookup
            // returns null.
            Status status = (Status) bundle.getParcelable("VideoPreviewFragment:args:status");
            if (status != null) {
                return status;
            }
        }

        // Reached both when no arguments were set and when the bundle lacks the status.
        throw new IllegalArgumentException("args must not be null");
    }
}
