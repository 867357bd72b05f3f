/*
 * A cache key that turns one y_2 resource into another, given a context and two ints.
 */
package app.imaging;

import android.content.Context;

import fl.y_2;

public interface Transformation extends Key {
    y_2 transform(Context context, y_2 resource, int i, int i2);
}
