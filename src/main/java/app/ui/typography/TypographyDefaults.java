package app.ui.typography;

import app.ui.compose9.Preconditions;

import di.factories.ColorFilter;

import fonts.ItemType;
import fonts.ListAdapter;

import progress.ContentProgress;

/**
 * The shared text styles, built once when the class first loads.
 */
public abstract class TypographyDefaults {
    public static final ColorFilter bodyLarge;
    public static final ColorFilter bodyMedium;
    public static final ColorFilter bodySmall;
    public static final ColorFilter displayLarge;
    public static final ColorFilter displayMedium;
    public static final ColorFilter displaySmall;
    public static final ColorFilter headlineLarge;
    public static final ColorFilter headlineMedium;
    public static final ColorFilter headlineSmall;
    public static final ColorFilter labelLarge;
    public static final ColorFilter labelSmall;
    public static final ColorFilter numberLarge;
    public static final ColorFilter numberSmall;
    public static final ColorFilter titleLarge;

    static {
        // The display styles use Inter Medium; the line height equals or exceeds the font size,
        // e.g. displayMedium is 32sp on 38sp.
        ListAdapter listAdapter = FontDefaults.interMedium;
        ItemType itemType = ItemType.medium;
        displayLarge = new ColorFilter(0, Preconditions.sp(48), itemType, listAdapter, 0, 0, Preconditions.sp(48), null, ContentProgress.defaultValue, 10354649);
        displayMedium = new ColorFilter(0, Preconditions.sp(32), itemType, listAdapter, 0, 0, Preconditions.sp(38), null, ContentProgress.defaultValue, 10354649);
        displaySmall = new ColorFilter(0, Preconditions.sp(24), itemType, listAdapter, 0, 0, Preconditions.sp(32), null, ContentProgress.defaultValue, 10354649);
        // From here letter spacing is set in em, so it scales with the font size: 0.1em at 20sp is
        // 2sp.
        headlineLarge = new ColorFilter(0, Preconditions.sp(20), itemType, listAdapter, Preconditions.em(0.1d), 0, Preconditions.sp(26), null, ContentProgress.defaultValue, 10354521);
        ListAdapter listAdapter2 = FontDefaults.interSemiBold;
        ItemType itemType2 = ItemType.semiBold;
        headlineMedium = new ColorFilter(0, Preconditions.sp(20), itemType2, listAdapter2, Preconditions.em(0.2d), 0, Preconditions.sp(26), null, ContentProgress.defaultValue, 10354521);
        headlineSmall = new ColorFilter(0, Preconditions.sp(17), itemType2, listAdapter2, Preconditions.em(0.34d), 0, Preconditions.sp(22), null, ContentProgress.defaultValue, 10354521);
        ListAdapter listAdapter3 = FontDefaults.interRegular;
        ItemType itemType3 = ItemType.regular;
        titleLarge = new ColorFilter(0, Preconditions.sp(17), itemType3, listAdapter3, Preconditions.em(0.17d), 0, Preconditions.sp(22), null, ContentProgress.defaultValue, 10354521);
        bodyLarge = new ColorFilter(0, Preconditions.sp(14), itemType3, listAdapter3, Preconditions.em(0.14d), 0, Preconditions.sp(20), null, ContentProgress.defaultValue, 10354521);
        // bodyMedium and labelLarge repeat bodyLarge and bodySmall apart from the last flags
        // argument.
        bodyMedium = new ColorFilter(0, Preconditions.sp(14), itemType3, listAdapter3, Preconditions.em(0.14d), 0, Preconditions.sp(20), null, ContentProgress.defaultValue, 10350425);
        bodySmall = new ColorFilter(0, Preconditions.sp(12), itemType3, listAdapter3, Preconditions.em(0.3d), 0, Preconditions.sp(16), null, ContentProgress.defaultValue, 10354521);
        labelLarge = new ColorFilter(0, Preconditions.sp(12), itemType3, listAdapter3, Preconditions.em(0.3d), 0, Preconditions.sp(16), null, ContentProgress.defaultValue, 10350425);
        // labelSmall sets line height equal to its 10sp size, so text lines have no extra spacing.
        labelSmall = new ColorFilter(0, Preconditions.sp(10), itemType3, listAdapter3, Preconditions.em(0.35d), 0, Preconditions.sp(10), null, ContentProgress.defaultValue, 10354521);
        ListAdapter listAdapter4 = FontDefaults.robotoFlexMedium;
        // The number styles use Roboto Flex; numberLarge keeps the medium weight while numberSmall
        // uses the regular one.
        numberLarge = new ColorFilter(0, Preconditions.sp(48), itemType, listAdapter4, Preconditions.em(0.96d), 0, Preconditions.sp(48), null, ContentProgress.defaultValue, 10354521);
        numberSmall = new ColorFilter(0, Preconditions.sp(18), itemType3, FontDefaults.robotoFlexRegular, Preconditions.em(0.36d), 0, Preconditions.sp(22), null, ContentProgress.defaultValue, 10354521);
    }
}
