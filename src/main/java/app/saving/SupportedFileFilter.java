/*
 * Singleton FileFilter that accepts the files FileUtils.isMedia reports as media, after rejecting
 * a null argument.
 */
package app.saving;

import app.util.FileUtils;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedFileFilter implements FileFilter {
    public static final SupportedFileFilter INSTANCE = new SupportedFileFilter();

    @Override
    public final boolean accept(File file) {
        Intrinsics.checkExpressionValueIsNotNull(file, "it");
        return FileUtils.isMedia(file);
    }
}
