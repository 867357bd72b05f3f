package app.content3;

import app.bookmark2.BookmarkedItem;
import app.time.Timestamp;

/**
 * Abstract content entry with a timestamp, a title and an author.
 */
public abstract class ContentItem {
    public abstract Timestamp getArticle();

    public abstract String getTitle();

    public abstract BookmarkedItem getAuthor();
}
