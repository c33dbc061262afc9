/*
 * Subclass of FileProvider that adds nothing; all its behaviour is inherited.
 */
package com.zendelin.statussaver.utils;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {}
