/*
 * Builds a class descriptor with two non-optional elements that carry no annotations, taken from
 * the two serializers' descriptors. A caseId of 0 names the elements "key" and "value". Any other
 * caseId names them "first" and "second".
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

public class PairDescriptorBuilder(
    public val firstSerializer: KSerializer<*>,
    public val secondSerializer: KSerializer<*>,
    public val caseId: Int,
) : Function1<ClassSerialDescriptorBuilder, Unit> {
    public override operator fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (this.caseId) {
            // Only 0 selects key/value naming, and every other caseId falls to the pair branch.
            0 -> {
                // Map entry: "key" and "value" elements
                val descriptor = firstSerializer.descriptor
                builder.element("key", descriptor, emptyList(), false)
                builder.element("value", secondSerializer.descriptor, emptyList(), false)
            }
            else -> {
                // Pair: "first" and "second" elements
                val descriptor = firstSerializer.descriptor
                // Element order fixes the indices: the first serializer's descriptor is at index 0
                // and the second's at index 1.
                builder.element("first", descriptor, emptyList(), false)
                builder.element("second", secondSerializer.descriptor, emptyList(), false)
            }
        }
    }
}
