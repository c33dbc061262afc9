package app.ui.tabs;

import app.util.FileUtils;

import e.f.b.h_2;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
    public static final ImageFileFilter INSTANCE;

    @Override
    public final boolean accept(File it) {
        h_2.a(it, "it");
        // GIFs count as images, so IMAGES also shows files that isImage alone would reject.
        return FileUtils.isImage(it) || FileUtils.isGif(it);
    }

    public ImageFileFilter() {
    }

    static {
        INSTANCE = new ImageFileFilter();
    }
}
