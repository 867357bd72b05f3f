/*
 * Pairs a key with a nullable Long value and compares by content.
 */
package app.storage3

class Preference(value: Long?, key: String) {
    val key: String = key
    val value: Long? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false
        return key == other.key && value == other.value
    }

    /**
     * A null value contributes 0, so two instances with the same key and null value are equal and
     * hash alike.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Preference(key=$key, value=$value)"
}
