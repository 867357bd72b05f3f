/*
 * Reads a text appearance style into fields once, then resolves a Typeface and applies font, size,
 * colors, shadow and spacing to a TextPaint. Font resolution moves through three steps over shared
 * state. First, tryResolveFont loads the font resource synchronously or finds it by the family
 * name in its XML. Next, resolveTypeface falls back to a named or generic family. Last, loadFont
 * starts an asynchronous load whose result arrives through FontCallbackAdapter. The font and
 * fontLoaded fields link these steps, and once fontLoaded is true, later calls use the stored font
 * without loading again.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import app.compose.lambda.MediaUtil;
import app.res.attrs.GradientAttrs;
import app.task2.UiHelpers;

import com.bumptech.glide.i_2;

import fonts.FontLoader;

import org.xmlpull.v1.XmlPullParser;

import theme.ThemeAttrs;

import ui.TextAttrs;

public final class TextAppearance {
    public final String fontFamilyName;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final ColorStateList textColor;
    public float textSize;

    public final int fontId;

    public final boolean hasLetterSpacing;
    public final int fontFamily;
    /**
     * Set on success and on the failure paths here and in FontCallbackAdapter, so a font that
     * failed once is not requested again.
     */
    public boolean fontLoaded = false;

    /**
     * Limits the XML family-name lookup in tryResolveFont to one attempt per instance, even when
     * that attempt found nothing.
     */
    public boolean fontLookupAttempted = false;

    public Typeface font;

    public String fontVariationSettings;

    public TextAppearance(Context context, int resId) {
        TypedArray ta = context.obtainStyledAttributes(resId, TextAttrs.TEXT_APPEARANCE);
        textSize = ta.getDimension(0, 0.0F);
        textColor = i_2.B(context, ta, 3);
        i_2.B(context, ta, 4);
        i_2.B(context, ta, 5);
        textStyle = ta.getInt(2, 0);
        fontFamily = ta.getInt(1, 1);
        // The font comes from index 12 when the style sets it and from index 10 otherwise; the
        // resource id and the family name string are both read from that same index.
        int ix = ta.hasValue(12) ? 12 : 10;
        fontId = ta.getResourceId(ix, 0);
        fontFamilyName = ta.getString(ix);
        ta.getBoolean(14, false);
        shadowColor = i_2.B(context, ta, 6);
        shadowDx = ta.getFloat(7, 0.0F);
        shadowDy = ta.getFloat(8, 0.0F);
        shadowRadius = ta.getFloat(9, 0.0F);
        // The array is recycled before ta is reused for the second attribute set.
        ta.recycle();
        ta = context.obtainStyledAttributes(resId, ThemeAttrs.TEXT_APPEARANCE);
        hasLetterSpacing = ta.hasValue(0);
        letterSpacing = ta.getFloat(0, 0.0F);
        // Variation settings come from index 3 when it is present and from index 1 otherwise.
        fontVariationSettings = ta.getString(!ta.hasValue(3) ? 1 : 3);
        ta.recycle();
    }

    /**
     * Only fills font when it is null, so a font already loaded is never replaced. A family name
     * wins; otherwise fontFamily picks a generic face, so fontFamily 2 with textStyle 1 gives
     * Typeface.create(Typeface.SERIF, 1), and any value other than 1, 2 or 3 uses
     * Typeface.DEFAULT.
     */
    public final void resolveTypeface() {
        if (font == null) {
            String familyName = fontFamilyName;
            if (familyName != null) {
                font = Typeface.create(familyName, textStyle);
            }
        }
        if (font == null) {
            switch (fontFamily) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * After the synchronous attempt and the fallback, font is non-null. A fontId of 0 means there
     * is no resource to load, so the callback gets that font at once with fromXml true. Otherwise
     * FontLoader reports later through FontCallbackAdapter, and a restricted context fails
     * straight away with reason -4.
     */
    public final void loadFont(Context context, UiHelpers callback) {
        if (!tryResolveFont(context)) {
            resolveTypeface();
        }
        if (fontId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.applyTypeface(font, true);
        } else {
            try {
                FontCallbackAdapter fontCallback = new FontCallbackAdapter(this, callback);
                ThreadLocal cached = FontLoader.sharedValue;
                if (context.isRestricted()) {
                    fontCallback.postFailure(-4);
                } else {
                    FontLoader.loadFont(context, fontId, new TypedValue(), 0, fontCallback, false, false);
                }
            } catch (Resources.NotFoundException e) {
                fontLoaded = true;
                callback.setLineLimit(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                fontLoaded = true;
                callback.setLineLimit(-3);
            }
        }
    }

    /**
     * Returns true at once when fontLoaded is already set. With a nonzero fontId it first asks
     * FontLoader for a synchronous load with no callback, and if that yields nothing it parses the
     * font XML once for a family name. It returns false when fontId is 0 or when neither step
     * found a typeface, and in that case font is left untouched.
     */
    public final boolean tryResolveFont(Context context) {
        if (fontLoaded) {
            return true;
        }

        if (fontId != 0) {
            ThreadLocal cached = FontLoader.sharedValue;
            Typeface typeface = context.isRestricted() ? null : FontLoader.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
            if (typeface != null) {
                font = typeface;
                fontLoaded = true;
                return true;
            }
            Typeface fallback = null;
            if (!fontLookupAttempted) {
                fontLookupAttempted = true;
                Resources res = context.getResources();
                String familyName = null;
                int id = fontId;
                // Read the family name declared in the font XML, if any.
                if (id != 0 && res.getResourceTypeName(id).equals("font")) {
                    // Any failure while parsing is swallowed, which leaves familyName null, so no
                    // fallback is built.
                    try {
                        XmlPullParser parser = res.getXml(id);
                        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("font-family")) {
                                TypedArray attrs = res.obtainAttributes(Xml.asAttributeSet(parser), GradientAttrs.FONT_FAMILY);
                                String name = attrs.getString(7);
                                attrs.recycle();
                                familyName = name;
                                break;
                            }
                            parser.next();
                        }
                    } catch (Throwable t) {
                    }
                }
                if (familyName != null) {
                    Typeface base = Typeface.create(familyName, 0);
                    // Only a family name that resolves to something other than Typeface.DEFAULT is
                    // accepted, and the text style is then applied to it.
                    if (base != Typeface.DEFAULT) {
                        fallback = Typeface.create(base, textStyle);
                    }
                }
            }
            if (fallback != null) {
                font = fallback;
                fontLoaded = true;
                return true;
            }
        }

        return false;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, UiHelpers helpers) {
        applyFontToPaint(context, textPaint, helpers);
        ColorStateList textColor = this.textColor;
        // Colors are chosen for the paint's current drawable state. Without a text color the paint
        // uses opaque black (-16777216), and without a shadow color the shadow color is 0.
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : -16777216);

        ColorStateList shadowColor = this.shadowColor;
        int color = shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0;

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, UiHelpers helpers) {
        // If no font is ready, a fallback typeface is resolved and applied now, so
        // applyTypefaceToPaint never receives a null font. Then loadFont is started with a wrapper
        // that reapplies the real font to this same paint when it arrives.
        if (!tryResolveFont(context) || !fontLoaded || font == null) {
            resolveTypeface();
            applyTypefaceToPaint(context, textPaint, font);
            loadFont(context, new AppearanceCallbackWrapper(this, context, textPaint, helpers));
        } else {
            applyTypefaceToPaint(context, textPaint, font);
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // When MediaUtil builds a weighted variant from the resources configuration, that variant
        // replaces the typeface.
        Typeface typefaceWrapper = MediaUtil.createWeightedTypeface(context.getResources().getConfiguration(), typeface);
        if (typefaceWrapper != null) {
            typeface = typefaceWrapper;
        }
        textPaint.setTypeface(typeface);
        // Styles the text asks for but the typeface lacks are faked. With textStyle 3 (bold
        // italic) and a bold typeface (style 1), 3 & ~1 = 2, so fake bold stays off and the text
        // is skewed by -0.25 for italic.
        int fakeStyle = textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(textSize);
        // Clearing the settings and then setting them leaves the paint holding exactly this
        // appearance's variation settings, even when those are null.
        textPaint.setFontVariationSettings(null);
        textPaint.setFontVariationSettings(fontVariationSettings);
        // Without a letterSpacing attribute the paint keeps whatever spacing it already had.
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
