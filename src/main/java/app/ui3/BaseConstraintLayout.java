/*
 * Abstract ConstraintLayout base that also implements ViewContract and exposes a static
 * DEFAULT_MODE of 0; subclasses call its no-argument constructor.
 */
package app.ui3;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view2.ViewContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseConstraintLayout() {
        super((Context) null);
    }
}
