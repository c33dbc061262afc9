/*
 * Options subclass of c.b.a.g.f_2 whose overrides keep every fluent call typed as
 * AppRequestOptions, so settings can be chained. AppRequestManager creates a fresh instance with
 * the implicit no-argument constructor when it wraps other options.
 */
package app.util;

import android.graphics.Bitmap;

import c.b.a.c.b.s;

/**
 * Being final, this class is exactly what the instanceof check in AppRequestManager matches.
 */
public final class AppRequestOptions extends c.b.a.g.f_2 implements Cloneable {
    @Override
    public AppRequestOptions E() {
        // E is the one override that ignores the superclass result and returns this, so the call
        // always yields the receiver.
        super.E();
        return this;
    }

    @Override
    public AppRequestOptions F() {
        // The casting overrides assume the superclass returns an AppRequestOptions; any other
        // runtime type throws ClassCastException.
        return (AppRequestOptions)super.F();
    }

    @Override
    public AppRequestOptions G() {
        return (AppRequestOptions)super.G();
    }

    @Override
    public AppRequestOptions H() {
        return (AppRequestOptions)super.H();
    }

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions)super.a();
    }

    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions)super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a(c.b.a.c.m<Bitmap> transformation) {
        return (AppRequestOptions)super.a(transformation);
    }

    @Override
    public AppRequestOptions a(s strategy) {
        return (AppRequestOptions)super.a(strategy);
    }

    @Override
    public AppRequestOptions a(c.b.a.c.d.a.j downsampleStrategy) {
        return (AppRequestOptions)super.a(downsampleStrategy);
    }

    @Override
    public AppRequestOptions a(c.b.a.c.g_2 decodeFormat) {
        return (AppRequestOptions)super.a(decodeFormat);
    }

    @Override
    public <Y> AppRequestOptions a(c.b.a.c.i_2<Y> option, Y value) {
        return (AppRequestOptions)super.a(option, value);
    }

    @Override
    public AppRequestOptions a(c.b.a.g.a_2<?> other) {
        return (AppRequestOptions)super.a(other);
    }

    @Override
    public AppRequestOptions a(c.b.a.h_2 priority) {
        return (AppRequestOptions)super.a(priority);
    }

    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions)super.a(resourceClass);
    }

    @Override
    public AppRequestOptions a(boolean flag) {
        return (AppRequestOptions)super.a(flag);
    }

    @Override
    public AppRequestOptions b(int width, int height) {
        return (AppRequestOptions)super.b(width, height);
    }

    @Override
    public AppRequestOptions b(boolean flag) {
        return (AppRequestOptions)super.b(flag);
    }

    @Override
    public AppRequestOptions clone() {
        // Narrowed clone, paired with Cloneable on this class, so a copy comes back typed as
        // AppRequestOptions.
        return (AppRequestOptions)super.clone();
    }

}
