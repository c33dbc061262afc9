/*
 * Forwards a tap on the video preview container to the host listener the fragment captured in
 * onAttach, so the host activity decides how to react.
 */
package app.ui.preview.video;

import android.view.View;

import ui.preview.PreviewActivityListener;

public final class ContainerClickListener implements View.OnClickListener {

    public final PreviewVideoFragment fragment;

    public ContainerClickListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewActivityListener viewListener = PreviewVideoFragment.getListener(this.fragment);
        // The listener is null before onAttach has run, and a tap then does nothing.
        if (viewListener != null) {
            viewListener.onPreviewTapped();
        }
    }

}
