/*
 * Carries the shared configuration that FocusRingDrawable instances are created from. The copy
 * constructor first gives every field a default and then, when a source state is given, copies it.
 * Padding and the state-set array are duplicated, and two known shape types are rebuilt through
 * their builders so the new state does not alias them. newDrawable hands this same state object to
 * each new FocusRingDrawable, and getChangingConfigurations merges the delegate's flags with this
 * state's own.
 */
package app.focus;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.media.DurationOptionsState;
import app.media.ImagePosition;
import app.media.ShapeAppearanceModel;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState delegate;
    public int changingConfigurations;
    public boolean hasOuterStroke;
    public int startColor;
    public boolean hasInnerStroke;
    public int endColor;
    public int focusStrokeWidth;
    public int focusStrokeInset;
    public int focusMarginInset;
    public float cornerRadius;
    public int backgroundColor;
    public float strokeAlpha;
    public int strokeColor;
    public float tintAlpha;
    public int tintColor;
    public float scaleX;
    public int scaleColor;
    public float scaleY;
    public int shadowColor;
    public ShapeAppearanceModel shapeAppearance;
    public int shadowRadius;
    public int maxAlpha;
    public Rect padding;
    public int[] stateSet;

    /**
     * A null argument yields a state with only defaults and no delegate. A non-null source is
     * copied field by field, and its stateSet must be non-null because it is copied with
     * Arrays.copyOf.
     */
    public FocusRingState(FocusRingState focusRingState) {
        this.changingConfigurations = 0;
        this.hasOuterStroke = false;
        // Every int field except changingConfigurations starts at Integer.MIN_VALUE and every
        // float at NaN rather than zero, so these defaults differ from any ordinary zero setting.
        this.startColor = Integer.MIN_VALUE;
        this.hasInnerStroke = false;
        this.endColor = Integer.MIN_VALUE;
        this.focusStrokeWidth = Integer.MIN_VALUE;
        this.focusStrokeInset = Integer.MIN_VALUE;
        this.focusMarginInset = Integer.MIN_VALUE;
        this.cornerRadius = Float.NaN;
        this.backgroundColor = Integer.MIN_VALUE;
        this.strokeAlpha = Float.NaN;
        this.strokeColor = Integer.MIN_VALUE;
        this.tintAlpha = Float.NaN;
        this.tintColor = Integer.MIN_VALUE;
        this.scaleX = Float.NaN;
        this.scaleColor = Integer.MIN_VALUE;
        this.scaleY = Float.NaN;
        this.shadowColor = Integer.MIN_VALUE;
        this.shapeAppearance = null;
        this.shadowRadius = Integer.MIN_VALUE;
        this.maxAlpha = Integer.MIN_VALUE;
        this.padding = null;
        // The default state set is FocusRingDrawable.q, which is assigned by reference; only a
        // copied source's array is duplicated.
        this.stateSet = FocusRingDrawable.q;
        if (focusRingState != null) {
            this.delegate = focusRingState.delegate;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.hasOuterStroke = focusRingState.hasOuterStroke;
            this.startColor = focusRingState.startColor;
            this.hasInnerStroke = focusRingState.hasInnerStroke;
            this.endColor = focusRingState.endColor;
            this.focusStrokeWidth = focusRingState.focusStrokeWidth;
            this.focusStrokeInset = focusRingState.focusStrokeInset;
            this.focusMarginInset = focusRingState.focusMarginInset;
            this.cornerRadius = focusRingState.cornerRadius;
            this.backgroundColor = focusRingState.backgroundColor;
            this.strokeAlpha = focusRingState.strokeAlpha;
            this.strokeColor = focusRingState.strokeColor;
            this.tintAlpha = focusRingState.tintAlpha;
            this.tintColor = focusRingState.tintColor;
            this.scaleX = focusRingState.scaleX;
            this.scaleColor = focusRingState.scaleColor;
            this.scaleY = focusRingState.scaleY;
            this.shadowColor = focusRingState.shadowColor;
            this.shadowRadius = focusRingState.shadowRadius;
            this.maxAlpha = focusRingState.maxAlpha;
            ShapeAppearanceModel shapeAppearanceModel = focusRingState.shapeAppearance;
            // Copy the shape so the new state does not share it with the source state
            if (shapeAppearanceModel instanceof DurationOptionsState) {
                this.shapeAppearance = ((DurationOptionsState) shapeAppearanceModel).toBuilder().build();
            } else if (shapeAppearanceModel instanceof ImagePosition) {
                this.shapeAppearance = ((ImagePosition) shapeAppearanceModel).toBuilder().build();
            } else {
                // Any other ShapeAppearanceModel, and null, is shared by reference with the
                // source.
                this.shapeAppearance = shapeAppearanceModel;
            }
            if (focusRingState.padding != null) {
                // A new Rect is made so that later edits to either state's padding do not affect
                // the other.
                this.padding = new Rect(focusRingState.padding);
            }
            int[] states = focusRingState.stateSet;
            this.stateSet = Arrays.copyOf(states, states.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.delegate;
        // The delegate's flags are ORed with this state's own. For example, a delegate reporting
        // 0x4 and own flags of 0x1 give 0x5, and with no delegate only the own flags are returned.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        // The drawable receives this state object itself, together with null resources.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
}
