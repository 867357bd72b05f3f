/*
 * Holds six fixed int arrays as public static fields for other code to read; nothing in this class
 * reads them itself.
 */
package app.res.attrs;

public abstract class GradientAttrs {
   /**
    * Each array is in ascending order. The arrays are mutable, so writing an element changes it
    * for every reader.
    */
   public static final int[] ATTRS_1 = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969402};
   public static final int[] ATTRS_2 = new int[]{2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262};
   public static final int[] ATTRS_3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969253, 2130969263, 2130969264, 2130969265, 2130970245};
   /**
    * Each value here also appears in ATTRS_2 or ATTRS_3.
    */
   public static final int[] ATTRS_4 = new int[]{2130969261, 2130969262, 2130969264};
   public static final int[] ATTRS_5 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] ATTRS_6 = new int[]{16843173, 16844052};
}
