/*
 * Four named cache policy choices, with no fields or behavior of their own.
 */
package app.context;

public enum CachePolicy {

    CacheFirst,
    CacheOnly,
    NetworkFirst,
    NetworkOnly

}
