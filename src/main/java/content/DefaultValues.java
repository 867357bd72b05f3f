/*
 * Holds fixed kind-0 CollectionItem defaults: the integer 4, the default composer, true and 1.0.
 * Calling get on each returns that constant.
 */
package content;

import app.media.ComposerHolder;

public abstract class DefaultValues {
    public static final CollectionItem defaultInt = new CollectionItem(0, Integer.valueOf(4));
    public static final CollectionItem defaultComposer = new CollectionItem(0, ComposerHolder.DEFAULT);
    public static final CollectionItem defaultTrue = new CollectionItem(0, Boolean.TRUE);
    public static final CollectionItem defaultDouble = new CollectionItem(0, Double.valueOf(1.0d));
}
