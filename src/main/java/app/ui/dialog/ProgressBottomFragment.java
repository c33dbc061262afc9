/*
 * Non-cancelable bottom sheet that shows the progress of an operation supplied by a subclass.
 * Subclasses provide the ProgressState LiveData, the icon and strings, and a view cache.
 * onViewCreated fills in the fixed parts and hides the dismiss button, and after that
 * ProgressObserver updates the text, bar and icons on each state change. A host is resolved on
 * attach, from the context or else the parent fragment, and is given the fragment's tag on
 * dismissal.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.core.ViewIds;
import app.saving.ProgressState;
import app.util.ViewExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;

public abstract class ProgressBottomFragment extends BottomSheetDialogFragment {
    public final int doneIconRes = R.drawable.ic_done;
    public ProgressBottomFragmentHost host;

    public abstract void clearCachedViews();

    public abstract int detailsStringRes();

    public abstract LiveData<ProgressState> progressData();

    public abstract int iconRes();

    public abstract int titleStringRes();

    /**
     * Expected to return the view with that id from the fragment's root view. onViewCreated and
     * ProgressObserver cast the result without null checks, so every id they ask for must exist in
     * the layout.
     */
    public abstract View findCachedView(int id);

    public final ProgressBottomFragmentHost parentHost() {
        Fragment parent = this.getParentFragment();
        return (ProgressBottomFragmentHost) (parent instanceof ProgressBottomFragmentHost ? parent : null);
    }

    /**
     * Returns the context only if it implements the host interface; otherwise it returns null.
     */
    public final ProgressBottomFragmentHost activityHost() {
        Context cxt = this.getContext();
        return (ProgressBottomFragmentHost) (cxt instanceof ProgressBottomFragmentHost ? cxt : null);
    }

    public ProgressBottomFragment() {
        this.setCancelable(false);
    }

    /**
     * The host receives this fragment's tag before the base dismiss runs.
     */
    @Override
    public void dismiss() {
        ProgressBottomFragmentHost host = this.host;
        if (host != null) {
            host.onProgressDismissed(this.getTag());
        }
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the activity, or else the parent fragment
        ProgressBottomFragmentHost host = this.activityHost();
        if (host == null) {
            host = this.parentHost();
        }
        // If neither the context nor the parent implements the interface, attaching fails at once
        // instead of leaving host null.
        if (host != null ){
            this.host = host;
        } else {
            throw new RuntimeException("either parent activity or fragment must implement ProgressBottomFragmentHost");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_fragment_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView progressIcon = (ImageView) this.findCachedView(ViewIds.progressIcon);
        progressIcon.setImageResource(this.iconRes());
        ImageView doneIcon = (ImageView) this.findCachedView(ViewIds.doneIcon);
        doneIcon.setImageResource(this.doneIconRes);
        TextView progressTextTitle = (TextView) this.findCachedView(ViewIds.progressTextTitle);
        progressTextTitle.setText(this.getString(this.titleStringRes()));
        MaterialButton dismissButton = (MaterialButton) this.findCachedView(ViewIds.dismissButton);
        // The dismiss button stays invisible until the observer sees a finished state. Together
        // with setCancelable(false), this keeps the sheet open while work is in progress.
        ViewExtensionsKt.makeInvisible(dismissButton);
        dismissButton.setOnClickListener(new DismissButtonListener(this));
        // The fragment itself is the lifecycle owner here, so updates arrive only while the
        // fragment is active.
        this.progressData().observe(this, new ProgressObserver<>(this));
    }
}
