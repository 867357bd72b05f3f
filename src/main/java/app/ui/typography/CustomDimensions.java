package app.ui.typography;

import app.dispatch10.TextHelpers;

import helpers.Helpers;

import app.image.HashUtils;

import app.cache.query.CommonUtils;

import units.Formatter2;

/**
 * A fixed spacing scale from 1 to 128; every instance gets the same values, so instances are
 * always equal.
 */
public final class CustomDimensions {
    public final float xl5;
    public final float xl4;
    public final float xl3;
    public final float xl2;
    public final float xl;
    public final float lg3;
    public final float lg2;
    public final float lg;
    public final float md3;
    public final float md2;
    public final float md;
    public final float sm4;
    public final float sm3;
    public final float sm2;
    public final float sm;
    public final float xs;
    public final float xxs;
    public final float xxxs;

    /**
     * Values step down from 128 through 96, 80, 64, 56, 48, 40, 32, 24, 20, 16, 12, 8, 6, 4, 3, 2
     * to 1.
     */
    public CustomDimensions() {
        this.xl5 = 128;
        this.xl4 = 96;
        this.xl3 = 80;
        this.xl2 = 64;
        this.xl = 56;
        this.lg3 = 48;
        this.lg2 = 40;
        this.lg = 32;
        this.md3 = 24;
        this.md2 = 20;
        this.md = 16;
        this.sm4 = 12;
        this.sm3 = 8;
        this.sm2 = 6;
        this.sm = 4;
        this.xs = 3;
        this.xxs = 2;
        this.xxxs = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomDimensions)) {
            return false;
        }
        CustomDimensions customDimensions = (CustomDimensions) obj;
        // Every field is compared; adding a field requires updating this, hashCode and toString
        // together.
        if (!Formatter2.areEqual(this.xl5, customDimensions.xl5) || !Formatter2.areEqual(this.xl4, customDimensions.xl4)
                || !Formatter2.areEqual(this.xl3, customDimensions.xl3) || !Formatter2.areEqual(this.xl2, customDimensions.xl2)
                || !Formatter2.areEqual(this.xl, customDimensions.xl) || !Formatter2.areEqual(this.lg3, customDimensions.lg3)
                || !Formatter2.areEqual(this.lg2, customDimensions.lg2) || !Formatter2.areEqual(this.lg, customDimensions.lg)
                || !Formatter2.areEqual(this.md3, customDimensions.md3) || !Formatter2.areEqual(this.md2, customDimensions.md2)
                || !Formatter2.areEqual(this.md, customDimensions.md) || !Formatter2.areEqual(this.sm4, customDimensions.sm4)
                || !Formatter2.areEqual(this.sm3, customDimensions.sm3) || !Formatter2.areEqual(this.sm2, customDimensions.sm2)
                || !Formatter2.areEqual(this.sm, customDimensions.sm) || !Formatter2.areEqual(this.xs, customDimensions.xs)
                || !Formatter2.areEqual(this.xxs, customDimensions.xxs) || !Formatter2.areEqual(this.xxxs, customDimensions.xxxs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in at multiplier 31, in declaration order; the last field is added
        // without a further multiply, matching the usual data class hash.
        int result = Float.hashCode(this.xl5) * 31;
        result = HashUtils.combineHash(this.xl4, result, 31);
        result = HashUtils.combineHash(this.xl3, result, 31);
        result = HashUtils.combineHash(this.xl2, result, 31);
        result = HashUtils.combineHash(this.xl, result, 31);
        result = HashUtils.combineHash(this.lg3, result, 31);
        result = HashUtils.combineHash(this.lg2, result, 31);
        result = HashUtils.combineHash(this.lg, result, 31);
        result = HashUtils.combineHash(this.md3, result, 31);
        result = HashUtils.combineHash(this.md2, result, 31);
        result = HashUtils.combineHash(this.md, result, 31);
        result = HashUtils.combineHash(this.sm4, result, 31);
        result = HashUtils.combineHash(this.sm3, result, 31);
        result = HashUtils.combineHash(this.sm2, result, 31);
        result = HashUtils.combineHash(this.sm, result, 31);
        result = HashUtils.combineHash(this.xs, result, 31);
        result = HashUtils.combineHash(this.xxs, result, 31);
        return Float.hashCode(this.xxxs) + result;
    }

    @Override
    public final String toString() {
        String xl5Text = Formatter2.format(this.xl5);
        String xl4Text = Formatter2.format(this.xl4);
        String xl3Text = Formatter2.format(this.xl3);
        String xl2Text = Formatter2.format(this.xl2);
        String xlText = Formatter2.format(this.xl);
        String lg3Text = Formatter2.format(this.lg3);
        String lg2Text = Formatter2.format(this.lg2);
        String lgText = Formatter2.format(this.lg);
        String md3Text = Formatter2.format(this.md3);
        String md2Text = Formatter2.format(this.md2);
        String mdText = Formatter2.format(this.md);
        String sm4Text = Formatter2.format(this.sm4);
        String sm3Text = Formatter2.format(this.sm3);
        String sm2Text = Formatter2.format(this.sm2);
        String smText = Formatter2.format(this.sm);
        String xsText = Formatter2.format(this.xs);
        String xxsText = Formatter2.format(this.xxs);
        String xxxsText = Formatter2.format(this.xxxs);
        // The builder is filled in chunks of text/label pairs; each label carries the name of the
        // next field, so order must match the field list.
        StringBuilder builder = CommonUtils.newBuilder("CustomDimensions(xl5=", xl5Text, ", xl4=", xl4Text, ", xl3=");
        Helpers.appendParts(builder, xl3Text, ", xl2=", xl2Text, ", xl=");
        Helpers.appendParts(builder, xlText, ", lg3=", lg3Text, ", lg2=");
        Helpers.appendParts(builder, lg2Text, ", lg=", lgText, ", md3=");
        Helpers.appendParts(builder, md3Text, ", md2=", md2Text, ", md=");
        Helpers.appendParts(builder, mdText, ", sm4=", sm4Text, ", sm3=");
        Helpers.appendParts(builder, sm3Text, ", sm2=", sm2Text, ", sm=");
        Helpers.appendParts(builder, smText, ", xs=", xsText, ", xxs=");
        return TextHelpers.appendFour(builder, xxsText, ", xxxs=", xxxsText, ")");
    }
}
