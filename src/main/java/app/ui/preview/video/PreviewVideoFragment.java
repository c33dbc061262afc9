/*
 * Shows a video status as a still thumbnail with a play button inside a host activity. The status
 * is read lazily from the arguments that Companion.newInstance writes, and onAttach captures the
 * host as the listener for container taps. onViewCreated attaches the play and container click
 * listeners and loads the thumbnail from the status path with Glide. Views are found through an id
 * cache that onDestroyView empties, so a recreated view is not served views from the destroyed
 * one.
 */
package app.ui.preview.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.core.ViewIds;
import ui.preview.PreviewActivityListener;

import com.bumptech.glide.Glide;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PreviewVideoFragment extends Fragment {

    /**
     * StatusArgumentProvider reads the arguments bundle only on the first getStatus call.
     */
    public final Lazy status$delegate = LazyKt.lazy(new StatusArgumentProvider(this));
    /**
     * Set in onAttach to the host context and read by ContainerClickListener through getListener.
     */
    public PreviewActivityListener listener;
    /**
     * Maps boxed view ids to found views; it is created on the first lookup and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    public static final KProperty[] delegatedProperties;

    public static final Companion Companion = new Companion(null);

    /**
     * Static accessor used by this package's listeners; it returns null before attach.
     */
    public static final PreviewActivityListener getListener(PreviewVideoFragment $this) {
        return $this.listener;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A hit returns at once, while a miss or a cached null falls through to a fresh
        // findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is nothing to search, and
            // nothing gets cached.
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public final Status getStatus() {
        Lazy delegate = this.status$delegate;
        KProperty property = delegatedProperties[0];
        // The first call runs StatusArgumentProvider and keeps its result, so later calls return
        // the same Status.
        return (Status) delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        PreviewActivityListener activityListener;
        if (context instanceof PreviewActivityListener) {
            activityListener = (PreviewActivityListener) context;
        } else {
            activityListener = null;
        }

        PreviewActivityListener attachedListener = activityListener;
        if (activityListener == null) {
            // A host that does not implement the listener fails at attach time; an activity class
            // named X gives "X must implement PreviewActivityListener".
            throw new IllegalStateException(context.getClass().getName() + " must implement PreviewActivityListener");
        } else {
            this.listener = attachedListener;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.preview_video_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((FrameLayout) this.findCachedViewById(ViewIds.videoPreviewPlayButton)).setOnClickListener(new PlayClickListener(this));
        ((FrameLayout) this.findCachedViewById(ViewIds.videoPreviewContainer)).setOnClickListener(new ContainerClickListener(this));
        // Glide.with(this) ties the load to the fragment's lifecycle; getStatus throws
        // IllegalArgumentException if the arguments lack a status.
        Glide.with(this).load(this.getStatus().getPath()).into((ImageView) this.findCachedViewById(ViewIds.videoThumbnailPreview));
    }


    static {
        // Describes the status property for the delegate's KProperty slot at index 0, using the
        // JVM signature of getStatus.
        PropertyReference1Impl statusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreviewVideoFragment.class), "status", "getStatus()Lcom/zendelin/statussaver/data/models/Status;");
        Reflection.property1(statusProperty);
        delegatedProperties = new KProperty[]{statusProperty};
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * getStatus reads the status back from these arguments, so the key here must match
         * StatusArgumentProvider's.
         */
        public PreviewVideoFragment newInstance(Status status) {
            Intrinsics.checkParameterIsNotNull(status, "status");
            PreviewVideoFragment fragment = new PreviewVideoFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("VideoPreviewFragment:args:status", status);
            fragment.setArguments(arguments);
            return fragment;
        }

    }
}
