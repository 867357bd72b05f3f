/*
 * AppDestination with an optional subject and body, both defaulting to null, so
 * SendEmailToSupport() with no arguments is valid.
 */
package app.globalactions

class SendEmailToSupport(
    val subject: String? = null,
    val body: String? = null,
) : AppDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendEmailToSupport) return false

        if (subject != other.subject) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so the no-argument instance hashes to 31 * 0 + 0 = 0.
        var result = subject?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendEmailToSupport(subject=$subject, body=$body)"
    }
}
