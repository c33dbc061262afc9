package com.zendelin.statussaver.utils;

import b.i.b.b_2;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public final class AppFileProvider extends b_2 {}
