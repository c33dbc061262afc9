/*
 * Applies each ProgressState emitted by a ProgressBottomFragment's LiveData to that fragment's
 * cached views.
 */
package app.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.core.ViewIds;
import app.saving.ProgressState;
import app.util.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import timber.log.Timber;

public final class ProgressObserver<T> implements Observer<ProgressState> {
    public final ProgressBottomFragment fragment;

    public ProgressObserver(ProgressBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ProgressState progress) {
        Timber.d("progress: " + progress);
        TextView progressTextSub = (TextView) this.fragment.findCachedView(ViewIds.progressTextSub);
        // The details string resource is formatted with three arguments in this order: progress,
        // total, failures. For example, a state with progress 3, total 10 and failures 1 passes 3,
        // 10, 1.
        progressTextSub.setText(this.fragment.getString(this.fragment.detailsStringRes(), progress.getProgress(), progress.getTotal(), progress.getFailures()));
        MaterialProgressBar progressBar = (MaterialProgressBar) this.fragment.findCachedView(ViewIds.progressBar);
        // The bar is set directly from the state's percent value.
        progressBar.setProgress(progress.getPercent());
        MaterialButton dismissButton = (MaterialButton) this.fragment.findCachedView(ViewIds.dismissButton);
        // The finished flag drives the dismiss button and done icon one way and the progress icon
        // the opposite way, so the two icons swap when work finishes.
        ViewExtensionsKt.setVisibleOrGone(dismissButton, progress.isFinished());
        ImageView progressIcon = (ImageView) this.fragment.findCachedView(ViewIds.progressIcon);
        ViewExtensionsKt.setVisibleOrGone(progressIcon, !progress.isFinished());
        ImageView doneIcon = (ImageView) this.fragment.findCachedView(ViewIds.doneIcon);
        ViewExtensionsKt.setVisibleOrGone(doneIcon, progress.isFinished());
    }
}
