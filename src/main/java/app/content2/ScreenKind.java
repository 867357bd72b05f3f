/*
 * Five screen kinds. A static entries list built from values() and a ComposerHolder Companion are
 * both set when the enum initialises.
 */
package app.content2;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ScreenKind {

    STANDARD,
    INTRO,
    LEARNING_PATH,
    CONVERSATIONS,
    QA;

    @NotNull
    public static final ComposerHolder Companion;
    private static final EnumEntries entries;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        ScreenKind[] values = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        Companion = new ComposerHolder();
    }
}
