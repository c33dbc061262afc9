/*
 * Supplies the PreviewConfig that started the preview screen, read from the launching intent's
 * extras under a fixed key, as a no-argument function suited to lazy initialisation.
 */
package ui.preview;

import android.os.Parcelable;

import com.zendelin.statussaver.ui.preview.PreviewActivity;
import com.zendelin.statussaver.ui.preview.PreviewConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewConfigProvider extends Lambda<PreviewConfig> implements Function0<PreviewConfig> {
    public final PreviewActivity activity;

    public PreviewConfigProvider(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PreviewConfig invoke() {
        Parcelable parcelableExtra = this.activity.getIntent().getParcelableExtra("PreviewActivity:args:config");
        // A missing extra throws IllegalArgumentException rather than returning null, so callers
        // never receive a null config.
        if (parcelableExtra == null) {
            throw (new IllegalArgumentException("status must not be null"));
        } else{
            // The cast assumes the extra holds a PreviewConfig; any other Parcelable throws
            // ClassCastException.
            return (PreviewConfig)parcelableExtra;
        }
    }
}
