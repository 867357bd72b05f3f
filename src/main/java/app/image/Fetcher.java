/*
 * Contract for a source whose result is produced through a suspending fetch.
 */
package app.image;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
