/*
 * Abstract base with a single member, returning an Instant that subclasses supply.
 */
package app.content3;

import kotlinx.datetime.Instant;

public abstract class ContentSummary {
    public abstract Instant getArticle();
}
