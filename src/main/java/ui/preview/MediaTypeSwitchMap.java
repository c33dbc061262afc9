/*
 * Holds a lookup table, filled once when the class loads, that turns a MediaType constant's
 * ordinal into a case number from 1 to 4.
 */
package ui.preview;

import app.billing.model.MediaType;

// Maps each MediaType ordinal to its switch case number.
public final class MediaTypeSwitchMap {
    /**
     * Sized from MediaType.values(), so any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$app$status$core$billing$model$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$app$status$core$billing$model$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$app$status$core$billing$model$MediaType[MediaType.GIF.ordinal()] = 2;
        $SwitchMap$app$status$core$billing$model$MediaType[MediaType.VIDEO.ordinal()] = 3;
        $SwitchMap$app$status$core$billing$model$MediaType[MediaType.UNKNOWN.ordinal()] = 4;
    }
}
