/*
 * Holds three static TweenSpec constants for shared use; the first takes Easings.defaultEasing as
 * its third argument, and the other two take the same four-float Color instead.
 */
package app.flow;

import app.animation.Color;
import app.animation.Easings;
import app.animation.TweenSpec;

public abstract class AnimationSpecs {
    public static final TweenSpec FastSpec = new TweenSpec(120, 0, Easings.defaultEasing);
    public static final TweenSpec MediumSpec = new TweenSpec(150, 0, new Color(0.4F, 0.0F, 0.6F, 1.0F));
    public static final TweenSpec FastEasedSpec = new TweenSpec(120, 0, new Color(0.4F, 0.0F, 0.6F, 1.0F));
}
