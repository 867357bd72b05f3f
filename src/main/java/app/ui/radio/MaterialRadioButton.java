/*
 * A radio button that reads a button tint, a ripple color and a theme-colors flag from styled
 * attributes when it is built. If the flag is on and no explicit tint was set, attaching to a
 * window installs a tint list built from three theme colors. That list is built once and then
 * cached. setUseMaterialThemeColors switches between the cached list and no tint at all.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import app.navigation8.StyleUtils;
import app.ui.compose7.QualifierFactory;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;

import styleable.MaterialStyleable;

import theme.ThemeEnforcement;

import org.quasania.android.R;

import widget.RadioButtonBase;

public final class MaterialRadioButton extends RadioButtonBase {

    /**
     * ColorStateList matches these rows in order. A negated id requires that state to be off, so
     * the four rows cover every on/off pair of the two ids.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    /**
     * Built lazily on first use and reused afterwards, so later theme changes are not picked up.
     */
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The wrapped context must reach the superclass before getContext() is read below, so
        // attributes resolve against that themed context.
        super(ThemeEnforcement.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        // Indices 0, 1 and 2 used below refer to entries of MaterialStyleable.RadioButton, so that
        // array's order must stay in step with these reads.
        TypedArray attributes = StyleUtils.obtainStyledAttributes(themedContext, attributeSet, MaterialStyleable.RadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
        // The tint is set only when the attribute exists. A set tint is what later makes
        // onAttachedToWindow skip the theme colors.
        if (attributes.hasValue(0)) {
            setButtonTintList(i_2.B(themedContext, attributes, 0));
        }
        if (attributes.hasValue(1)) {
            setRippleColor(i_2.B(themedContext, attributes, 1));
        }
        this.useMaterialThemeColors = attributes.getBoolean(2, false);
        // Recycled only after all three reads, since a recycled TypedArray must not be read again.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            // Each theme attribute is resolved against this view's context, so the colors follow
            // whatever theme the view was inflated with.
            int controlActivated = QualifierFactory.resolveThemeColor(getContext(), h_2.Q(R.attr.colorControlActivated, this));
            int onSurface = QualifierFactory.resolveThemeColor(getContext(), h_2.Q(R.attr.colorOnSurface, this));
            int surface = QualifierFactory.resolveThemeColor(getContext(), h_2.Q(R.attr.colorSurface, this));
            // Colors pair with states by index: row 0 (both ids present) gets controlActivated at
            // 1.0f, row 1 gets onSurface at 0.54f, and rows 2 and 3 (first id negated) get
            // onSurface at 0.38f, each blended with surface.
            colors[0] = QualifierFactory.blendColors(1.0f, surface, controlActivated);
            colors[1] = QualifierFactory.blendColors(0.54f, surface, onSurface);
            colors[2] = QualifierFactory.blendColors(0.38f, surface, onSurface);
            colors[3] = QualifierFactory.blendColors(0.38f, surface, onSurface);
            this.themeTintList = new ColorStateList(states, colors);
        }
        return this.themeTintList;
    }

    private void setRippleColor(ColorStateList colorStateList) {
        // A null list leaves the background untouched.
        if (colorStateList != null) {
            Drawable background = getBackground();
            // Only one wrapper layer is unwrapped. A background that is not a RippleDrawable after
            // that is left as is.
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper) background).getDrawable();
            }
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(colorStateList);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint, from XML or a call, wins over the theme colors; the flag alone
        // does not replace it.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one set before the theme colors were
            // applied.
            setButtonTintList(null);
        }
    }
}
