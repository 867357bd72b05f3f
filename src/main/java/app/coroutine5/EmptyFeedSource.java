/*
 * Exposes one shared UiUtils subclass instance through INSTANCE, with no added state.
 */
package app.coroutine5;

import app.ui.helpers.UiUtils;

public final class EmptyFeedSource extends UiUtils {
  public static final EmptyFeedSource INSTANCE = new EmptyFeedSource();
}
