/*
 * A shared, stateless FileFilter for directory listings that keeps only the files
 * FileUtils.isMedia accepts.
 */
package app.work;

import app.util.FileUtils;
import java.io.File;
import java.io.FileFilter;

public final class StatusFileFilter implements FileFilter {

    public static final StatusFileFilter INSTANCE = new StatusFileFilter();

    @Override
    public final boolean accept(File file) {
        return FileUtils.isMedia(file);
    }
}
