/*
 * Each invoke builds a new mutable map from a file extension to its MIME type, with INSTANCE as
 * the shared function.
 */
package app.util;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of FileUtils.mimeTypeMap: the MIME types that FileUtils.getMimeTypeFast knows by
 * extension, looked up before MimeTypeMap.
 */
public final class MimeTypeMapProvider extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final MimeTypeMapProvider INSTANCE = new MimeTypeMapProvider();

    public MimeTypeMapProvider() {
        super(0);
    }

    @Override
    public final HashMap<String, String> invoke() {
        HashMap<String, String> map = new HashMap<>();
        // Keys are lowercase and have no dot, and HashMap lookups are case-sensitive, so JPG or
        // .jpg would miss. Both jpg and jpeg map to image/jpeg.
        map.put("jpg", "image/jpeg");
        map.put("jpeg", "image/jpeg");
        map.put("png", "image/png");
        map.put("webp", "image/webp");
        map.put("gif", "image/gif");
        map.put("mp4", "video/mp4");
        map.put("3gp", "video/3gpp");
        map.put("mkv", "video/x-matroska");
        map.put("webm", "video/webm");
        return map;
    }
}
