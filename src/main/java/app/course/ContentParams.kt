/*
 * Value holder pairing a content id with an optional content kind; equality and hashing use both
 * fields, so two params with the same id and kind are interchangeable as map keys.
 */
package app.course

class ContentParams(
        val id: String,
        val type: ContentKind?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentParams) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null type contributes 0 to the hash.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Params(id=$id, type=$type)"
    }
}
