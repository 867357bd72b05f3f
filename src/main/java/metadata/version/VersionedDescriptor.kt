/*
 * Defines a base for descriptors that carry major and minor numbers and a toString mode;
 * subclasses must implement generate and may override createDescriptor, and the companion builds
 * VersionedDescriptorImpl instances.
 */
package metadata.version

import composables.CollectionItem
import content.ContentLists
import runtime.RuntimeHandle
import screens.CompletionScreenItem
import screens.ScreenDescriptor
import tags.TagAdapter

abstract class VersionedDescriptor(
    val major: Int,
    val minor: Int,
    /**
     * Selects how [toString] renders this instance: 1 gives the class's simple name.
     */
    var mode: Int
) {

    /**
     * Defaults both numbers to 0 and always sets mode to 1.
     */
    constructor(
        major: Int = 0,
        minor: Int = 0
    ) : this(major, minor, 1)

    open fun createDescriptor(content: ContentLists): ScreenDescriptor? {
        return null
    }

    override fun toString(): String {
        return when (mode) {
            // Anonymous classes have no simple name, so they render as an empty string; any other
            // mode falls back to Any's default text.
            1 -> this::class.simpleName.orEmpty()
            else -> super.toString()
        }
    }

    abstract fun generate(
        content: ContentLists,
        handle: RuntimeHandle,
        screenItem: CompletionScreenItem,
        item: CollectionItem,
        tags: TagAdapter
    )

    companion object {

        @JvmStatic
        fun successorVersion(descriptor: VersionedDescriptor): VersionedDescriptorImpl {
            // Passes major plus minor, then 1 and 0; a descriptor with major 2 and minor 3 gives
            // arguments (5, 1, 0).
            return VersionedDescriptorImpl(
                descriptor.major + descriptor.minor,
                1,
                0
            )
        }

        @JvmStatic
        fun initialVersion(): VersionedDescriptorImpl {
            return VersionedDescriptorImpl(
                0,
                1,
                0
            )
        }
    }
}
