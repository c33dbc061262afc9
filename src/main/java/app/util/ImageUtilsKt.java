/*
 * Reads an image's width and height from its header without loading pixels, and refuses files that
 * are neither image nor gif by extension.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zendelin.statussaver.utils.Dimensions;

import kotlin._Assertions;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;

public final class ImageUtilsKt {
    public static final Dimensions getImageDimensions(File $this$getImageDimensions) {
        Intrinsics.checkNotNullParameter($this$getImageDimensions, "$this$getImageDimensions");

        if (!FileUtils.isImage($this$getImageDimensions) && !FileUtils.isGif($this$getImageDimensions)) {
            // The check uses the extension only; the file's content is not examined here.
            throw new IllegalArgumentException("File (" + $this$getImageDimensions + ") is not an image or gif");
        } else {
            Dimensions ret = null;

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Only the bounds are decoded, so no bitmap is expected back.
                Bitmap bitmap = BitmapFactory.decodeFile($this$getImageDimensions.getAbsolutePath(), options);
                boolean isBitmapNull = bitmap == null;
                // With Kotlin assertions enabled, a non-null bitmap raises AssertionError. That is
                // an Error, so the catch below, which only takes Exception, lets it through.
                if (_Assertions.ENABLED && !isBitmapNull) {
                    throw new AssertionError("Bitmap is not null");
                }

                // A decode that cannot read the bounds leaves outWidth and outHeight at -1, which
                // gives Dimensions(-1, -1) rather than null.
                ret = new Dimensions(options.outWidth, options.outHeight);
            } catch (Exception exception) {
                Timber.e(exception, "Could not decode file: " + $this$getImageDimensions);
            }

            return ret;
        }
    }
}
