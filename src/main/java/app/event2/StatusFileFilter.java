/*
 * Stateless FileFilter shared through INSTANCE. It accepts a file only when FileUtils.isMedia
 * classifies it as media.
 */
package app.event2;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class StatusFileFilter implements FileFilter {

    public static final StatusFileFilter INSTANCE = new StatusFileFilter();

    @Override
    public final boolean accept(File it) {
        // A null file throws here before isMedia is reached.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return FileUtils.isMedia(it);
    }
}
