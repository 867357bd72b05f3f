/*
 * Fixed set of eighteen size steps, from 128 down to 1, held as final floats and compared by
 * value. The no-argument constructor is the only way to build one, and it always assigns the same
 * numbers. As a result every instance equals every other and shares one hash code. toString labels
 * each value with a dp suffix.
 */
package app.ui.typography;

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
     * Values fall strictly from xl5 to xxxs, so each step is larger than the next; for example, md
     * is 16 and its smaller neighbour sm4 is 12, while the three smallest steps are 3, 2 and 1.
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

    /**
     * Compares every field with Float.compare rather than ==, so two NaN values count as equal and
     * 0.0 differs from -0.0, which keeps equals consistent with Float.hashCode below. Any
     * differing field, or an argument that is not a CustomDimensions (including null), gives
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomDimensions)) {
            return false;
        }
        CustomDimensions customDimensions = (CustomDimensions) obj;
        if (Float.compare(this.xl5, customDimensions.xl5) != 0 || Float.compare(this.xl4, customDimensions.xl4) != 0
                || Float.compare(this.xl3, customDimensions.xl3) != 0 || Float.compare(this.xl2, customDimensions.xl2) != 0
                || Float.compare(this.xl, customDimensions.xl) != 0 || Float.compare(this.lg3, customDimensions.lg3) != 0
                || Float.compare(this.lg2, customDimensions.lg2) != 0 || Float.compare(this.lg, customDimensions.lg) != 0
                || Float.compare(this.md3, customDimensions.md3) != 0 || Float.compare(this.md2, customDimensions.md2) != 0
                || Float.compare(this.md, customDimensions.md) != 0 || Float.compare(this.sm4, customDimensions.sm4) != 0
                || Float.compare(this.sm3, customDimensions.sm3) != 0 || Float.compare(this.sm2, customDimensions.sm2) != 0
                || Float.compare(this.sm, customDimensions.sm) != 0 || Float.compare(this.xs, customDimensions.xs) != 0
                || Float.compare(this.xxs, customDimensions.xxs) != 0 || Float.compare(this.xxxs, customDimensions.xxxs) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 chain: each partial sum is
        // multiplied after the next field is added, and xxxs is added last without a multiply.
        // Adding a field means inserting it into the chain while keeping that final unmultiplied
        // step. Int overflow during the chain wraps around.
        int result = Float.hashCode(this.xl5) * 31;
        result = (result + Float.hashCode(this.xl4)) * 31;
        result = (result + Float.hashCode(this.xl3)) * 31;
        result = (result + Float.hashCode(this.xl2)) * 31;
        result = (result + Float.hashCode(this.xl)) * 31;
        result = (result + Float.hashCode(this.lg3)) * 31;
        result = (result + Float.hashCode(this.lg2)) * 31;
        result = (result + Float.hashCode(this.lg)) * 31;
        result = (result + Float.hashCode(this.md3)) * 31;
        result = (result + Float.hashCode(this.md2)) * 31;
        result = (result + Float.hashCode(this.md)) * 31;
        result = (result + Float.hashCode(this.sm4)) * 31;
        result = (result + Float.hashCode(this.sm3)) * 31;
        result = (result + Float.hashCode(this.sm2)) * 31;
        result = (result + Float.hashCode(this.sm)) * 31;
        result = (result + Float.hashCode(this.xs)) * 31;
        result = (result + Float.hashCode(this.xxs)) * 31;
        return Float.hashCode(this.xxxs) + result;
    }

    @Override
    public final String toString() {
        // Float-to-string concatenation keeps the decimal, so a field of 128 renders as 128.0.dp
        // and the output begins CustomDimensions(xl5=128.0.dp, xl4=96.0.dp.
        String xl5Text = (this.xl5 + ".dp");
        String xl4Text = (this.xl4 + ".dp");
        String xl3Text = (this.xl3 + ".dp");
        String xl2Text = (this.xl2 + ".dp");
        String xlText = (this.xl + ".dp");
        String lg3Text = (this.lg3 + ".dp");
        String lg2Text = (this.lg2 + ".dp");
        String lgText = (this.lg + ".dp");
        String md3Text = (this.md3 + ".dp");
        String md2Text = (this.md2 + ".dp");
        String mdText = (this.md + ".dp");
        String sm4Text = (this.sm4 + ".dp");
        String sm3Text = (this.sm3 + ".dp");
        String sm2Text = (this.sm2 + ".dp");
        String smText = (this.sm + ".dp");
        String xsText = (this.xs + ".dp");
        String xxsText = (this.xxs + ".dp");
        String xxxsText = (this.xxxs + ".dp");
        // Field labels in the output are written by hand, so renaming or adding a field requires
        // updating both the text and the matching append here.
        StringBuilder builder = new StringBuilder("CustomDimensions(");
        builder.append("xl5=").append(xl5Text);
        builder.append(", xl4=").append(xl4Text);
        builder.append(", xl3=").append(xl3Text);
        builder.append(", xl2=").append(xl2Text);
        builder.append(", xl=").append(xlText);
        builder.append(", lg3=").append(lg3Text);
        builder.append(", lg2=").append(lg2Text);
        builder.append(", lg=").append(lgText);
        builder.append(", md3=").append(md3Text);
        builder.append(", md2=").append(md2Text);
        builder.append(", md=").append(mdText);
        builder.append(", sm4=").append(sm4Text);
        builder.append(", sm3=").append(sm3Text);
        builder.append(", sm2=").append(sm2Text);
        builder.append(", sm=").append(smText);
        builder.append(", xs=").append(xsText);
        builder.append(", xxs=").append(xxsText);
        builder.append(", xxxs=").append(xxxsText);
        return builder.append(")").toString();
    }
}
