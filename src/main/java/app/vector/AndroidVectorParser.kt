/*
 * Reads vector attributes through an XML resource parser and ORs together the configuration-change
 * flags of each TypedArray it reads a float from. Equality, hashing and toString use only the
 * parser and those flags, not the path buffer.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.graphics.PathBuffer
import app.resources.XmlAttributes
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
    parser: XmlResourceParser
) {
    val parser: XmlPullParser = parser
    var configChanges: Int = 0
    val pathBuffer: PathBuffer = PathBuffer(6)

    init {
        // The path buffer starts with a 64-float array.
        pathBuffer.buffer = FloatArray(64)
    }

    fun readFloatAttribute(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        // When the parser has no attribute with this name, defaultValue is used and the array is
        // not read.
        val value = if (XmlAttributes.hasAttribute(this.parser, name)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // The array's flags are merged even when the default value is returned.
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(changes: Int) {
        // OR only adds bits and never clears any, e.g. 0x1 followed by 0x4 gives 0x5.
        this.configChanges = changes or this.configChanges
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (this.parser != other.parser) return false
        return this.configChanges == other.configChanges
    }

    override fun hashCode(): Int {
        val i = this.parser.hashCode() * 31
        return Integer.hashCode(this.configChanges) + i
    }

    override fun toString(): String {
        val sb = StringBuilder("AndroidVectorParser(xmlParser=")
        sb.append(this.parser)
        sb.append(", config=")
        return sb.append(this.configChanges).append(')').toString()
    }
}
