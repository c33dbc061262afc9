/*
 * Plays one Status's video file in a VideoView with a MediaController, shaping the view to the
 * width:height ratio held in ratioX and ratioY. The status comes lazily from statusDelegate; the
 * video is loaded from its path in onStart and playback is stopped in onStop, so each return to
 * the foreground reloads it. The static setRatioX, setRatioY and refreshRatio let other classes
 * change the ratio, which reaches the layout only when updateRatio runs; it also runs on every
 * configuration change. Companion.newIntent builds the launching Intent with the status as an
 * extra.
 */
package com.zendelin.statussaver.ui.preview.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zendelin.statussaver.R;
import app.core.ViewIds;
import app.ui.preview.video.PreviewBackClickListener;
import app.ui.preview.video.PreviewStatusProvider;
import app.ui.preview.video.VideoPreparedListener;
import com.zendelin.statussaver.data.models.Status;
import app.util.FileUtils;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VideoPreviewActivity extends AppCompatActivity {
   /**
    * One ConstraintSet reused by every updateRatio call; it is refilled from the layout each time,
    * so nothing stale carries over.
    */
   public final ConstraintSet constraints = new ConstraintSet();
   /**
    * Until setRatioX / setRatioY change it, the video is held square at 1:1.
    */
   public int ratioY = 1;
   /**
    * Width term, the first number in the ratio string.
    */
   public int ratioX = 1;
   public HashMap _$_findViewCache;
   public final Lazy statusDelegate = LazyKt.lazy(new PreviewStatusProvider(this));
   public static final KProperty[] propertyRefs;
   public static final VideoPreviewActivity.Companion Companion;

   /**
    * Caches views by id after the first findViewById; an id that resolves to null is stored as
    * null and looked up again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public View findCachedView(int id) {
      return this._$_findCachedViewById(id);
   }

   public final void updateRatio() {
      ConstraintSet set = this.constraints;
      // Builds the ratio string, e.g. ratioX 16 and ratioY 9 give "16:9".
      String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{this.ratioX, this.ratioY}, 2));
      // Cloning copies the container's current constraints first, so applyTo changes only the
      // video's ratio and keeps the rest of the layout.
      set.clone((ConstraintLayout)this._$_findCachedViewById(ViewIds.videoViewContainer));
      set.setDimensionRatio(R.id.videoView, ratio);
      set.applyTo((ConstraintLayout)this._$_findCachedViewById(ViewIds.videoViewContainer));
   }

   public final Status getStatus() {
      Lazy delegate = this.statusDelegate;
      KProperty property = propertyRefs[0];
      return (Status)delegate.getValue();
   }

   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.updateRatio();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.video_preview_activity_layout);
      ((ImageView)this._$_findCachedViewById(ViewIds.videoPreviewClose)).setOnClickListener(new PreviewBackClickListener(this));
      MediaController mediaController = new MediaController(this);
      mediaController.setMediaPlayer((VideoView)this._$_findCachedViewById(ViewIds.videoView));
      ((VideoView)this._$_findCachedViewById(ViewIds.videoView)).setMediaController(mediaController);
      ((VideoView)this._$_findCachedViewById(ViewIds.videoView)).setOnPreparedListener(new VideoPreparedListener(this));
   }

   @Override
   public void onPause() {
      super.onPause();
      // Below API 24 playback is paused here; from API 24 on it keeps running while paused, when
      // the activity may still be visible in multi-window, and stopVideo in onStop ends it.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         ((VideoView)this._$_findCachedViewById(ViewIds.videoView)).pause();
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      // Loading on every start pairs with stopPlayback in onStop, which releases the player, so
      // the URI has to be set again.
      this.loadVideo();
   }

   @Override
   public void onStop() {
      super.onStop();
      this.stopVideo();
   }

   public final void loadVideo() {
      VideoView videoView = (VideoView)this._$_findCachedViewById(ViewIds.videoView);
      // The status path becomes a File and then a file Uri for the VideoView.
      Uri vidUri = Uri.fromFile(FileUtils.toFile(this.getStatus().getPath()));
      videoView.setVideoURI(vidUri);
   }

   public final void stopVideo() {
      ((VideoView)this._$_findCachedViewById(ViewIds.videoView)).stopPlayback();
   }

   static {
      // Builds the status property reference that getStatus reads, and creates the Companion.
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl statusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPreviewActivity.class), "status", "getStatus()Lcom/zendelin/statussaver/data/models/Status;");
      Reflection.property1(statusProperty);
      properties[0] = statusProperty;
      propertyRefs = properties;
      Companion = new VideoPreviewActivity.Companion(null);
   }

   /**
    * Only stores the value; callers must follow with refreshRatio for the layout to change.
    */
   public static final void setRatioY(VideoPreviewActivity $this, int value) {
      $this.ratioY = value;
   }

   public static final void setRatioX(VideoPreviewActivity $this, int value) {
      $this.ratioX = value;
   }

   public static final void refreshRatio(VideoPreviewActivity $this) {
      $this.updateRatio();
   }

   public static final class Companion {
      public final Intent newIntent(Status status, Context context) {
         Intent intent = new Intent(context, VideoPreviewActivity.class);
         // The Status goes in as a Parcelable extra under this key.
         intent.putExtra("VideoPreviewActivity:args:status", status);
         return intent;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
