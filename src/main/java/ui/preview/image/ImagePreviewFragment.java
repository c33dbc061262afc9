/*
 * Shows one status image in a zoomable PhotoView inside the preview pager. newInstance puts the
 * Status into the arguments bundle, and StatusArgumentLazy reads it back on first use through
 * statusLazy. onAttach requires the host to implement PreviewActivityListener and stores it.
 * onViewCreated wires taps on and around the photo to that listener and has Glide load the status
 * path into the view. Views are looked up through a per-fragment id cache that is cleared when the
 * view is destroyed.
 */
package ui.preview.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.ViewIds;
import ui.preview.PreviewActivityListener;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImagePreviewFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * Reads the status from the arguments on first use and keeps it, so the arguments must already
     * hold it, as newInstance ensures.
     */
    public final Lazy statusLazy = LazyKt.lazy(new StatusArgumentLazy(this));
    /**
     * Null until onAttach; both tap listeners check for null before calling it.
     */
    public PreviewActivityListener listener;

    /**
     * Static accessor through which the tap listener classes reach the listener.
     */
    public static final PreviewActivityListener getListener(ImagePreviewFragment $this) {
        return $this.listener;
    }

    /**
     * Returns a view of the current layout by id and caches the lookup; before the view exists
     * getView is null, and null is returned without caching anything.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Called from onDestroyView so that views from a destroyed layout are not handed out after the
     * view is recreated.
     */
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * The first call runs StatusArgumentLazy; later calls return the same Status, and a missing
     * argument throws IllegalArgumentException.
     */
    public final Status getStatus() {
        Lazy delegate = this.statusLazy;
        KProperty property = $$delegatedProperties[0];
        return (Status)delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked once, at attach time; a host that does not implement the interface
        // fails immediately, with its class name in the message.
        PreviewActivityListener activityListener = !(context instanceof PreviewActivityListener) ? null : (PreviewActivityListener)context;
        if(activityListener == null) {
            throw (new IllegalStateException(context.getClass().getName() + " must implement PreviewActivityListener"));
        } else {
            this.listener = activityListener;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.preview_image_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((PhotoView)this._$_findCachedViewById(ViewIds.imagePreview)).setOnOutsidePhotoTapListener(new OutsidePhotoTapListener(this));
        ((PhotoView)this._$_findCachedViewById(ViewIds.imagePreview)).setOnPhotoTapListener(new PhotoTapListener(this));
        // centerInside fits the whole image inside the view without cropping it.
        Glide.with(this).load(this.getStatus().getPath()).centerInside().into((PhotoView)this._$_findCachedViewById(ViewIds.imagePreview));
    }

    static {
        // Builds the one-entry property table that names status as the property backed by
        // statusLazy.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl statusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImagePreviewFragment.class), "status", "getStatus()Lcom/zendelin/statussaver/data/models/Status;");
        Reflection.property1(statusProperty);
        properties[0] = statusProperty;
        $$delegatedProperties = properties;
    }

    public static final class Companion {
        /**
         * Creates the fragment with the status in its arguments, under the key that
         * StatusArgumentLazy reads back; the two keys must stay identical.
         */
        public final ImagePreviewFragment newInstance(Status status) {
            ImagePreviewFragment f = new ImagePreviewFragment();
            Bundle args = new Bundle();
            args.putParcelable("ImagePreviewFragment:args:status", status);
            f.setArguments(args);
            return f;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
