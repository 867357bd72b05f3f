/*
 * Holds two fixed arrays of attribute resource ids; the second mixes one literal numeric id with
 * app attributes.
 */
package app.res;

public abstract class ResourceIds {
    public static final int[] PRIMARY_ATTRS = {R.attr.ttc_angle, R.attr.ttc_roundedCornerRadius};
    public static final int[] SECONDARY_ATTRS = {16842931, R.attr.arc_diameter, R.attr.arc_soundEfx, R.attr.arc_thickness, R.attr.infinity_scale, R.attr.pb_strokeColor, R.attr.pb_strokeWidth};
}
