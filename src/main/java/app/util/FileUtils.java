package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateUtils;
import android.webkit.MimeTypeMap;

import e.f.b.r;

import java.io.File;
import java.util.HashMap;

public final class FileUtils {
    public static final e.h.g_2[] delegatedProperties;
    public static final e.e_2 docsExtensions;
    public static final e.e_2 mimeTypeMap;

    /**
     * Attaches the file as EXTRA_STREAM with its MIME type, which is "" when unknown. The
     * read-grant flag lets the receiving app open a content URI.
     */
    public static final Intent createSendIntent(File $this$sendIntent, Context context) {
        e.f.b.h_2.b($this$sendIntent, "$this$sendIntent");
        e.f.b.h_2.b(context, "context");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(getMimeType($this$sendIntent));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final Uri uri;

        // From API 24, a file URI given to another app throws, so a content URI under
        // "<package>.AppFileProvider" is used. That authority must match the declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context appContext = context.getApplicationContext();
            e.f.b.h_2.a(appContext, "context.applicationContext");

            String authority = appContext.getPackageName() + ".AppFileProvider";
            uri = b.i.b.b_2.a(context, authority, $this$sendIntent);
        } else {
            uri = Uri.fromFile($this$sendIntent);
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    public static final File toExternalStorageFile(String $this$createFullInternalStorageFile) {
        e.f.b.h_2.b($this$createFullInternalStorageFile, "$this$createFullInternalStorageFile");

        // The string is a path relative to the external storage root, e.g. "a/b.jpg" becomes
        // <root>/a/b.jpg.
        return new File(Environment.getExternalStorageDirectory(), $this$createFullInternalStorageFile);
    }

    public static final CharSequence getRelativeTimeString(long $this$relativeTimeSpanString, long minResolution, int flags) {
        // The span is measured against TimeUtilsKt.currentTimeMillis(), so past times read as
        // "ago".
        CharSequence charSequence = DateUtils.getRelativeTimeSpanString($this$relativeTimeSpanString, TimeUtilsKt.currentTimeMillis(), minResolution, flags);
        e.f.b.h_2.a(charSequence, "DateUtils.getRelativeTim\u2026tion,\n        flags\n    )");
        return charSequence;
    }

    // Fills in the default arguments selected by the mask bits.
    public static CharSequence getRelativeTimeString$default(long time, long minResolution, int flags, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Mask bit 1 sets minResolution to 1000 ms. Mask bit 2 sets flags to 65536.
            minResolution = 1000L;
        }

        if ((mask & 2) != 0) {
            flags = 65536;
        }

        return getRelativeTimeString(time, minResolution, flags);
    }

    /**
     * Example: 1536 gives floor(log 1536 / log 1024) = 1, so 1536 / 1024 = "1.5 KB". Zero or
     * negative sizes use group 0, e.g. "0.0 B".
     */
    public static final String formatFileSize(final long size) {
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        double digitGroups = Math.floor((Math.max(size, 0L) == 0L ? 0.0D : Math.log(size)) / Math.log(1024.0D));
        double groups = digitGroups;
        double unitCount = (double) units.length;
        Double.isNaN(unitCount);
        // Caps the index at TB, so sizes of 1024 TB and above are still shown in TB.
        digitGroups = Math.min(groups, unitCount - 1.0D);
        double sizeValue = (double) size;
        double divisor = Math.pow(1024.0D, digitGroups);
        Double.isNaN(sizeValue);
        return NumberUtilsKt.roundToDecimals(sizeValue / divisor, 2) + " " + units[(int) digitGroups];
    }

    public static final File toFile(String $this$toFile) {
        e.f.b.h_2.b($this$toFile, "$this$toFile");
        return new File($this$toFile);
    }

    public static final String getMimeType(File $this$mimeType) {
        e.f.b.h_2.b($this$mimeType, "$this$mimeType");

        String mimeType;
        // The custom map is tried first and MimeTypeMap second.
        if ((mimeType = FileUtils.getMimeTypeFast($this$mimeType)) == null) {
            mimeType = FileUtils.getMimeTypeFromExtension(e.e.i_2.a($this$mimeType));
        }

        // Never returns null; callers get "" when neither source knows the file.
        if (mimeType == null) {
            mimeType = "";
        }

        return mimeType;
    }

    public static final String getMimeTypeFast(File file) {
        e.f.b.h_2.b(file, "$this$getMimeTypeFast");
        return (String) getMimeTypeMap().get(e.e.i_2.a(file));
    }

    /**
     * Only MimeTypeMap is consulted here, not the custom map, so types known only to the map are
     * not reported as images.
     */
    public static final boolean isImage(File $this$isImage) {
        e.f.b.h_2.b($this$isImage, "$this$isImage");
        String mimeType = FileUtils.getMimeTypeFromExtension(e.e.i_2.a($this$isImage));
        return mimeType != null ? e.j.j.a(mimeType, "image", false, 2, null) : false;
    }

    public static final boolean isVideo(File $this$isVideo) {
        e.f.b.h_2.b($this$isVideo, "$this$isVideo");
        String mimeType = FileUtils.getMimeTypeFromExtension(e.e.i_2.a($this$isVideo));
        return mimeType != null ? e.j.j.a(mimeType, "video", false, 2, null) : false;
    }

    public static final boolean isGif(File $this$isGif) {
        e.f.b.h_2.b($this$isGif, "$this$isGif");
        String mimeType = FileUtils.getMimeTypeFromExtension(e.e.i_2.a($this$isGif));
        // The comparison against "image/gif" is passed true, unlike the isImage and isVideo calls.
        return mimeType != null ? e.j.j.a(mimeType, "image/gif", true) : false;
    }

    public static final boolean isMedia(File $this$isIGV) {
        e.f.b.h_2.b($this$isIGV, "$this$isIGV");
        // Short-circuits in this order, so isVideo runs only when both image checks fail.
        return isImage($this$isIGV) || isGif($this$isIGV) || isVideo($this$isIGV);
    }

    public static final String getMimeTypeFromExtension(String extension) {
        e.f.b.h_2.b(extension, "extension");
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static final HashMap<String, String> getMimeTypeMap() {
        e.e_2 lazy = mimeTypeMap;
        // Index 1 is mimeTypeMap. It depends on the order of delegatedProperties in the static
        // block.
        e.h.g_2 property = delegatedProperties[1];
        return (HashMap<String, String>) lazy.getValue();
    }

    /**
     * Directories are never deleted and return false. Exceptions are logged and also give false.
     */
    public static final boolean deleteQuietly(File $this$deleteQuietly) {
        e.f.b.h_2.b($this$deleteQuietly, "$this$deleteQuietly");

        boolean isDeleted = false;

        try {
            if (!$this$deleteQuietly.isDirectory()) {
                isDeleted = $this$deleteQuietly.delete();
            }

        } catch (Exception exception) {
            i.a.b_2.a(exception, "ignored file delete exception");
        }

        return isDeleted;
    }

    static {
        e.f.b.l reference = new e.f.b.l(r.a(FileUtils.class, "app_googlePlayRelease"), "docsExtensions", "getDocsExtensions()[Ljava/lang/String;");
        r.a(reference);
        e.h.g_2 docsExtensionsProperty = reference;
        reference = new e.f.b.l(r.a(FileUtils.class, "app_googlePlayRelease"), "mimeTypeMap", "getMimeTypeMap()Ljava/util/HashMap;");
        r.a(reference);
        // Order matters: 0 is docsExtensions and 1 is mimeTypeMap, as getMimeTypeMap reads index
        // 1.
        delegatedProperties = new e.h.g_2[]{docsExtensionsProperty, reference};
        docsExtensions = e.f_2.a(DocsExtensionsProvider.INSTANCE);
        mimeTypeMap = e.f_2.a(MimeTypeMapProvider.INSTANCE);
    }
}
