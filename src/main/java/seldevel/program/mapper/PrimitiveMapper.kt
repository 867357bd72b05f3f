package seldevel.program.mapper

import app.mapping.ResponseToPrimitiveMapper
import app.primitives.MultiPrimitive
import app.primitives.Primitive
import app.style.ComponentStyle
import com.seldevel.data.remote.seldevel.response.step.primitive.PrimitiveResponse
import java.util.UUID

/**
 * Mapper functions for primitive responses.
 */
internal object PrimitiveMapper {

    /**
     * Extracts stacks marked as sticky top/bottom into independent lists.
     */
    fun extractSticky(
        primitive: PrimitiveResponse,
        topAreas: ArrayList<PrimitiveResponse>,
        bottomAreas: ArrayList<PrimitiveResponse>
    ): PrimitiveResponse {
        // Only direct stack children marked sticky are lifted out; a sticky stack inside a box
        // stays in place, though its own children are still searched.
        return if (primitive is PrimitiveResponse.StackPrimitiveResponse) {
            val items = primitive.items.toMutableList()

            // Find items marked as "top"
            val topItems = items.filterIsInstance<PrimitiveResponse.StackPrimitiveResponse>()
                .filter { it.sticky?.lowercase() == "top" }

            // Find items marked as "bottom"
            val bottomItems = items.filterIsInstance<PrimitiveResponse.StackPrimitiveResponse>()
                .filter { it.sticky?.lowercase() == "bottom" }

            // Remove top and bottom items from the current list
            items.removeAll(topItems)
            // Removal happens before recursion, so lifted stacks are never searched for nested
            // sticky stacks of their own.
            items.removeAll(bottomItems)

            // Add them to the respective lists
            topAreas.addAll(topItems)
            // Matching ignores case, so "Top" and "TOP" both count; a null sticky value matches
            // neither list.
            bottomAreas.addAll(bottomItems)

            // recursive check for Sticky items that could be nested
            val processedItems = items.map { extractSticky(it, topAreas, bottomAreas) }
            // Returns a copy with the lifted stacks gone; the response passed in is left
            // unchanged.
            primitive.copy(items = processedItems)
        } else if (primitive is PrimitiveResponse.BoxPrimitiveResponse) {
            // recursive check for Sticky items that could be nested
            val processedItems = primitive.items.map { extractSticky(it, topAreas, bottomAreas) }
            primitive.copy(items = processedItems)
        } else {
            primitive
        }
    }

    /**
     * Returns a single primitive or multi primitive based on primitives amount.
     */
    fun buildPrimitive(primitives: ArrayList<PrimitiveResponse>): Primitive? =
        if (primitives.size == 1) {
            ResponseToPrimitiveMapper.map(primitives.first())
        } else if (primitives.size > 1) {
            // Two or more areas are wrapped in one container with default style and square
            // corners, keeping their order.
            MultiPrimitive(
                id = UUID.randomUUID(),
                style = ComponentStyle(),
                primitives = primitives.map(ResponseToPrimitiveMapper::map),
                cornerRadius = 0.0
            )
        } else {
            // An empty list yields null, so callers render no sticky area at all.
            null
        }
}
