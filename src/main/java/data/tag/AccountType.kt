package data.tag

/**
 * The stored type of a tag, matched by [id] ignoring case; an unknown or empty id reads as
 * [Standard].
 */
enum class AccountType(val id: String) {
    Standard("standard"),
}
