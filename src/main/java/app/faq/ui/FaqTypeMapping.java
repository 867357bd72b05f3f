/*
 * Builds a lookup from HelpPage ordinal to a small case number, used for switching over FAQ pages.
 */
package app.faq.ui;

import app.help.HelpPage;

public abstract class FaqTypeMapping {
    public static final int[] $SwitchMap$app$help$HelpPage;

    // Maps each page's ordinal to its switch case index.
    static {
        // Pages not listed keep the value 0. Each try catches a constant missing from HelpPage at
        // run time, so its slot is left unset instead of failing the class load.
        int[] map = new int[HelpPage.values().length];
        try {
            map[HelpPage.FaqGeneral.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[HelpPage.FaqMeditation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[HelpPage.FaqTechAndAccount.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$help$HelpPage = map;
    }
}
