/*
 * Extends Glide's AppGlideModule and overrides nothing, so Glide's default options apply.
 */
package com.zendelin.statussaver.utils;

import com.bumptech.glide.module.AppGlideModule;

public final class WaStatusAppGlideModule extends AppGlideModule {}
