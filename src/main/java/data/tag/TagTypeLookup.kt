package data.tag

/**
 * Lookup is case-insensitive and never throws, since unknown or empty ids give
 * AccountType.Standard.
 */
object TagTypeLookup {
    /**
     * Returns the type whose id equals [id] ignoring case, or [AccountType.Standard] if none matches.
     */
    fun fromId(id: String): AccountType = AccountType
        .entries.find { it.id.equals(id, true) } ?: AccountType.Standard
}
