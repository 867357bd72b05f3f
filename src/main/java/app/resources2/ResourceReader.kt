/*
 * A small wrapper over the given Context's resources that returns colors, string arrays, plurals
 * and formatted strings.
 */
package app.resources2

import android.content.Context

class ResourceReader(private val context: Context) {

    fun getColorArray(resId: Int): IntArray {
        val typedArray = context.resources.obtainTypedArray(resId)
        val colorArray = IntArray(typedArray.length())
        for (i in colorArray.indices) {
            // An entry with no value falls back to 0, which is fully transparent black.
            colorArray[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle() // Always recycle TypedArray!
        return colorArray
    }

    fun getStringList(resId: Int): List<String> = context.resources.getStringArray(resId).toList()

    /**
     * The quantity only chooses the plural form. The number to show must also be passed in
     * formatArgs, for example quantity 3 with the argument 3.
     */
    fun getPluralString(resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }
}
