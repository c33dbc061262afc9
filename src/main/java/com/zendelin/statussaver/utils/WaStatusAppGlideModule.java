package com.zendelin.statussaver.utils;

import c.b.a.e.a_2;

/**
 * Declares no members; its behaviour comes entirely from the superclass.
 */
public final class WaStatusAppGlideModule extends a_2 {}
