/*
 * Abstract pairing of a Drawable with the CacheOwner request it belongs to; subclasses supply
 * both.
 */
package app.imagerequest;

import app.util5.CacheOwner;

import android.graphics.drawable.Drawable;

public abstract class RequestData {
    public abstract Drawable getDrawable();

    public abstract CacheOwner getRequest();
}
