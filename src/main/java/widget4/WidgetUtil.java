/*
 * Loads a drawable resource and tints it. A given color resource is used as the tint; otherwise a
 * two-state list is built from the theme's foreground color.
 */
package widget4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.app.f_2;

import app.parcel.CompletionScreenItem;

import app.ui.compose.ColorTools;

public abstract class WidgetUtil {

    static {
        CompletionScreenItem.checkNotEmpty("WidgetUtil", "The log tag cannot be null or empty.");
    }

    public static Drawable tintDrawable(Context activity, int colorId, int drawableId) {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable drawable = activity.getResources().getDrawable(drawableId).mutate();
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        ColorStateList colors;
        // A colorId of 0 means no color resource. The theme's colorForeground is used instead, and
        // the color falls back to 0 if the theme lacks that attribute.
        if (colorId != 0) {
            colors = f_2.b(activity, colorId);
        } else {
            int[] state = {android.R.attr.colorForeground};
            TypedArray array = activity.obtainStyledAttributes(state);
            int color = array.getColor(0, 0);
            array.recycle();
            // Disabled state uses the foreground color at half alpha
            state = new int[]{color, ColorTools.withAlpha(color, 0x80)};
            // State sets are matched in order: state_enabled takes the full color, and the negated
            // entry catches disabled views.
            int[][] tint = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
            colors = new ColorStateList(tint, state);
        }
        drawable.setTintList(colors);
        return drawable;
    }
}
