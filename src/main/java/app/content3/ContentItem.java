/*
 * Abstract content entry whose subclasses supply an Instant, a title and a BookmarkedItem.
 */
package app.content3;

import app.bookmark2.BookmarkedItem;
import kotlinx.datetime.Instant;

public abstract class ContentItem {
    public abstract Instant getArticle();

    public abstract String getTitle();

    public abstract BookmarkedItem getAuthor();
}
