/*
 * Builds a Fetcher for a given data object, using the supplied FetchOptions.
 */
package app.image;

import app.request.FetchOptions;

public interface FetcherFactory {
    Fetcher create(Object obj, FetchOptions options);
}
