package app.health.mapping

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.u1_2

/**
 * Converts between permission names and [Permission] objects; [kind] 0 builds a [Permission]
 * from its name, any other value reads the name back from a [Permission].
 */
class PermissionMapper private constructor(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Casts are unchecked against the mapper's kind, so passing the wrong type throws
     * ClassCastException rather than returning null.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val name = input as String
                val builder = u1_2.s()
                builder.c()
                // The name must be set on the builder before it is built, or the Permission
                // carries no name.
                u1_2.q(builder.b as u1_2, name)
                Permission(builder.a() as u1_2)
            }

            else -> {
                val permission = input as Permission
                permission.b.r()
            }
        }

    companion object {
        /**
         * Each instance holds no state, so these two shared instances serve every caller.
         */
        val TO_PERMISSION: PermissionMapper =
            PermissionMapper(0)
        val FROM_PERMISSION: PermissionMapper =
            PermissionMapper(1)
    }
}
