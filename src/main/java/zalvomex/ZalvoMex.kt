/*
 * Supplies no extra members for any class: nested classes, functions by name, constructors and
 * supertypes always come back empty. Instances differ only in kind, which decides in
 * isFunctionAllowed whether functions carrying the marker annotation are filtered out. The
 * companion holds one shared instance for each of the kinds 0 to 3.
 */
package zalvomex

import app.dispatch.CollectionAdapter
import app.naming.Name

internal class ZalvoMex(val kind: Int) : ClassFilter, MemberProvider {

    override fun getNestedClasses(
        classDescriptor: descriptors.ClassClassifier,
    ): Collection<descriptors.ClassClassifier> {
        return emptyList()
    }

    // Kind 1 allows every function; the other kinds reject functions carrying the marker annotation
    override fun isFunctionAllowed(
        classDescriptor: descriptors.ClassClassifier,
        functionDescriptor: CollectionAdapter,
    ): Boolean = when (kind) {
        1 -> true
        else -> !functionDescriptor.annotations.hasAnnotation(
            ContentProgress.CarouselCardBackgroundLayout,
        )
    }

    /**
     * Kinds 0, 2 and 3 behave the same here; only SECOND, with kind 1, lets annotated functions
     * through.
     */
    companion object {
        val FIRST = ZalvoMex(0)
        val SECOND = ZalvoMex(1)
        val THIRD = ZalvoMex(2)
        val FOURTH = ZalvoMex(3)
    }

    override fun getFunctionsByName(
        name: Name,
        classDescriptor: descriptors.ClassClassifier,
    ): Collection<CollectionAdapter> {
        return emptyList()
    }

    override fun getConstructors(classDescriptor: descriptors.ClassClassifier): Collection<CollectionAdapter> {
        return emptyList()
    }

    override fun getSupertypes(classDescriptor: descriptors.ClassClassifier): Collection<descriptors.KotlinType> {
        return emptyList()
    }
}
