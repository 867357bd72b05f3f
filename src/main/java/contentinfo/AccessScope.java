/*
 * Declares three access scopes, User, Internal and Shared, exposed in declaration order through
 * getEntries.
 */
package contentinfo;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AccessScope {
    User,
    Internal,
    Shared;


    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
