/*
 * Contract for an image-load target: it holds its request, is told when a load starts, completes
 * or is cleared, and reports its size through a callback.
 */
package app.image.target;

import sl.i_2;

import vl.c_2;
import vl.h_2;

public interface Target extends i_2 {
    c_2 getRequest();

    void setRequest(c_2 request);

    void onResourceReady(Object resource);

    void onLoadStarted();

    void getSize(h_2 callback);

    void onLoadCleared();
}
