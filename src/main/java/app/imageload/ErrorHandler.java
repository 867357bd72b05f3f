/*
 * Coroutine context element, registered under the key y_2.a, that receives uncaught exceptions.
 * What it does with them depends on which constructor built it.
 */
package app.imageload;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.logging2.Logger2;

import r00.y_2;
import r00.z_2;

public final class ErrorHandler extends AbstractCoroutineContextElement implements z_2 {
	/**
	 * Set to 1 for a Logger2 target and to 0 for a PlayerContext target, and handleException casts
	 * target according to this value.
	 */
	public final int kind;
    public final Object target;

    public ErrorHandler(final Logger2 target) {
        super(y_2.a);
        this.kind = 1;
        this.target = target;
    }

    public ErrorHandler(final PlayerContext target) {
        super(y_2.a);
		this.kind = 0;
        this.target = target;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable ex) {

    	switch (kind) {
    		case 0:
				((PlayerContext)this.target).getClass();
				break;

    		default:
				((Logger2)this.target).logThrowable(new Exception(ex));
				break;
    	}
    }

}
