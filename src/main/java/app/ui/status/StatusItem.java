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

import b.g.b.d_2;

import c.b.a.c.b.s;
import c.b.a.c_2;
import c.b.a.k;
import c.i.a.d.b_2;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import e.f.b.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps one Status. minTime and maxTime control the "new" label, and -1 switches off either bound.
 */
public final class StatusItem extends b_2<Status, StatusItem.StatusViewHolder> {
    public long timestamp;
    public final int layoutRes;
    public final long minTime;
    public final long maxTime;
    public final int viewType;


    @Override
    public long a() {
        return this.timestamp;
    }

    @Override
    public int getType() {
        return this.viewType;
    }

    @Override
    public int c() {
        return this.layoutRes;
    }

    /**
     * Overrides the value a() returns, which starts as the status timestamp.
     */
    @Override
    public void a(long timestamp) { this.timestamp = timestamp;}

    @Override
    public StatusViewHolder a(View v) {
        h_2.b(v, "v");
        return new StatusViewHolder(v);
    }

    public StatusItem(Status status, long minTime, long maxTime) {
        super(status);
        h_2.b(status, "status");
        this.minTime = minTime;
        this.maxTime = maxTime;
        // a() reports this value until a(long) replaces it.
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

    public static final class StatusViewHolder extends c.i.a.b_2.c_2<StatusItem> implements f.a.a.a_2 {
        public HashMap viewCache;
        public final View rootView;
        public final d_2 constraintSet;

        @Override
        public View a() {
            return this.rootView;
        }

        @Override
        public void d(StatusItem item) {
            h_2.b(item, "item");
            c_2.a((ImageView) this.findCachedView(ViewIds.statusPreview)).a((ImageView) this.findCachedView(ViewIds.statusPreview));
        }

        @Override
        public void a(final StatusItem item, List<Object> payloads) {
            h_2.b(item, "item");
            h_2.b(payloads, "payloads");
            Status status = item.g();
            TextView newLabel = (TextView)this.findCachedView(ViewIds.newLabel);
            h_2.a(newLabel, "newLabel");
            ViewExtensionsKt.setVisibleOrGone(newLabel, this.isWithinLimits(item));
            TextView statusTime = (TextView)this.findCachedView(ViewIds.statusTime);
            h_2.a(statusTime, "statusTime");
            // Kotlin default-argument call: mask 3 marks the two trailing parameters as defaulted,
            // so 0L and 0 are placeholders.
            statusTime.setText((CharSequence)FileUtils.getRelativeTimeString$default(status.getLastModified(), 0L, 0, 3, null));
            TextView statusSize = (TextView)this.findCachedView(ViewIds.statusSize);
            h_2.a(statusSize, "statusSize");
            statusSize.setText((CharSequence)FileUtils.formatFileSize(status.getSizeInBytes()));
            FrameLayout statusSelectedView = (FrameLayout)this.findCachedView(ViewIds.statusSelectedView);
            h_2.a(statusSelectedView, "statusSelectedView");
            ViewExtensionsKt.setVisibleOrGone(statusSelectedView, item.e());
            FrameLayout videoPlayIndicatorContainer = (FrameLayout)this.findCachedView(ViewIds.videoPlayIndicatorContainer);
            h_2.a(videoPlayIndicatorContainer, "videoPlayIndicatorContainer");
            ViewExtensionsKt.setVisibleOrGone(videoPlayIndicatorContainer, status.getType() == MediaType.VIDEO);

            ((k) ((k) ((k) ((k) c_2.a((ImageView)this.findCachedView(ViewIds.statusPreview)).a(status.getPath()).a(0.7F)).a(s.b)).b()).d()).a((ImageView)this.findCachedView(ViewIds.statusPreview));
            d_2 set = this.constraintSet;
            // Builds "width:height", e.g. 1080x1920 gives "1080:1920". Without dimensions both
            // sides fall back to 1, giving "1:1", so a ratio is always passed.
            String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{status.getDimensions() != null ? status.getDimensions().getWidth() : 1, status.getDimensions() != null ? status.getDimensions().getHeight() : 1}, 2));
            h_2.a(ratio, "java.lang.String.format(format, *args)");
            // constraintSet belongs to this holder and is reused on every bind rather than created
            // per call.
            set.c((ConstraintLayout) StatusItem.StatusViewHolder.this.findCachedView(ViewIds.statusConstraints));
            set.a(R.id.statusPreview, ratio);
            set.a((ConstraintLayout) StatusItem.StatusViewHolder.this.findCachedView(ViewIds.statusConstraints));
        }

        /**
         * True when lastModified reaches either bound that is not -1. With both set, this means
         * lastModified >= the smaller bound. E.g. maxTime 500, minTime -1: 600 gives true, 400
         * gives false.
         */
        public final boolean isWithinLimits(StatusItem item) {
            return item.getMaxTime() != -1L && item.g().getLastModified() >= item.getMaxTime() || item.getMinTime() != -1L && item.g().getLastModified() >= item.getMinTime();
        }

        // Looks up child views by id, caching the results.
        public View findCachedView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // Ids are boxed to Integer keys in the raw map.
            View view = (View)this.viewCache.get(id);
            if (view == null) {
                View container = this.a();
                // With no container, nothing is cached and a later call tries again.
                if (container == null) {
                    return null;
                }
                view = container.findViewById(id);
                // A missing id stores null, and the get above treats null as a miss, so that
                // lookup repeats on every call.
                this.viewCache.put(id, view);
            }
            return view;
        }

        public StatusViewHolder(View containerView) {
            super(containerView);
            h_2.b(containerView, "containerView");

            rootView = containerView;
            // One set per holder, shared by every bind of that holder.
            this.constraintSet = new d_2();
        }
    }
}
