/*
 * A feed section variant that adds nothing beyond the UiUtils source kept by FeedSection.
 */
package app.coroutine5;

import app.ui.helpers.UiUtils;

public final class FeedSectionA extends FeedSection {
  public FeedSectionA(UiUtils source) {
    super(source);
  }
}
