package app.content3;

import app.time.Timestamp;

/**
 * Abstract summary that exposes only a timestamp.
 */
public abstract class ContentSummary {
    public abstract Timestamp getArticle();
}
