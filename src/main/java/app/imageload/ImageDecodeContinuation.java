/*
 * Keeps the state of one suspended PlayerContext.decode call between resumptions. It holds a step
 * label and the request, bitmap, image source and loader result that must survive across
 * suspension points.
 */
package app.imageload;

import app.image2.ImageSource;

import android.graphics.Bitmap;

import be.h_2;

public final class ImageDecodeContinuation extends nx.c_2 {
    public int label;

    public Object result;

    public h_2 request;

    public Bitmap bitmap;

    public ImageSource imageSource;

    public PlayerContext playerContext;

    public be.a loaderResult;

    public final PlayerContext owner;

    public ImageDecodeContinuation(final PlayerContext owner, final nx.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before decode is re-entered, which flags the call as a resume
        // of suspended work rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return PlayerContext.decode(this.owner, null, 0, this);
    }
}
