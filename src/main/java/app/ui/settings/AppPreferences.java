/*
 * Wraps a SharedPreferences instance with typed accessors for the first-launch flag, the stop,
 * refresh and scan timestamps, the notification switch and the save folder. The save folder is a
 * stored picker path, with a fallback directory that getSavedStatusDir resolves and creates on
 * external storage. The masked constructor lets callers omit the preferences and use the context's
 * default shared preferences instead.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.util.TimeUtilsKt;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SharedPreferences preferences;

    public AppPreferences(Context context, SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(preferences, "prefs");
        this.context = context;
        this.preferences = preferences;
    }

    // bit 2 of the mask means the preferences argument was omitted and the default ones are used
    public AppPreferences(Context context, SharedPreferences preferences, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 2 ignores the passed preferences, which may then be null, and
        // uses getDefaultPreferences instead.
        this(context, (defaultsMask & 2) != 0 ? getDefaultPreferences(context) : preferences);
    }

    private static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public File getSavedStatusDir() {
        File savedStatusDirectory = new File(Environment.getExternalStorageDirectory(), "Saved Statuses");
        // There are three cases: an existing directory is reused, a missing one is created with
        // mkdir, and a path taken by a plain file falls back to Saved Statuses under the public
        // Downloads directory.
        if (savedStatusDirectory.exists() && savedStatusDirectory.isDirectory()) {
            timber.log.Timber.w("Saved Statuses already exists, using it");
        } else if (!savedStatusDirectory.exists()) {
            timber.log.Timber.w("Saved Statuses doesn't exist, creating it (" + savedStatusDirectory.mkdir() + ")");
        } else {
            savedStatusDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Saved Statuses");
            // mkdirs also creates any missing parent directories.
            savedStatusDirectory.mkdirs();
            timber.log.Timber.i("Using default download dir (" + savedStatusDirectory + ")");
        }

        return savedStatusDirectory;
    }

    public void setLastStopTime(long time) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // apply writes asynchronously, so this setter returns before the value reaches disk.
        editor.putLong("wastatus.prefs.last_stop_time", time)
                .apply();
    }

    public void setFirstLaunch(boolean b) {
        this.preferences.edit()
                .putBoolean("wastatus.prefs.first_launch", b).apply();
    }

    public void setLastRefreshTime(long time) {
        this.preferences.edit()
                .putLong("wastatus.prefs.last_refresh_time", time).apply();
    }

    public boolean needsSetup() {
        // Defaults to true, so setup counts as needed until setFirstLaunch(false) has been stored.
        return this.preferences.getBoolean("wastatus.prefs.first_launch", true);
    }

    public long getLastStopTime() {
        // -1 marks a stop time that was never stored.
        return this.preferences.getLong("wastatus.prefs.last_stop_time", -1L);
    }


    public void setLastScanTime(long time) {
        this.preferences.edit()
                .putLong("wastatus.prefs.last_scan_time", time).commit();
    }

    public long getLastRefreshTime() {
        return this.preferences.getLong("wastatus.prefs.last_refresh_time", -1L);
    }

    public long getLastScanTime() {
        // With no stored value the current time is returned, so a never-scanned state reads as
        // just scanned.
        return this.preferences.getLong("wastatus.prefs.last_scan_time", TimeUtilsKt.currentTimeMillis());
    }

    public boolean isNotificationsEnabled() {
        // Off until the switch preference has been turned on.
        return this.preferences.getBoolean("prefs_notifications", false);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getSaveFolderPath() {
        // Same result as getStoragePath.
        return getStoragePath();
    }

    public String getStoragePath() {
        // The fallback argument is evaluated first, so getSavedStatusDir and its directory
        // creation run even when a path is already stored.
        String path = this.preferences.getString("storage_chooser_path", getSavedStatusDir().getAbsolutePath());
        if (path == null) {
            // A null result throws a NullPointerException through Intrinsics.throwNpe; the throw
            // below is never reached.
            Intrinsics.throwNpe();
            throw null;
        }
        return path;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
