/*
 * Contract for measuring a packed long offset from a ContentLists value and an int.
 */
package app.actions;

import app.di.factories.ContentLists;

public interface OffsetProvider {
    long measureOffset(ContentLists contentLists, int i);
}
