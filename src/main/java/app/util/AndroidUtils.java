/*
 * Small Android helpers: resolving a color resource, starting another app by the package of a
 * StatusSource with a toast when that fails, an API-level check for Android 8.0, and a check that
 * both storage permissions are held.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.saving.StatusSource;

import androidx.core.content.ContextCompat;

import com.zendelin.statussaver.R;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

public final class AndroidUtils {
    public static final int getColor(Context context, int color) {
        Intrinsics.checkNotNullParameter(context, "$this$color");
        return ContextCompat.getColor(context, color);
    }

    public static final void launchApp(final Activity activity, StatusSource provider) {
        Intrinsics.checkNotNullParameter(activity, "$this$launchApp");
        Intrinsics.checkNotNullParameter(provider, "provider");

        try {
            // getLaunchIntentForPackage returns null when the package offers no launch intent, and
            // the next branch treats that as not installed.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(provider.getPackageName());

            if (launchIntent == null) { // App is not installed
                String message = activity.getString(R.string.app_not_installed, provider.getName());
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.app_n\u2026ed, provider.displayName)");

                ViewExtensionsKt.showToastText$default(activity, message, 0, 2, null);
            } else {
                activity.startActivity(launchIntent);
            }
        } catch (Exception exception) {
            Timber.e(exception, "Couldn't launch " + provider.getPackageName());

            String message = activity.getString(R.string.could_not_launch_app, provider.getName());
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.could\u2026pp, provider.displayName)");

            ViewExtensionsKt.showToastText$default(activity, message, 0, 2, null);
        }
    }

    public static final boolean isOreoOrLater() {
        // Oreo is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static final boolean hasStoragePermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$hasStoragePermissions");

        // True only when both write and read external storage are granted, the same pair that
        // SetupPermissions requests.
        return PermissionUtils.hasSelfPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}
