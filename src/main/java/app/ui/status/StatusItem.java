/*
 * FastAdapter list item for one Status, which it holds as its model. The status timestamp serves
 * as its identifier. Its view holder fills a card with a "new" label, relative time, size,
 * selection overlay, video indicator, Glide preview and an aspect ratio taken from the media
 * dimensions. The minTime and maxTime passed to the constructor decide whether the "new" label
 * shows. Child views are looked up once per holder and cached. The preview load is cleared on
 * unbind so a recycled card stops showing the earlier image.
 */
package app.ui.status;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;
import app.billing.model.MediaType;
import app.util.FileUtils;
import app.util.ViewExtensionsKt;

import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.ModelAbstractItem;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class StatusItem extends ModelAbstractItem<Status, StatusItem.StatusViewHolder> {
    /**
     * FastAdapter tells items apart by this value, so two statuses with the same timestamp share
     * an identifier unless setIdentifier changes one.
     */
    public long timestamp;
    public final int layoutRes;
    /**
     * Thresholds for the "new" label. The value -1 disables either one, as isWithinLimits shows.
     */
    public final long minTime;
    public final long maxTime;
    /**
     * Every StatusItem reports the same resource id as its type, so all of them share one view
     * type and can reuse each other's holders.
     */
    public final int viewType;


    @Override
    public long getIdentifier() {
        return this.timestamp;
    }

    @Override
    public int getType() {
        return this.viewType;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * Overrides the value getIdentifier() returns, which starts as the status timestamp.
     */
    @Override
    public void setIdentifier(long timestamp) { this.timestamp = timestamp;}

    @Override
    public StatusViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new StatusViewHolder(v);
    }

    /**
     * Pass -1 for minTime or maxTime to turn that threshold off.
     */
    public StatusItem(Status status, long minTime, long maxTime) {
        super(status);
        Intrinsics.checkNotNullParameter(status, "status");
        this.minTime = minTime;
        this.maxTime = maxTime;
        // getIdentifier() reports this value until setIdentifier(long) replaces it.
        this.timestamp = status.getTimestamp();
        this.layoutRes = R.layout.status_view_layout;
        this.viewType = R.id.status_view_layout_id;
    }

    public final long getMinTime() {
        return this.minTime;
    }

    public final long getMaxTime() {
        return this.maxTime;
    }

    public final Status getStatus() {
        return this.getModel();
    }

    /**
     * Holds one card's views and binds a StatusItem into them. It keeps a per-holder view cache
     * and one reusable ConstraintSet.
     */
    public static final class StatusViewHolder extends FastAdapter.ViewHolder<StatusItem> {
        public HashMap viewCache;
        public final View rootView;
        public final ConstraintSet constraintSet;

        public View getContainerView() {
            return this.rootView;
        }

        @Override
        public void unbindView(StatusItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Cancels any Glide request on the preview so a recycled view does not receive a late
            // image for the previous status.
            Glide.with((ImageView) this.findCachedView(ViewIds.statusPreview)).clear((ImageView) this.findCachedView(ViewIds.statusPreview));
        }

        @Override
        public void bindView(final StatusItem item, List<?> payloads) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            Status status = item.getStatus();
            TextView newLabel = (TextView)this.findCachedView(ViewIds.newLabel);
            Intrinsics.checkNotNullExpressionValue(newLabel, "newLabel");
            // Shows the label only when lastModified reaches one of the active thresholds.
            ViewExtensionsKt.setVisibleOrGone(newLabel, this.isWithinLimits(item));
            TextView statusTime = (TextView)this.findCachedView(ViewIds.statusTime);
            Intrinsics.checkNotNullExpressionValue(statusTime, "statusTime");
            // The $default form fills in default values for the parameters its mask marks, so only
            // lastModified is really supplied.
            statusTime.setText(FileUtils.getRelativeTimeString$default(status.getLastModified(), 0L, 0, 3, null));
            TextView statusSize = (TextView)this.findCachedView(ViewIds.statusSize);
            Intrinsics.checkNotNullExpressionValue(statusSize, "statusSize");
            statusSize.setText(FileUtils.formatFileSize(status.getSizeInBytes()));
            FrameLayout statusSelectedView = (FrameLayout)this.findCachedView(ViewIds.statusSelectedView);
            Intrinsics.checkNotNullExpressionValue(statusSelectedView, "statusSelectedView");
            // The selection overlay follows FastAdapter's selected state on each bind.
            ViewExtensionsKt.setVisibleOrGone(statusSelectedView, item.isSelected());
            FrameLayout videoPlayIndicatorContainer = (FrameLayout)this.findCachedView(ViewIds.videoPlayIndicatorContainer);
            Intrinsics.checkNotNullExpressionValue(videoPlayIndicatorContainer, "videoPlayIndicatorContainer");
            ViewExtensionsKt.setVisibleOrGone(videoPlayIndicatorContainer, status.getType() == MediaType.VIDEO);

            // Loads the file path at 0.7 of the target size. It skips the disk cache, crops to
            // fill, and shows the image without a fade.
            Glide.with((ImageView)this.findCachedView(ViewIds.statusPreview)).load(status.getPath()).sizeMultiplier(0.7F).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().dontAnimate().into((ImageView)this.findCachedView(ViewIds.statusPreview));
            ConstraintSet set = this.constraintSet;
            // Builds a "width:height" ratio. A status of 1080x1920 gives "1080:1920"; with no
            // dimensions both sides fall back to 1, giving "1:1".
            String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{status.getDimensions() != null ? status.getDimensions().getWidth() : 1, status.getDimensions() != null ? status.getDimensions().getHeight() : 1}, 2));
            Intrinsics.checkNotNullExpressionValue(ratio, "java.lang.String.format(format, *args)");
            // The set copies the layout's current constraints first, so that changing the preview
            // ratio leaves every other constraint as it was before applyTo writes them back.
            set.clone((ConstraintLayout) this.findCachedView(ViewIds.statusConstraints));
            set.setDimensionRatio(R.id.statusPreview, ratio);
            set.applyTo((ConstraintLayout) this.findCachedView(ViewIds.statusConstraints));
        }

        public final boolean isWithinLimits(StatusItem item) {
            // Since && binds tighter than ||, each threshold counts only when it is not -1. Either
            // one is enough. Example: minTime 100, maxTime -1 and lastModified 150 give true;
            // lastModified 50 gives false.
            return item.getMaxTime() != -1L && item.getStatus().getLastModified() >= item.getMaxTime() || item.getMinTime() != -1L && item.getStatus().getLastModified() >= item.getMinTime();
        }

        // Looks up child views by id, caching the results.
        public View findCachedView(int id) {
            // The cache map is created on first use.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View)this.viewCache.get(id);
            if (view == null) {
                View container = this.getContainerView();
                if (container == null) {
                    return null;
                }
                view = container.findViewById(id);
                // A missing id stores null, and get returns null for it, so the search repeats on
                // later calls.
                this.viewCache.put(id, view);
            }
            return view;
        }

        public StatusViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");

            // rootView is the container that findCachedView searches.
            rootView = containerView;
            // One ConstraintSet per holder is reused for every bind.
            this.constraintSet = new ConstraintSet();
        }
    }
}
