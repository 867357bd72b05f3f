/*
 * A UiHelpers callback that pushes a typeface into the AuthorDomainMapper held by holder.target,
 * and refreshes it only when updateTypeface returns true. On failure it falls back to the typeface
 * given at construction; on success it uses the delivered one. While cancelled is true, both
 * callbacks do nothing.
 */
package app.typeface;

import android.graphics.Typeface;

import app.navigation.AuthorDomainMapper;
import app.task2.UiHelpers;

import common.Filter;

public final class PendingTypefaceCallback extends UiHelpers {
    public boolean cancelled;
    public final Filter holder;
    public final Typeface typeface;

    public PendingTypefaceCallback(Filter holder, Typeface typeface2) {
        typeface = typeface2;
        this.holder = holder;
    }

    @Override
    public final void setLineLimit(int reason) {
        if (!cancelled) {
            AuthorDomainMapper helper = (AuthorDomainMapper) this.holder.target;
            if (helper.updateTypeface(typeface)) {
                helper.refresh(false);
            }
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface2, boolean fromXml) {
        if (!cancelled) {
            AuthorDomainMapper helper = (AuthorDomainMapper) this.holder.target;
            if (helper.updateTypeface(typeface2)) {
                helper.refresh(false);
            }
        }
    }
}
