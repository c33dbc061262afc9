/*
 * Subclass of c.b.a.m that hands out AppRequestBuilder instances and routes options that are not
 * AppRequestOptions through a new AppRequestOptions before passing them up.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.d.o;

public class AppRequestManager extends c.b.a.m {
    public AppRequestManager(c.b.a.c_2 glide, c.b.a.d.i_2 lifecycle, o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(c.b.a.g.f_2 options) {
        // Options that are not already AppRequestOptions get wrapped into them.
        if (!(options instanceof AppRequestOptions)) {
            AppRequestOptions extension = new AppRequestOptions();
            options = extension.a(options);
        }
        super.a(options);
    }

    @Override
    public AppRequestBuilder<Drawable> b() {
        // The casts in b(), a() and a(String) hold only when the superclass results are
        // AppRequestBuilder instances; otherwise they throw ClassCastException.
        return (AppRequestBuilder<Drawable>) super.b();
    }

    @Override
    public AppRequestBuilder<Bitmap> a() {
        return (AppRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public AppRequestBuilder<Drawable> a(String model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Builds the builder directly instead of calling super, passing the inherited fields d and
        // e and this manager, so every class-based request gets the AppRequestBuilder type.
        return new AppRequestBuilder<ResourceType>(d, this, resourceClass, e);
    }
}
