/*
 * Stores a label and a kind for an Option. getDescription returns the label, format delegates to
 * UiHelpers with this option and the progress, and matches is left to subclasses.
 */
package app.model3;

import app.support2.UiHelpers;
import xy.ContentProgress;

public abstract class OptionBase implements Option {
    public final int kind;
    public final String label;

    public OptionBase(String str, int i) {
        this.kind = i;
        this.label = str;
    }

    @Override // app.model3.Option
    public final String format(ContentProgress contentProgress) {
        return UiHelpers.getDescriptionFor(this, contentProgress);
    }

    @Override // app.model3.Option
    public final String getDescription() {
        return this.label;
    }
}
