/*
 * Identifies a callable by package and name, and compares instances by both.
 */
package app.naming

import kotlin.text.replace

class CallableId(
    val packageName: FqName,
    val callableName: Name,
) {
    override fun toString(): String =
        "${packageName.asString().replace('.', '/')}/$callableName"

    /**
     * Mixes both field hashes the way equals compares them: package hash 1 and name hash 2 give
     * (1*961+2)*31 = 29853.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = result * 961 + callableName.hashCode()
        return result * 31
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CallableId && packageName == other.packageName && callableName == other.callableName

    companion object {
        private val LOCAL_PACKAGE_NAME: FqName = FqName.topLevel(SpecialNames.LOCAL_NAME)
    }
}
