/*
 * Produces the Status an ImagePreviewFragment was created with by reading its arguments bundle
 * under the key newInstance writes; it runs through the fragment's lazy delegate, which keeps the
 * result.
 */
package ui.preview.image;

import android.os.Bundle;

import com.zendelin.statussaver.data.models.Status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusArgumentLazy extends Lambda<Status> implements Function0<Status> {
    public final ImagePreviewFragment fragment;

    public StatusArgumentLazy(ImagePreviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Status invoke() {
        Bundle arguments = this.fragment.getArguments();
        if(arguments != null) {
            Status parcelable = (Status)arguments.getParcelable("ImagePreviewFragment:args:status");
            if(parcelable != null) {
                return parcelable;
            }
        }

        // Missing arguments and a missing status both end here, so either case throws
        // IllegalArgumentException.
        throw (new IllegalArgumentException("args must not be null"));
    }
}
