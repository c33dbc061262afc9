/*
 * Enumerates the tabs that FileCategoryPagerAdapter shows. Each constant supplies a localized
 * label and the FileFilter that chooses its files. The adapter picks constants by ordinal and uses
 * name() as the fragment tag, so reordering constants changes tab order and renaming them changes
 * tags.
 */
package app.ui.tabs;

import android.content.Context;

import com.zendelin.statussaver.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileFilter;

public enum FileCategory {
    /**
     * Each constant has its own body that implements the two abstract methods. The null argument
     * only selects the marker constructor, which delegates to the no-argument one.
     */
    ALL(null) {
        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String label = context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.all)");
            return label;
        }

        @Override
        public FileFilter getFileFilter() {
            return AnyFileFilter.INSTANCE;
        }
    },
    IMAGES(null) {
        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String label = context.getString(R.string.Images);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.Images)");
            return label;
        }

        @Override
        public FileFilter getFileFilter() {
            return ImageFileFilter.INSTANCE;
        }
    },
    VIDEOS(null) {
        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String label = context.getString(R.string.Videos);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.Videos)");
            return label;
        }

        @Override
        public FileFilter getFileFilter() {
            return VideoFileFilter.INSTANCE;
        }
    };

    /**
     * Reads the label from string resources through the given context, so the text follows the
     * app's current locale.
     */
    public abstract String getLabel(Context context);

    /**
     * Returns a shared filter instance: media for ALL, images or GIFs for IMAGES, and videos for
     * VIDEOS.
     */
    public abstract FileFilter getFileFilter();

    FileCategory() {
    }

    FileCategory(DefaultConstructorMarker marker) {
        this();
    }
}
