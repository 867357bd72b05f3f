/*
 * Side effect that starts a download after a warning, carrying its DownloadWarningParams;
 * equality, hash code and toString depend only on params.
 */
package app.courseview

import downloadwarning.DownloadWarningParams

class StartDownloadWithWarning(
    val params: DownloadWarningParams,
) : BaseSideEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StartDownloadWithWarning) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "StartDownloadWithWarning(params=$params)"
    }
}
