/*
 * Converts StyleResponse objects to and from JSON objects with Moshi. Each property's value goes
 * to a per-type delegate adapter, resolved once from the Moshi instance when this adapter is
 * built. Reading walks the object's keys and matches each against a fixed name table by index. It
 * stores the decoded value in a local and clears that property's bit in a presence mask. When the
 * object closes, the mask picks the constructor: the plain one if every key was present, otherwise
 * Kotlin's defaults constructor through reflection, whose lookup is cached in a volatile field.
 * Writing always emits all 26 keys in one fixed order.
 */
package com.seldevel.data.remote.seldevel.response.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to resolve the delegate adapters. Apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class StyleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleResponse>() {
    /**
     * selectName returns a key's position in this table, so key k must map to when-branch k and to
     * mask bit k in fromJson. The padding keys list bottom before trailing, unlike the margins,
     * and the branches follow that order. Reordering entries without changing the branches would
     * store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "width",
            "height",
            "marginLeading",
            "marginTop",
            "marginTrailing",
            "marginBottom",
            "paddingLeading",
            "paddingTop",
            "paddingBottom",
            "paddingTrailing",
            "cornerRadius",
            "shadow",
            "colors",
            "foregroundColor",
            "backgroundColor",
            "backgroundGradient",
            "borderColor",
            "borderWidth",
            "fontName",
            "fontSize",
            "letterSpacing",
            "lineHeight",
            "textAlignment",
            "verticalAlignment",
            "horizontalAlignment",
            "backgroundImage",
        )

    /**
     * One adapter serves all fifteen Double? properties, from width through lineHeight. It is
     * requested for the boxed Double type to match their nullable declarations.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "width")

    /**
     * Decodes the nested shadow object with the adapter Moshi resolves for StyleShadowResponse.
     */
    private val nullableStyleShadowResponseAdapter: JsonAdapter<StyleShadowResponse?> =
        moshi.adapter<StyleShadowResponse?>(
            StyleShadowResponse::class.java,
            emptySet(),
            "shadow",
        )

    /**
     * MutableList::class.java is java.util.List, so this resolves a List<String> adapter. The
     * property type lets individual elements be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter<List<String?>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "colors",
        )

    /**
     * Shared by foregroundColor, backgroundColor and borderColor, which all use the same nested
     * color shape.
     */
    private val nullableStyleColorResponseAdapter: JsonAdapter<StyleColorResponse?> =
        moshi.adapter<StyleColorResponse?>(
            StyleColorResponse::class.java,
            emptySet(),
            "foregroundColor",
        )

    private val nullableStyleGradientColorResponseAdapter: JsonAdapter<StyleGradientColorResponse?> =
        moshi.adapter<StyleGradientColorResponse?>(
            StyleGradientColorResponse::class.java,
            emptySet(),
            "backgroundGradient",
        )

    /**
     * Shared by fontName and the three alignment properties, which are kept as raw strings rather
     * than parsed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "fontName")

    private val nullableStyleBackgroundImageResponseAdapter: JsonAdapter<StyleBackgroundImageResponse?> =
        moshi.adapter<StyleBackgroundImageResponse?>(
            StyleBackgroundImageResponse::class.java,
            emptySet(),
            "backgroundImage",
        )

    /**
     * Caches StyleResponse's defaults constructor after the first read that lacks a key, so the
     * reflective lookup runs once in the common case. Two threads can both find it null and each
     * store an equal constructor; later reads reuse whichever was written.
     */
    @Volatile
    private var constructorRef: Constructor<StyleResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StyleResponse)"

    /**
     * Expects the reader to be positioned at a JSON object and consumes exactly that object,
     * including any keys it does not recognize.
     */
    override fun fromJson(reader: JsonReader): com.seldevel.data.remote.seldevel.response.styling.StyleResponse {
        // Bit n is cleared once property n has been read; set bits fall back to constructor defaults.
        var mask0 = -1
        // Every property starts as null. For absent keys these nulls are still passed to the
        // defaults constructor, which ignores them because their mask bits remain set.
        var width: Double? = null
        var height: Double? = null
        var marginLeading: Double? = null
        var marginTop: Double? = null
        var marginTrailing: Double? = null
        var marginBottom: Double? = null
        var paddingLeading: Double? = null
        var paddingTop: Double? = null
        var paddingBottom: Double? = null
        var paddingTrailing: Double? = null
        var cornerRadius: Double? = null
        var shadow: StyleShadowResponse? = null
        var colors: List<String?>? = null
        var foregroundColor: StyleColorResponse? = null
        var backgroundColor: StyleColorResponse? = null
        var backgroundGradient: StyleGradientColorResponse? = null
        var borderColor: StyleColorResponse? = null
        var borderWidth: Double? = null
        var fontName: String? = null
        var fontSize: Double? = null
        var letterSpacing: Double? = null
        var lineHeight: Double? = null
        var textAlignment: String? = null
        var verticalAlignment: String? = null
        var horizontalAlignment: String? = null
        var backgroundImage: StyleBackgroundImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the table index for a known key, or -1 for any other key, which
            // the last branch skips.
            when (reader.selectName(this.options)) {
                0 -> {
                    width = this.nullableDoubleAdapter.fromJson(reader)
                    // Example: with width then height, mask0 goes from -1 to 0xfffffffe and then
                    // to 0xfffffffc. A repeated key overwrites the earlier value and leaves the
                    // mask unchanged. An explicit JSON null also clears the bit, so null replaces
                    // the constructor default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    height = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    marginLeading = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    marginTop = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    marginTrailing = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    marginBottom = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    paddingLeading = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    paddingTop = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    paddingBottom = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    paddingTrailing = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    cornerRadius = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    shadow = this.nullableStyleShadowResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    colors = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    foregroundColor = this.nullableStyleColorResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    backgroundColor = this.nullableStyleColorResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    backgroundGradient = this.nullableStyleGradientColorResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    borderColor = this.nullableStyleColorResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    borderWidth = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    fontName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    fontSize = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    letterSpacing = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    lineHeight = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    textAlignment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    verticalAlignment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    horizontalAlignment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    backgroundImage = this.nullableStyleBackgroundImageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested or not, must be consumed so the
                    // next hasNext and selectName calls stay aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once all 26 keys are read, bits 0 through 25 are cleared and bits 26 through 31 keep the
        // 1s from the initial -1, giving 0xfc000000. Any other value means at least one key was
        // absent.
        if (mask0 == 0xfc000000.toInt()) {
            // Fast path: every key was present, so the primary constructor runs directly without
            // reflection.
            return com.seldevel.data.remote.seldevel.response.styling
                .StyleResponse(
                    width = width,
                    height = height,
                    marginLeading = marginLeading,
                    marginTop = marginTop,
                    marginTrailing = marginTrailing,
                    marginBottom = marginBottom,
                    paddingLeading = paddingLeading,
                    paddingTop = paddingTop,
                    paddingBottom = paddingBottom,
                    paddingTrailing = paddingTrailing,
                    cornerRadius = cornerRadius,
                    shadow = shadow,
                    colors = colors,
                    foregroundColor = foregroundColor,
                    backgroundColor = backgroundColor,
                    backgroundGradient = backgroundGradient,
                    borderColor = borderColor,
                    borderWidth = borderWidth,
                    fontName = fontName,
                    fontSize = fontSize,
                    letterSpacing = letterSpacing,
                    lineHeight = lineHeight,
                    textAlignment = textAlignment,
                    verticalAlignment = verticalAlignment,
                    horizontalAlignment = horizontalAlignment,
                    backgroundImage = backgroundImage,
                )
        }
        // Some properties were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<StyleResponse> =
            this.constructorRef
                ?: StyleResponse::class.java
                    .getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        StyleShadowResponse::class.java,
                        List::class.java,
                        StyleColorResponse::class.java,
                        StyleColorResponse::class.java,
                        StyleGradientColorResponse::class.java,
                        StyleColorResponse::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        StyleBackgroundImageResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Kotlin's synthetic constructor takes the 26 arguments, then the int mask, then the
        // marker, passed as null. For each set bit it ignores the argument and evaluates that
        // parameter's default. Example: JSON with only fontSize leaves mask0 at 0xfff7ffff, so
        // only fontSize comes from JSON. Any change to StyleResponse's parameters must be matched
        // in the type list above, this argument list, the name table and the bit masks.
        return localConstructor.newInstance(
            width,
            height,
            marginLeading,
            marginTop,
            marginTrailing,
            marginBottom,
            paddingLeading,
            paddingTop,
            paddingBottom,
            paddingTrailing,
            cornerRadius,
            shadow,
            colors,
            foregroundColor,
            backgroundColor,
            backgroundGradient,
            borderColor,
            borderWidth,
            fontName,
            fontSize,
            letterSpacing,
            lineHeight,
            textAlignment,
            verticalAlignment,
            horizontalAlignment,
            backgroundImage,
            mask0,
            null,
        )
    }

    /**
     * Writes one JSON object, handing each property to the same delegate that reads it. That keeps
     * the key names and nested shapes symmetric with fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: com.seldevel.data.remote.seldevel.response.styling.StyleResponse?,
    ) {
        // Null is rejected rather than written; callers needing nullable output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, even when values are null. Whether null
        // values appear in the output is left to the writer.
        writer.beginObject()
        writer.name("width")
        this.nullableDoubleAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.nullableDoubleAdapter.toJson(writer, value_.height)
        writer.name("marginLeading")
        this.nullableDoubleAdapter.toJson(writer, value_.marginLeading)
        writer.name("marginTop")
        this.nullableDoubleAdapter.toJson(writer, value_.marginTop)
        writer.name("marginTrailing")
        this.nullableDoubleAdapter.toJson(writer, value_.marginTrailing)
        writer.name("marginBottom")
        this.nullableDoubleAdapter.toJson(writer, value_.marginBottom)
        writer.name("paddingLeading")
        this.nullableDoubleAdapter.toJson(writer, value_.paddingLeading)
        writer.name("paddingTop")
        this.nullableDoubleAdapter.toJson(writer, value_.paddingTop)
        writer.name("paddingBottom")
        this.nullableDoubleAdapter.toJson(writer, value_.paddingBottom)
        writer.name("paddingTrailing")
        this.nullableDoubleAdapter.toJson(writer, value_.paddingTrailing)
        writer.name("cornerRadius")
        this.nullableDoubleAdapter.toJson(writer, value_.cornerRadius)
        writer.name("shadow")
        this.nullableStyleShadowResponseAdapter.toJson(writer, value_.shadow)
        writer.name("colors")
        this.nullableListOfStringAdapter.toJson(writer, value_.colors)
        writer.name("foregroundColor")
        this.nullableStyleColorResponseAdapter.toJson(writer, value_.foregroundColor)
        writer.name("backgroundColor")
        this.nullableStyleColorResponseAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backgroundGradient")
        this.nullableStyleGradientColorResponseAdapter.toJson(writer, value_.backgroundGradient)
        writer.name("borderColor")
        this.nullableStyleColorResponseAdapter.toJson(writer, value_.borderColor)
        writer.name("borderWidth")
        this.nullableDoubleAdapter.toJson(writer, value_.borderWidth)
        writer.name("fontName")
        this.nullableStringAdapter.toJson(writer, value_.fontName)
        writer.name("fontSize")
        this.nullableDoubleAdapter.toJson(writer, value_.fontSize)
        writer.name("letterSpacing")
        this.nullableDoubleAdapter.toJson(writer, value_.letterSpacing)
        writer.name("lineHeight")
        this.nullableDoubleAdapter.toJson(writer, value_.lineHeight)
        writer.name("textAlignment")
        this.nullableStringAdapter.toJson(writer, value_.textAlignment)
        writer.name("verticalAlignment")
        this.nullableStringAdapter.toJson(writer, value_.verticalAlignment)
        writer.name("horizontalAlignment")
        this.nullableStringAdapter.toJson(writer, value_.horizontalAlignment)
        writer.name("backgroundImage")
        this.nullableStyleBackgroundImageResponseAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }
}
