/*
 * Static helpers that build a StaggeredGridLayoutManager, show a toast from a string resource or
 * from text, switch a view between visible, invisible and gone, and start or delay-stop a
 * SwipeRefreshLayout's spinner. The $default variants read bit flags in mask, replace each flagged
 * argument with its default, and then call the full method. The resource-id toast resolves its
 * text and hands it to the text toast, and both visibility toggles go through show, hide and gone.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Helpers for layout managers, toasts, view visibility and refresh layouts.
 */
public final class ViewExtensionsKt {

    /**
     * spanCount and orientation go to the constructor; gapStrategy is applied afterwards through
     * setGapStrategy.
     */
    public static final StaggeredGridLayoutManager staggeredLayoutManager(int spanCount, int orientation, int gapStrategy) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
        staggeredGridLayoutManager.setGapStrategy(gapStrategy);
        return staggeredGridLayoutManager;
    }

    // Bits in mask mark the arguments that take their default value.
    public static StaggeredGridLayoutManager staggeredLayoutManager$default(int spanCount, int orientation, int gapStrategy, int mask, Object handler) {
        // Bit 2 stands for the second argument. When it is set, the orientation passed in is
        // ignored and VERTICAL is used. No bit gives spanCount a default, so spanCount is always
        // taken as passed.
        if ((mask & 2) != 0) {
            orientation = StaggeredGridLayoutManager.VERTICAL;
        }
        // Bit 4 stands for the third argument, gapStrategy.
        if ((mask & 4) != 0) {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
        }
        return staggeredLayoutManager(spanCount, orientation, gapStrategy);
    }

    public static final void toast(Context context, int message, int duration) {
        // getString resolves the id against the context's resources and throws
        // Resources.NotFoundException if the id is unknown.
        String string = context.getString(message);
        toast(context, string, duration);
    }

    public static void toast$default(Context context, int message, int duration, int mask, Object handler) {
        // Bit 2 stands for duration, which then falls back to LENGTH_SHORT whatever value was
        // passed.
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        toast(context, message, duration);
    }

    public static final void toast(Context context, String message, int duration) {
        // A new Toast is made on every call and no reference to it is kept, so nothing here can
        // cancel it once shown.
        Toast.makeText(context, message, duration).show();
    }

    public static void toast$default(Context context, String message, int duration, int mask, Object handler) {
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        toast(context, message, duration);
    }

    public static final void gone(View view) {
        // Hidden, taking no layout space.
        view.setVisibility(View.GONE);
    }

    /**
     * False keeps the view's layout space; setVisibleOrGone frees it.
     */
    public static final void setVisibleOrInvisible(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static final void hide(View view) {
        // Hidden, but keeping its layout space.
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            gone(view);
        }
    }

    public static final void startRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        // Showing the spinner this way does not fire the layout's OnRefreshListener; only a user
        // swipe does.
        swipeRefreshLayout.setRefreshing(true);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void stopRefreshDelayed(SwipeRefreshLayout swipeRefreshLayout, long delay) {
        // SwipeRefreshStopRunnable runs on the view's UI thread after delay milliseconds, not at
        // once.
        swipeRefreshLayout.postDelayed(new SwipeRefreshStopRunnable(swipeRefreshLayout), delay);
    }

    // The names the callers use for the helpers above.

    public static final StaggeredGridLayoutManager createGridLayoutManager(int spanCount) {
        // Mask 6 sets bits 2 and 4. The zeros passed for orientation and gapStrategy are therefore
        // discarded, and VERTICAL with GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS is used. Only
        // spanCount comes from the caller.
        return staggeredLayoutManager$default(spanCount, 0, 0, 6, null);
    }

    public static StaggeredGridLayoutManager createGridLayoutManager$default(int spanCount, int orientation, int gapStrategy, int mask, Object handler) {
        return staggeredLayoutManager$default(spanCount, orientation, gapStrategy, mask, handler);
    }

    /**
     * The caller's mask is forwarded, so duration becomes LENGTH_SHORT only when bit 2 is set.
     * With a mask of 0, the given duration is used as is.
     */
    public static void showToastRes(Context context, int message, int duration, int mask, Object handler) {
        toast$default(context, message, duration, mask, handler);
    }

    public static void showToastRes$default(Context context, int message, int duration, int mask, Object handler) {
        toast$default(context, message, duration, mask, handler);
    }

    public static final void showToastText(Context context, String message, int duration) {
        toast(context, message, duration);
    }

    public static void showToastText$default(Context context, String message, int duration, int mask, Object handler) {
        toast$default(context, message, duration, mask, handler);
    }

    public static final void makeVisible(View view) {
        show(view);
    }

    public static final void makeInvisible(View view) {
        hide(view);
    }

    public static final void makeGone(View view) {
        gone(view);
    }

    /**
     * Unlike the $default variants, the delay here has no default and is passed on in
     * milliseconds.
     */
    public static final void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout, long delay) {
        stopRefreshDelayed(swipeRefreshLayout, delay);
    }
}
