package app.ui.tabs;

import app.util.FileUtils;

import e.f.b.h_2;

import java.io.File;
import java.io.FileFilter;

/**
 * Stateless, so the single INSTANCE is shared; it accepts only FileUtils.isVideo matches.
 */
public final class VideoFileFilter implements FileFilter {
    public static final VideoFileFilter INSTANCE;

    @Override
    public final boolean accept(File it) {
        h_2.a(it, "it");
        return FileUtils.isVideo(it);
    }

    public VideoFileFilter() {
    }

    static {
        INSTANCE = new VideoFileFilter();
    }
}
