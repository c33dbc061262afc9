/*
 * FileFilter shared through INSTANCE that accepts any file FileUtils.isMedia reports as media.
 * FileCategory.ALL returns this filter.
 */
package app.ui.tabs;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class AnyFileFilter implements FileFilter {
    public static final AnyFileFilter INSTANCE;

    @Override
    public final boolean accept(File it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return FileUtils.isMedia(it);
    }

    public AnyFileFilter() {
    }

    static {
        // Created once during class initialization, then reused by every caller of INSTANCE.
        INSTANCE = new AnyFileFilter();
    }
}
