/*
 * FileFilter shared through INSTANCE that accepts only files FileUtils.isVideo reports as video.
 * FileCategory.VIDEOS returns this filter.
 */
package app.ui.tabs;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class VideoFileFilter implements FileFilter {
    public static final VideoFileFilter INSTANCE;

    @Override
    public final boolean accept(File it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A null file throws in the check above. Every other file is judged by isVideo alone.
        return FileUtils.isVideo(it);
    }

    public VideoFileFilter() {
    }

    static {
        INSTANCE = new VideoFileFilter();
    }
}
