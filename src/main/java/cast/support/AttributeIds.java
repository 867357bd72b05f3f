/*
 * Exposes a fixed array of twenty int ids, built once by a static initializer.
 */
package cast.support;

public abstract class AttributeIds {
    public static final int[] attributeIds;

    static {
        attributeIds = new int[]{0x7F0400CD, 0x7F0400D0, 0x7F0400D3, 0x7F0400D4, 0x7F0400DA, 0x7F0400DC, 0x7F0400DD, 0x7F0400DE, 0x7F0400E0, 0x7F0400E2, 0x7F0400E3, 0x7F0400E4, 0x7F0400E5, 0x7F0400E6, 0x7F0400ED, 0x7F0400EE, 0x7F0400EF, 0x7F0400F0, 0x7F0400F1, 0x7F0400F2};
    }
}
