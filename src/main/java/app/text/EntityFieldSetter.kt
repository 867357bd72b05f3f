/*
 * Writes one Entity field from an untyped value, and the kind fixed at construction picks the
 * field. The companion holds one shared setter per kind. The value is cast to the field's type, so
 * a value of the wrong type throws ClassCastException.
 */
package app.text

import k6.o_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EntityFieldSetter : Lambda<Unit>, Function2<Entity, Any?, Unit> {
    private val kind: Int

    constructor(kind: Int) : super(2) {
        this.kind = kind
    }

    override fun invoke(p1: Entity, p2: Any?) {
        val entity = p1
        val value2 = p2
        // Kinds 0 to 2 set text, font family and style. Every other kind, such as 3, sets value
        // from any Number, so a Long 7 becomes 7.
        when (kind) {
            0 -> entity.text = value2 as String
            1 -> entity.fontFamily = value2 as o_2
            2 -> entity.style = value2 as TextStyle
            else -> entity.value = (value2 as Number).toInt()
        }
    }

    companion object {
        val STRING_SETTER = EntityFieldSetter(0)
        val FONT_FAMILY_SETTER = EntityFieldSetter(1)
        val STYLE_SETTER = EntityFieldSetter(2)
        val INT_SETTER = EntityFieldSetter(3)
    }
}
