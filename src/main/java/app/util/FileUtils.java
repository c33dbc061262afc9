/*
 * Helpers for files and paths: a share intent for a file, paths turned into File objects, readable
 * sizes and relative times, MIME-type classification, and deletion that logs exceptions instead of
 * throwing. getMimeType tries a lazily built extension-to-type HashMap first, then the platform
 * MimeTypeMap, then an empty string. The image, video and gif checks ask MimeTypeMap directly. The
 * static initializer sets up both lazy values and the property references behind them.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import timber.log.Timber;

import java.io.File;
import java.util.HashMap;

public final class FileUtils {
    /**
     * Property references for the two lazy values, in the order docsExtensions then mimeTypeMap;
     * getMimeTypeMap reads index 1.
     */
    public static final KProperty[] delegatedProperties;
    public static final Lazy docsExtensions;
    /**
     * Built on the first getValue from MimeTypeMapProvider. Kotlin's default lazy mode
     * synchronizes that first computation across threads.
     */
    public static final Lazy mimeTypeMap;

    public static final Intent createSendIntent(File $this$sendIntent, Context context) {
        Intrinsics.checkNotNullParameter($this$sendIntent, "$this$sendIntent");
        Intrinsics.checkNotNullParameter(context, "context");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The type may be empty when neither lookup knows the extension, because getMimeType never
        // returns null.
        intent.setType(getMimeType($this$sendIntent));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");

            // The authority is the application package plus ".AppFileProvider", so package a.b
            // gives a.b.AppFileProvider. getUriForFile throws IllegalArgumentException for a file
            // outside the paths that provider exposes.
            String authority = appContext.getPackageName() + ".AppFileProvider";
            uri = FileProvider.getUriForFile(context, authority, $this$sendIntent);
        } else {
            uri = Uri.fromFile($this$sendIntent);
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    public static final File toExternalStorageFile(String $this$createFullInternalStorageFile) {
        Intrinsics.checkNotNullParameter($this$createFullInternalStorageFile, "$this$createFullInternalStorageFile");

        // The string is taken relative to the external storage root, so "Pictures/x.jpg" becomes
        // that root plus /Pictures/x.jpg.
        return new File(Environment.getExternalStorageDirectory(), $this$createFullInternalStorageFile);
    }

    public static final CharSequence getRelativeTimeString(long $this$relativeTimeSpanString, long minResolution, int flags) {
        // The time is compared with the current clock from TimeUtilsKt, so the same timestamp
        // reads differently as time passes.
        CharSequence charSequence = DateUtils.getRelativeTimeSpanString($this$relativeTimeSpanString, TimeUtilsKt.currentTimeMillis(), minResolution, flags);
        Intrinsics.checkNotNullExpressionValue(charSequence, "DateUtils.getRelativeTim\u2026tion,\n        flags\n    )");
        return charSequence;
    }

    // Fills in the default arguments selected by the mask bits.
    public static CharSequence getRelativeTimeString$default(long time, long minResolution, int flags, int mask, Object marker) {
        // Mask 1 defaults only minResolution to one second, mask 2 only flags, and mask 3 both;
        // marker is never read.
        if ((mask & 1) != 0) {
            minResolution = DateUtils.SECOND_IN_MILLIS;
        }

        if ((mask & 2) != 0) {
            flags = DateUtils.FORMAT_ABBREV_MONTH;
        }

        return getRelativeTimeString(time, minResolution, flags);
    }

    public static final String formatFileSize(final long size) {
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Counts the powers of 1024 that fit using logarithms: 1536 gives floor(log 1536 / log
        // 1024) = floor(1.06) = 1, which is KB. Zero or negative sizes skip the logarithm and stay
        // in bytes.
        double digitGroups = Math.floor((Math.max(size, 0L) == 0L ? 0.0D : Math.log(size)) / Math.log(1024.0D));
        // Caps the unit at TB, so 2^50 bytes gives 5 groups, capped to 4, and prints as 1024.0 TB.
        digitGroups = Math.min(digitGroups, units.length - 1.0D);
        double divisor = Math.pow(1024.0D, digitGroups);
        // 1536 / 1024 = 1.5, rounded to two places, prints "1.5 KB". A negative size keeps divisor
        // 1, so -5 prints "-5.0 B".
        return NumberUtilsKt.roundToDecimals(size / divisor, 2) + " " + units[(int) digitGroups];
    }

    public static final File toFile(String $this$toFile) {
        Intrinsics.checkNotNullParameter($this$toFile, "$this$toFile");
        return new File($this$toFile);
    }

    /**
     * The saved copy of a status, given the path that the status carries.
     */
    public static final File getSavedFile(String path) {
        return toFile(path);
    }

    public static final String getMimeType(File $this$mimeType) {
        Intrinsics.checkNotNullParameter($this$mimeType, "$this$mimeType");

        String mimeType;
        // The HashMap is tried first, and MimeTypeMap is consulted only when the HashMap has no
        // entry for the extension.
        if ((mimeType = FileUtils.getMimeTypeFast($this$mimeType)) == null) {
            mimeType = FileUtils.getMimeTypeFromExtension(FilesKt.getExtension($this$mimeType));
        }

        if (mimeType == null) {
            mimeType = "";
        }

        return mimeType;
    }

    public static final String getMimeTypeFast(File file) {
        Intrinsics.checkNotNullParameter(file, "$this$getMimeTypeFast");
        // The key is the text after the last dot of the file name, so clip.mp4 uses key mp4.
        // HashMap keys match case-sensitively.
        return (String) getMimeTypeMap().get(FilesKt.getExtension(file));
    }

    public static final boolean isImage(File $this$isImage) {
        Intrinsics.checkNotNullParameter($this$isImage, "$this$isImage");
        String mimeType = FileUtils.getMimeTypeFromExtension(FilesKt.getExtension($this$isImage));
        return mimeType != null ? StringsKt.startsWith(mimeType, "image", false) : false;
    }

    public static final boolean isVideo(File $this$isVideo) {
        Intrinsics.checkNotNullParameter($this$isVideo, "$this$isVideo");
        String mimeType = FileUtils.getMimeTypeFromExtension(FilesKt.getExtension($this$isVideo));
        return mimeType != null ? StringsKt.startsWith(mimeType, "video", false) : false;
    }

    public static final boolean isGif(File $this$isGif) {
        Intrinsics.checkNotNullParameter($this$isGif, "$this$isGif");
        String mimeType = FileUtils.getMimeTypeFromExtension(FilesKt.getExtension($this$isGif));
        // Unlike the prefix checks, this comparison ignores case.
        return mimeType != null ? StringsKt.equals(mimeType, "image/gif", true) : false;
    }

    public static final boolean isMedia(File $this$isIGV) {
        Intrinsics.checkNotNullParameter($this$isIGV, "$this$isIGV");
        // Stops at the first check that returns true, and each check does its own lookup.
        return isImage($this$isIGV) || isGif($this$isIGV) || isVideo($this$isIGV);
    }

    public static final String getMimeTypeFromExtension(String extension) {
        Intrinsics.checkNotNullParameter(extension, "extension");
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static final HashMap<String, String> getMimeTypeMap() {
        Lazy lazy = mimeTypeMap;
        KProperty property = delegatedProperties[1];
        return (HashMap<String, String>) lazy.getValue();
    }

    public static final boolean deleteQuietly(File $this$deleteQuietly) {
        Intrinsics.checkNotNullParameter($this$deleteQuietly, "$this$deleteQuietly");

        boolean isDeleted = false;

        try {
            if (!$this$deleteQuietly.isDirectory()) {
                isDeleted = $this$deleteQuietly.delete();
            }

        } catch (Exception exception) {
            Timber.e(exception, "ignored file delete exception");
        }

        // False covers a directory, a failed delete, or an exception, which is logged instead of
        // thrown.
        return isDeleted;
    }

    static {
        PropertyReference0Impl reference = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(FileUtils.class, "app_googlePlayRelease"), "docsExtensions", "getDocsExtensions()[Ljava/lang/String;");
        Reflection.property0(reference);
        KProperty docsExtensionsProperty = reference;
        reference = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(FileUtils.class, "app_googlePlayRelease"), "mimeTypeMap", "getMimeTypeMap()Ljava/util/HashMap;");
        Reflection.property0(reference);
        delegatedProperties = new KProperty[]{docsExtensionsProperty, reference};
        docsExtensions = LazyKt.lazy(DocsExtensionsProvider.INSTANCE);
        mimeTypeMap = LazyKt.lazy(MimeTypeMapProvider.INSTANCE);
    }
}
