/*
 * Builds fixed class ids by wrapping CollectionAdapter names with DomainMapper.topLevel.
 */
package metadata.annotations

import naming.DomainMapper
import jvmnames.CollectionAdapter

object AnnotationClassIds {

    /**
     * A LinkedHashSet keeps the listed order when iterated and silently drops any duplicate id.
     */
    val annotationClassIds: LinkedHashSet<DomainMapper> =
        listOf(
            CollectionAdapter.METADATA_FQ_NAME, CollectionAdapter.JETBRAINS_NOT_NULL_ANNOTATION,
            CollectionAdapter.JETBRAINS_NULLABLE_ANNOTATION, CollectionAdapter.TARGET_ANNOTATION,
            CollectionAdapter.RETENTION_ANNOTATION, CollectionAdapter.DOCUMENTED_ANNOTATION
        ).mapTo(LinkedHashSet()) { DomainMapper.topLevel(it) }

    /**
     * This id is built the same way but kept outside the set.
     */
    val repeatableAnnotationId: DomainMapper = DomainMapper.topLevel(CollectionAdapter.REPEATABLE_ANNOTATION)
}
