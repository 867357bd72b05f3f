/*
 * Builds the deferred compile-time initializer for a Java field property, with behaviour chosen by
 * kind. Kind 0 is the computation itself and returns null. Any other kind wraps a kind-0 copy of
 * itself in a NullableLazy over the scope's storage manager.
 */
package catalog

import components.ResolverComponents
import javadescriptors.FieldPropertyDescriptor
import kotlin.jvm.internal.Lambda
import reflect.ReflectField
import storage.LockingStorageManager
import storage.NullableLazy

class DescriptorLazyValue : Lambda<Any?>, () -> Any? {
    constructor(owner: JavaMemberScope, field: ReflectField, descriptor: FieldPropertyDescriptor, kind: Int) : super(0) {
        this.kind = kind
        this.owner = owner
        this.field = field
        this.descriptor = descriptor
    }

    private val kind: Int
    private val owner: JavaMemberScope
    private val field: ReflectField
    private val descriptor: FieldPropertyDescriptor

    /**
     * Kind 0 is only ever run through the NullableLazy built by the other branch, so the lazy
     * value it yields is null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (owner.context.components as ResolverComponents).initializerEvaluator.javaClass
            null
        }
        else -> {
            val storageManager = (owner.context.components as ResolverComponents).storageManager
            // The copy captures the same owner, field and descriptor, so the lazy value is
            // computed for this same field.
            val keyFun = DescriptorLazyValue(owner, field, descriptor, 0)
            // The cast throws ClassCastException if the resolver's storage manager is any other
            // implementation.
            val lockingManager = storageManager as LockingStorageManager

            lockingManager.javaClass
            NullableLazy(lockingManager, keyFun)
        }
    }
}
