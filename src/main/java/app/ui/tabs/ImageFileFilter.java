/*
 * FileFilter shared through INSTANCE that accepts still images and GIFs. FileCategory.IMAGES
 * returns this filter.
 */
package app.ui.tabs;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
    public static final ImageFileFilter INSTANCE;

    @Override
    public final boolean accept(File it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // GIFs are checked separately, and a file passes when either check accepts it.
        return FileUtils.isImage(it) || FileUtils.isGif(it);
    }

    public ImageFileFilter() {
    }

    static {
        INSTANCE = new ImageFileFilter();
    }
}
