/*
 * Runnable that turns off the refresh indicator of the held SwipeRefreshLayout when run, so it can
 * be posted for later.
 */
package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshStopRunnable implements Runnable {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshStopRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.layout.setRefreshing(false);
    }
}
