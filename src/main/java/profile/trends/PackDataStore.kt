package profile.trends

/** A section row of the trends screen; its id is its tab's name. */
sealed class PackDataStore {
    abstract fun getId(): String
}
