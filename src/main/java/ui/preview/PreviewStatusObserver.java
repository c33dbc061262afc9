/*
 * Reacts to each loading outcome of the status list behind the preview pager. While the list is
 * loading it shows the progress bar. On success it hands the list to the pager adapter and jumps
 * to the status the screen was opened for. On failure it hides the progress bar, shows an error
 * toast and leaves the screen.
 */
package ui.preview;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewIds;
import app.billing.result.Outcome;
import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.ui.preview.PreviewActivity;
import com.zendelin.statussaver.views.SafeViewPager;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreviewStatusObserver<T> implements Observer<Outcome<List<Status>>> {
    public final PreviewActivity activity;

    public PreviewStatusObserver(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Outcome<List<Status>> outcome) {
        // Outcomes of any other type change nothing.
        if (outcome instanceof Outcome.Empty) {
            ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.progressBar);
            ViewExtensionsKt.makeVisible(progressBar);
        } else if (outcome instanceof Outcome.Success) {
            List statuses = (List)((Outcome.Success) outcome).getData();
            // The position is found before the adapter gets the list; indexOf gives -1 if the
            // configured status is not in the list.
            int target = statuses.indexOf(PreviewActivity.configOf(this.activity).getStatus());
            // setStatuses notifies the pager of the new count first, so that setCurrentItem below
            // can reach the target page.
            PreviewActivity.adapterOf(this.activity).setStatuses(CollectionsKt.toMutableList((Collection)statuses));
            ViewPager safeViewPager = (SafeViewPager)this.activity.findViewCached(ViewIds.previewPager);
            safeViewPager.setCurrentItem(target);
            ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.progressBar);
            ViewExtensionsKt.makeGone(progressBar);
        } else if (outcome instanceof Outcome.Failure) {
            ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.progressBar);
            ViewExtensionsKt.makeGone(progressBar);
            ViewExtensionsKt.showToastRes(this.activity, R.string.preview_load_failed, 0, 2, null);
            this.activity.onBackPressed();
        }

    }
}
