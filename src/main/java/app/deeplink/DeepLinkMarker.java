/*
 * Empty marker interface; DeferredDeepLink in this package implements it.
 */
package app.deeplink;

public interface DeepLinkMarker {
}
