/*
 * Builds, once at class load, a table from WebPageType ordinals to the case numbers 1 through 8,
 * so a switch over page types can branch on plain ints. Ordinals not listed here stay 0, which
 * matches none of the listed cases.
 */
package app.home.navigation;

import web.WebPageType;

public abstract class SettingsPageMap {
    public static final int[] $SwitchMap$web$WebPageType;

    static {
        int[] mapping = new int[WebPageType.values().length];
        // Each entry has its own guard, so a constant absent from the WebPageType on the runtime
        // classpath raises NoSuchFieldError only for that entry, and the others still fill in.
        try {
            mapping[WebPageType.AboutCourse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.AboutSamHarris.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.FaqGeneral.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.Terms.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.Privacy.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.FaqMeditation.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.FaqTechAndAccount.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebPageType.CaPrivacy.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$web$WebPageType = mapping;
    }
}
