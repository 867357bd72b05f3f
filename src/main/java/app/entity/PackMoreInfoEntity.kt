package app.entity

/** Pack Info */
data class PackMoreInfoEntity(
    /** ID of the Pack */
    val id: String,
    /** Pack info */
    val info: String
)
