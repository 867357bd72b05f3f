/*
 * Callable that wraps the stored ContentItem in a Single that emits it. The kind value does not
 * change the result, because both branches return the same Single.just call.
 */
package app.profile4;

import io.reactivex.rxjava3.core.Single;

import contentinfo.ContentItem;

import java.util.concurrent.Callable;

public final class LoadResultCallable implements Callable {
	public final int kind;
    public final ContentItem playlist;
    

    public LoadResultCallable(final ContentItem playlist, final int kind) {
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public final Object call() {

    	switch (kind){
	    	case 0:
	    		return Single.just(playlist);

    		default:
            	return Single.just(playlist);
        }
    }

}
