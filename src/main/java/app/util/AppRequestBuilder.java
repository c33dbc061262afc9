/*
 * Subclass of c.b.a.k that keeps the fluent chain typed as AppRequestBuilder. Each override calls
 * the superclass method and then either casts its result to this type or, for the listener and
 * model setters, returns this, so calls can be chained without losing the subtype. Cloneable plus
 * the clone override let a copy keep the same type.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import c.b.a.c.b.s;

public class AppRequestBuilder<TranscodeType> extends c.b.a.k<TranscodeType> implements Cloneable {
    /**
     * All four arguments go straight to the superclass constructor, and this class adds no state.
     */
    public AppRequestBuilder(c.b.a.c_2 glide, c.b.a.m requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> F() {
        // The cast relies on the superclass returning an AppRequestBuilder; any other runtime type
        // raises ClassCastException here and in the other casting overrides.
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public AppRequestBuilder<TranscodeType> G() {
        return (AppRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public AppRequestBuilder<TranscodeType> H() {
        return (AppRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.c.m<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(s strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.c.d.a.j downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.c.g_2 decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> a(c.b.a.c.i_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.g.a_2<?> other) {
        return (AppRequestBuilder<TranscodeType>) super.a(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.h_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.a(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.b(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c() {
        return (AppRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Narrows clone so copies come back as AppRequestBuilder without a cast at the call site.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(c.b.a.g.e_2<TranscodeType> requestListener) {
        // Whatever the superclass returns is dropped and this same builder is returned, so the
        // chain continues on the receiver.
        super.a(requestListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(String model) {
        // Like the listener setter, this returns the receiver rather than the superclass result.
        super.a(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Object model) {
        // The Object overload works the same way. The overload is picked at compile time from the
        // argument's static type, so a String argument goes to a(String).
        super.a(model);
        return this;
    }
}
