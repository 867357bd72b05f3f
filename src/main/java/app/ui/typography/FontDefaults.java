package app.ui.typography;

import androidx.compose.runtime.CompositionLocalKt;

import collections.ListFactory;

import fonts.ItemType;
import fonts.ListAdapter;

import org.quasania.android.R;

import providers.DefaultProvider;

import resources.ComposeFunctions;

import androidx.compose.runtime.CompositionLocal;

/**
 * Each family wraps a single font resource, so no fallback weight is available within a family.
 */
public abstract class FontDefaults {
    public static final ListAdapter interRegular = ListFactory.familyOf(ComposeFunctions.createFont(R.font.font_family_inter, null, 14));
    public static final ListAdapter interMedium = ListFactory.familyOf(ComposeFunctions.createFont(R.font.font_family_inter_medium, null, 14));
    public static final ListAdapter interSemiBold = ListFactory.familyOf(ComposeFunctions.createFont(R.font.font_family_inter_semi_bold, null, 14));
    public static final ListAdapter robotoFlexRegular = ListFactory.familyOf(ComposeFunctions.createFont(R.font.roboto_flex_regular, null, 14));
    /**
     * Only this font passes an explicit weight; the others pass null with the same trailing
     * argument 14.
     */
    public static final ListAdapter robotoFlexMedium = ListFactory.familyOf(ComposeFunctions.createFont(R.font.roboto_flex_medium, ItemType.medium, 12));
    /**
     * A composition local whose default comes from provider key 6.
     */
    public static final CompositionLocal fontDefaults = CompositionLocalKt.staticCompositionLocalOf(new DefaultProvider(6));
}
