/*
 * Holds thirty TextStyle values: fifteen regular styles read from TextTokens, followed by fifteen
 * emphasized ones. The constructor takes no parameters, so every value comes from the property
 * initializers. equals, hashCode and toString each walk all thirty fields in declaration order, so
 * two instances are equal only when every pair of styles is equal, and equal instances give equal
 * hashes. Apart from those three overrides the class has no behaviour; callers read the fields
 * directly.
 */
package app.favorites

import text.TextStyle
import tokens.TextTokens

/**
 * Text styles used across the app. Each emphasized style starts out as its regular counterpart.
 */
class Typography {
    /**
     * Each regular style is taken from the TextTokens entry of the same name when the instance is
     * built.
     */
    @JvmField
    val displayLarge: TextStyle = TextTokens.displayLarge

    @JvmField
    val displayMedium: TextStyle = TextTokens.displayMedium

    @JvmField
    val displaySmall: TextStyle = TextTokens.displaySmall

    @JvmField
    val headlineLarge: TextStyle = TextTokens.headlineLarge

    @JvmField
    val headlineMedium: TextStyle = TextTokens.headlineMedium

    @JvmField
    val headlineSmall: TextStyle = TextTokens.headlineSmall

    @JvmField
    val titleLarge: TextStyle = TextTokens.titleLarge

    @JvmField
    val titleMedium: TextStyle = TextTokens.titleMedium

    @JvmField
    val titleSmall: TextStyle = TextTokens.titleSmall

    @JvmField
    val bodyLarge: TextStyle = TextTokens.bodyLarge

    @JvmField
    val bodyMedium: TextStyle = TextTokens.bodyMedium

    @JvmField
    val bodySmall: TextStyle = TextTokens.bodySmall

    @JvmField
    val labelLarge: TextStyle = TextTokens.labelLarge

    @JvmField
    val labelMedium: TextStyle = TextTokens.labelMedium

    @JvmField
    val labelSmall: TextStyle = TextTokens.labelSmall

    /**
     * Property initializers run in declaration order, so each emphasized field must stay below the
     * regular field it reads; placed above it, the read would see a field that is not yet set and
     * get null at runtime despite the non-null type.
     */
    @JvmField
    val displayLargeEmphasized: TextStyle = displayLarge

    @JvmField
    val displayMediumEmphasized: TextStyle = displayMedium

    @JvmField
    val displaySmallEmphasized: TextStyle = displaySmall

    @JvmField
    val headlineLargeEmphasized: TextStyle = headlineLarge

    @JvmField
    val headlineMediumEmphasized: TextStyle = headlineMedium

    @JvmField
    val headlineSmallEmphasized: TextStyle = headlineSmall

    @JvmField
    val titleLargeEmphasized: TextStyle = titleLarge

    @JvmField
    val titleMediumEmphasized: TextStyle = titleMedium

    @JvmField
    val titleSmallEmphasized: TextStyle = titleSmall

    @JvmField
    val bodyLargeEmphasized: TextStyle = bodyLarge

    @JvmField
    val bodyMediumEmphasized: TextStyle = bodyMedium

    @JvmField
    val bodySmallEmphasized: TextStyle = bodySmall

    @JvmField
    val labelLargeEmphasized: TextStyle = labelLarge

    @JvmField
    val labelMediumEmphasized: TextStyle = labelMedium

    @JvmField
    val labelSmallEmphasized: TextStyle = labelSmall

    /**
     * Identity returns true at once, and anything that is not a Typography, null included, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        // Fields are compared in declaration order and the first mismatch returns false, so the
        // fields after it are not compared.
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * hashCode stays consistent with equals by folding all thirty field hashes with a multiplier
     * of 31; Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        // If displayLarge hashes to 1 and displayMedium to 2, result is 31 after this line and (2
        // + 31) * 31 = 1023 after the next.
        var result = displayLarge.hashCode() * 31
        result = (displayMedium.hashCode() + result) * 31
        result = (displaySmall.hashCode() + result) * 31
        result = (headlineLarge.hashCode() + result) * 31
        result = (headlineMedium.hashCode() + result) * 31
        result = (headlineSmall.hashCode() + result) * 31
        result = (titleLarge.hashCode() + result) * 31
        result = (titleMedium.hashCode() + result) * 31
        result = (titleSmall.hashCode() + result) * 31
        result = (bodyLarge.hashCode() + result) * 31
        result = (bodyMedium.hashCode() + result) * 31
        result = (bodySmall.hashCode() + result) * 31
        result = (labelLarge.hashCode() + result) * 31
        result = (labelMedium.hashCode() + result) * 31
        result = (labelSmall.hashCode() + result) * 31
        // In an instance built here each emphasized field holds the same object as its regular
        // field, so these terms repeat the hashes of the first fifteen fields.
        result = (displayLargeEmphasized.hashCode() + result) * 31
        result = (displayMediumEmphasized.hashCode() + result) * 31
        result = (displaySmallEmphasized.hashCode() + result) * 31
        result = (headlineLargeEmphasized.hashCode() + result) * 31
        result = (headlineMediumEmphasized.hashCode() + result) * 31
        result = (headlineSmallEmphasized.hashCode() + result) * 31
        result = (titleLargeEmphasized.hashCode() + result) * 31
        result = (titleMediumEmphasized.hashCode() + result) * 31
        result = (titleSmallEmphasized.hashCode() + result) * 31
        result = (bodyLargeEmphasized.hashCode() + result) * 31
        result = (bodyMediumEmphasized.hashCode() + result) * 31
        result = (bodySmallEmphasized.hashCode() + result) * 31
        result = (labelLargeEmphasized.hashCode() + result) * 31
        result = (labelMediumEmphasized.hashCode() + result) * 31
        // The last hash is added with no final multiply by 31, so field i of the thirty is
        // weighted by 31 to the power 30 minus i.
        return labelSmallEmphasized.hashCode() + result
    }

    /**
     * Lists all thirty fields in declaration order as name=value pairs, each style rendered by its
     * own toString.
     */
    override fun toString(): String =
        "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
}
