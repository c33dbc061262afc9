/*
 * Enumerates the supported source apps, each giving a package name, a status-media folder relative
 * to external storage, and a display name. getDisplayName and getTitle both return that name.
 * isInstalled counts a source as present only when its folder exists and the package manager also
 * finds its package.
 */
package app.saving;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.FileUtils;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum StatusSource {

    WHATS_APP {
        @Override
        public String getPackageName() {
            return "com.whatsapp";
        }

        @Override
        public String getStatusFolder() {
            return "WhatsApp/Media/.Statuses";
        }

        @Override
        public String getName() {
            return "WhatsApp";
        }
    },
    WHATS_APP_BUSINESS {
        @Override
        public String getPackageName() {
            return "com.whatsapp.w4b";
        }

        @Override
        public String getStatusFolder() {
            return "WhatsApp Business/Media/.Statuses";
        }

        @Override
        public String getName() {
            return "WA Business";
        }
    },
    GB_WHATS_APP {
        @Override
        public String getPackageName() {
            return "com.gbwhatsapp";
        }

        @Override
        public String getStatusFolder() {
            return "GBWhatsApp/Media/.Statuses";
        }

        @Override
        public String getName() {
            return "GB WhatsApp";
        }
    };

    public static final Companion Companion = new Companion(null);

    /**
     * Each constant overrides the three abstract getters with fixed strings.
     */
    public abstract String getName();

    public abstract String getPackageName();

    public abstract String getStatusFolder();

    public final int getNotificationId() {
        // Spaces ids 37 apart by declared position, giving 0, 37 and 74, so reordering or
        // inserting constants changes the ids after that point.
        return ordinal() * 37;
    }

    /** The name shown to the user, as {@link #getName()}. */
    public final String getDisplayName() {
        return getName();
    }

    public final String getTitle() {
        return getName();
    }

    public static boolean isInstalled(Context context, StatusSource statusProvider) {
        // Forwards to the Companion instance so static callers run the same check.
        return Companion.isInstalled(context, statusProvider);
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final boolean isInstalled(Context context, StatusSource statusProvider) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(statusProvider, "statusProvider");
            // The folder check runs first, so a missing folder returns false with no package
            // lookup.
            File filePath = FileUtils.toExternalStorageFile(statusProvider.getStatusFolder());
            if (!filePath.exists()) {
                return false;
            }
            try {
                PackageManager pm = context.getPackageManager();
                // Only whether this throws matters: a found package returns true, and
                // NameNotFoundException falls through to false.
                pm.getPackageInfo(statusProvider.getPackageName(), 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            return false;
        }
    }
}
