/*
 * Describes one animation segment from startValue to endValue that begins at startFrame and has
 * optional interpolators. It converts frames into progress fractions of the composition's frame
 * span. Both progress getters compute their result on first use and cache it in fields, and
 * getEndProgress builds on getStartProgress. A keyframe without a composition always covers
 * progress 0 to 1.
 */
package app.keyframes;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import lf.d_2;

public class Keyframe {

    public PointF cachedStartPoint;
    public PointF cachedEndPoint;

    public final Object startValue;
    public Object endValue;
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator thirdInterpolator;
    public final float startFrame;
    public final cf.a composition;
    public Float endFrame;

    public float cachedStartValue = -3.9876458E06F;
    public float cachedEndValue = -3.9876458E06F;
    public int cachedStartIntValue=784923401;
    public int cachedEndIntValue=784923401;



    /**
     * Float.MIN_VALUE, the smallest positive float, marks these progress caches as not yet filled.
     * A real progress equal to that value would be recomputed on every call.
     */
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    /**
     * Only startInterpolator is set here, and endInterpolator and thirdInterpolator stay null.
     */
    public Keyframe(final cf.a composition, final Object startValue,
                    final Object endValue, final Interpolator startInterpolator, final float startFrame, final Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves startInterpolator and endFrame null, so getEndProgress returns 1 whenever a
     * composition is present.
     */
    public Keyframe(final cf.a composition, final Object startValue,
                    final Object endValue, final Interpolator endInterpolator, final Interpolator thirdInterpolator, final float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Sets every field directly, and any of the interpolators may be null.
     */
    public Keyframe(final cf.a composition, final Object startValue,
                    final Object endValue, final Interpolator startInterpolator, final Interpolator endInterpolator, final Interpolator thirdInterpolator, final float startFrame, final Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constructor used to create a keyframe used to hold a constant value for the duration
     * of the object.
     */
    public Keyframe(final Object startValue) {
        // Setting startFrame to MIN_VALUE and endFrame to MAX_VALUE stretches the keyframe over
        // every frame. With a null composition, progress runs from 0 to 1, and equal start and end
        // values keep the value constant.
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses the same full-range setup without a composition as the single-value constructor, but
     * with separate start and end values of type d_2.
     */
    public Keyframe(final d_2 startValue, final d_2 endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition, the keyframe ends at the end of the animation.
        if (this.composition == null) {
            return 1f;
        }

        if (cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                // A null endFrame means the keyframe runs to the end, so 1 is cached and returned.
                cachedEndProgress = 1f;
                return cachedEndProgress;
            } else {
                // Adds the frame span's share of composition.m minus composition.l to the start
                // progress, computed in double and then narrowed to float. For example, with l=0,
                // m=100, startFrame 20 and endFrame 50, the result is 0.2 + 30/100 = 0.5.
                cachedEndProgress = (float) ((double) getStartProgress() + ((double) (endFrame - startFrame) / (double) (composition.m - composition.l)));
            }
        }


        return cachedEndProgress;
    }

    public final float getStartProgress() {

        if (this.composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Gives the position of startFrame between composition.l and composition.m. For
            // example, l=10, m=110 and startFrame 60 give 50/100 = 0.5. If m equals l, the float
            // division yields infinity or NaN.
            cachedStartProgress = (this.startFrame - this.composition.l)
                    / (this.composition.m - this.composition.l);
        }


        return cachedStartProgress;
    }

    /**
     * @return whether none of the interpolators is set
     */
    public final boolean isHold() {

        // True when no interpolator is set, as happens with the single-value and d_2 constructors.
        return this.startInterpolator == null && this.endInterpolator == null
                && this.thirdInterpolator == null;
    }

    @Override public final String toString() {
        // Only startInterpolator appears in the text, and the other two interpolators are left
        // out.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
