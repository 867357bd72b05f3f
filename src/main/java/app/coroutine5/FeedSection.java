/*
 * Base type for feed sections; each keeps the UiUtils source it receives at construction.
 */
package app.coroutine5;

import app.ui.helpers.UiUtils;

public abstract class FeedSection {
  public final UiUtils source;

  public FeedSection(UiUtils source) {
    this.source = source;
  }
}
