/*
 * Each invoke returns a new array of eight lowercase document extensions without leading dots.
 * INSTANCE is the shared zero-argument function, and every call gets its own array.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of FileUtils.docsExtensions: the extensions of document files.
 */
public final class DocsExtensionsProvider extends Lambda<String[]> implements Function0<String[]> {
    public static final DocsExtensionsProvider INSTANCE = new DocsExtensionsProvider();

    public DocsExtensionsProvider() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"};
    }
}
