/*
 * ViewPager that catches IllegalArgumentException during touch interception, so the gesture goes
 * on instead of crashing the app.
 */
package com.zendelin.statussaver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class SafeViewPager extends ViewPager {
    public SafeViewPager(Context context) {
        this(context, null, 2, null);
    }

    public SafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bit 2 of mask means attrs was not given and defaults to null, which is why the one-argument
     * constructor passes 2.
     */
    public SafeViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Logs the error and reports the event as not intercepted instead of crashing.
            Timber.e(e, "onInterceptTouchEvent suppressed error");
        }
        // This stays false after an error, so the pager does not take over the gesture and its
        // child views keep receiving it.
        return intercepted;
    }
}
