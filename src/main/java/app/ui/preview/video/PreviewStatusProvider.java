/*
 * Supplies a player activity's status by reading the parcelable extra from the intent that
 * launched it. Because it is a no-argument function, it can back a lazy property so that the
 * lookup runs once.
 */
package app.ui.preview.video;

import android.os.Parcelable;

import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.ui.preview.video.VideoPreviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bring in status from Intent
 */
public final class PreviewStatusProvider extends Lambda<Status> implements Function0<Status> {

    public final VideoPreviewActivity activity;

    public PreviewStatusProvider(VideoPreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Status invoke() {
        Parcelable parcelable = this.activity.getIntent().getParcelableExtra("VideoPreviewActivity:args:status");
        if (parcelable != null) {
            // The cast assumes the extra is a Status; any other parcelable stored under this key
            // throws ClassCastException.
            return (Status) parcelable;
        } else {
            // An intent without the extra fails here instead of carrying a null status further.
            throw new IllegalArgumentException("status must not be null");
        }
    }
}
