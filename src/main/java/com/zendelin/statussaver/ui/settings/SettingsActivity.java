/*
 * Shows the settings screen: the activity sets the toolbar as action bar with an up arrow, places
 * a SettingsFragment in the R.id.settings container, and on each onCreate asks the interstitial
 * AdProvider, if there is one, for an ad tied to Action.Dismissed and dispatches it. The fragment
 * inflates root_preferences and, once its view exists, attaches listeners by key to the storage
 * path, notifications and privacy policy entries and sets up the required prefs_ad entry. Choosing
 * the path opens a StorageChooser directory picker; the privacy entry opens a web page through
 * ACTION_VIEW. The ad preference is kept in adViewRef so onDestroy can destroy its ad.
 */
package com.zendelin.statussaver.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.codekidlabs.storagechooser.StorageChooser;

import com.zendelin.statussaver.R;
import app.core.ViewIds;
import app.ads.AdManager;
import com.zendelin.statussaver.ads.AdMobAdPreference;
import app.event.Action;
import app.event.AdProvider;
import app.event.Handler;
import app.event.Placement;
import app.util.FragmentExtensionsKt;
import app.ui.settings.AppPreferences;
import app.ui.settings.LazyKoinProvider;
import app.ui.settings.NotificationToggleListener;
import app.ui.settings.PrefsPathListener;
import app.ui.settings.PrefsPathClickListener;
import app.ui.settings.PrivacyPolicyClickListener;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SettingsActivity extends AppCompatActivity {
   public static final SettingsActivity.Companion Companion = new SettingsActivity.Companion(null);
   public HashMap _$_findViewCache;

   /**
    * Lazy id-to-view cache: the first lookup runs findViewById, later ones read the HashMap, and a
    * null result is looked up again.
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

   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.settings_activity);
      this.setSupportActionBar((Toolbar)this._$_findCachedViewById(ViewIds.toolbar));
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // This runs on every onCreate, so a recreated activity swaps a new fragment in over any
      // restored one.
      transaction.replace(R.id.settings, new SettingsActivity.SettingsFragment());
      transaction.commit();
      ActionBar actionBar = this.getSupportActionBar();
      // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      AdProvider provider = AdManager.Companion.getInstance(this).getInterstitialProvider();
      // With no provider, or no ad for the event, nothing is dispatched.
      if (provider != null) {
         // mask 4 leaves the last argument at its default value
         Handler ad = AdProvider.DefaultImpls.getAdForEvent$default(provider, Action.Dismissed.INSTANCE, this, false, 4, null);
         if (ad != null) {
            ad.dispatch();
         }
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // android.R.id.home is the up arrow; it is routed to onBackPressed, which finishes the
      // activity, and the item counts as handled.
      if (item.getItemId() != android.R.id.home) {
         handled = super.onOptionsItemSelected(item);
      } else {
         this.onBackPressed();
         handled = true;
      }

      return handled;
   }

   public static final class SettingsFragment extends PreferenceFragmentCompat {
      public static final KProperty[] propertyRefs;
      /**
       * Set in onViewCreated and read in onDestroy; stays null if the view was never created.
       */
      public AdMobAdPreference adViewRef;
      public HashMap viewCache;
      /**
       * Resolved once, on the first getSettingsHelper call, through LazyKoinProvider.
       */
      public final Lazy settingsHelper$delegate = LazyKt.lazy(new LazyKoinProvider(this, null, null));

      static {
         // Holds the settingsHelper property reference that getSettingsHelper reads.
         KProperty[] properties = new KProperty[1];
         PropertyReference1Impl helperProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.SettingsFragment.class), "settingsHelper", "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
         Reflection.property1(helperProperty);
         properties[0] = helperProperty;
         propertyRefs = properties;
      }

      /**
       * Static bridges that listener classes call to reach requestPath and openPrivacyPolicy.
       */
      public static final void launchDirectoryPicker(SettingsActivity.SettingsFragment $this) {
         $this.requestPath();
      }

      public static final void launchPrivacyPolicy(SettingsActivity.SettingsFragment $this) {
         $this.openPrivacyPolicy();
      }

      @Override
      public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
         this.setPreferencesFromResource(R.xml.root_preferences, rootKey);
      }

      public void _$_clearFindViewByIdCache() {
         HashMap cache = this.viewCache;
         if (cache != null) {
            cache.clear();
         }
      }

      public final AppPreferences getSettingsHelper() {
         Lazy delegate = this.settingsHelper$delegate;
         KProperty property = propertyRefs[0];
         return (AppPreferences)delegate.getValue();
      }

      /**
       * Builds the picker from StorageChooser.Builder with the host activity, its fragment manager
       * and the settings preferences. The selection result goes to PrefsPathListener.
       */
      public final void requestPath() {
         StorageChooser.Builder builder = new StorageChooser.Builder();
         builder.withActivity(FragmentExtensionsKt.getCompatActivity(this));
         builder.withFragmentManager(FragmentExtensionsKt.getCompatActivity(this).getFragmentManager());
         builder.withMemoryBar(true);
         builder.allowCustomPath(true);
         // The picker accepts a single directory, lets the user type a path or add folders, and
         // lists hidden entries.
         builder.setType("dir");
         builder.disableMultiSelect();
         builder.allowAddFolder(true);
         builder.showHidden(true);
         // The chooser is given the settings helper's preferences object.
         builder.withPreference(this.getSettingsHelper().getPreferences());
         StorageChooser pathPicker = builder.build();
         pathPicker.show();
         pathPicker.setOnSelectListener(new PrefsPathListener(this));
      }

      public final void openPrivacyPolicy() {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_VIEW);
         // Opens the policy page in whatever app handles ACTION_VIEW for this address.
         Uri uri = Uri.parse("https://apps.example/2019/07/29/privacy-policy-2/");
         intent.setData(uri);
         this.startActivity(intent);
      }

      @Override
      public void onDestroy() {
         super.onDestroy();
         // The ad is released when the fragment is destroyed, not when only its view is.
         AdMobAdPreference adPreference = this.adViewRef;
         if (adPreference != null) {
            adPreference.destroyAd();
         }
      }

      @Override
      public void onDestroyView() {
         super.onDestroyView();
         this._$_clearFindViewByIdCache();
      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
         super.onViewCreated(view, savedInstanceState);
         // Keys must match those in root_preferences; a missing optional entry is simply skipped.
         Preference pathPreference = this.findPreference("prefs_path");
         if (pathPreference != null) {
            // The summary shows the currently stored path.
            pathPreference.setSummary(this.getSettingsHelper().getStoragePath());
            pathPreference.setOnPreferenceClickListener(new PrefsPathClickListener(this));
         }

         // The cast requires this entry to be a SwitchPreferenceCompat.
         Preference notificationsPreference = (SwitchPreferenceCompat)this.findPreference("prefs_notifications");
         if (notificationsPreference != null) {
            notificationsPreference.setOnPreferenceChangeListener(new NotificationToggleListener(this));
         }

         Preference policyPreference = this.findPreference("prefs_policy");
         if (policyPreference != null) {
            policyPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
         }

         Preference adPreference = this.findPreference("prefs_ad");
         // prefs_ad is mandatory: a missing entry throws NullPointerException, and any type other
         // than AdMobAdPreference fails the cast below.
         if (adPreference == null) {
            Intrinsics.throwNpe();
         }

         this.adViewRef = (AdMobAdPreference)adPreference;
         // The ad preference is told to use the Overlay placement.
         this.adViewRef.setAdEvent(Placement.Overlay.INSTANCE);
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
