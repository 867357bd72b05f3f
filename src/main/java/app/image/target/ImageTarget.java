/*
 * Base image-load target that always reports Integer.MIN_VALUE for width and height, and keeps the
 * current request in a field. The lifecycle callbacks it implements have empty bodies, so
 * subclasses only react through the methods left abstract.
 */
package app.image.target;

import vl.c_2;
import vl.h_2;

import zl.k_2;

public abstract class ImageTarget implements Target {
    public c_2 request;
    public final int width;
    public final int height;

    public ImageTarget() {
        int n;
        int n2;
        // Integer.MIN_VALUE asks for the original size
        this.width = n2 = Integer.MIN_VALUE;
        this.height = n = Integer.MIN_VALUE;
        if (k_2.i(n2, Integer.MIN_VALUE)) {
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + n2 + " and height: " + n);
    }

    @Override
    public final void a() {
    }

    @Override
    public final c_2 getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(c_2 request) {
        this.request = request;
    }

    @Override
    public final void onLoadStarted() {
    }

    /**
     * The stored size is handed to the callback at once, within this call.
     */
    @Override
    public final void getSize(h_2 callback) {
        callback.m(this.width, this.height);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void j() {
    }
}
