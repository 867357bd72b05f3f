/*
 * Keeps a theme's colors as separate Compose MutableState<Color> objects, and copies a whole
 * scheme from one instance into another. Thirty of the slots also have getters that return the
 * color's packed 64-bit value as a signed Long. copyFrom only reads from the source scheme and
 * only writes to this one, always slot N to slot N. It moves the packed bits either through
 * setLongValue or by rebuilding a Color from them and assigning it. Each slot is snapshot state,
 * so code that reads a slot's value under Compose observation is invalidated when copyFrom or any
 * other writer changes that slot.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.mutableStateOf
import state.setLongValue

/**
 * Holds 153 independent color slots, each its own state object created through
 * mutableStateOf, so each slot can be read and replaced on its own. The slots are
 * numbered 1 to 153 with no gaps, and copyFrom relies on that numbering. A new slot has to be
 * added both as a property here and as a line in copyFrom, or it keeps its own color when another
 * scheme is copied in.
 */
class ColorScheme {

    /**
     * Every slot starts at Color.Unspecified. A fresh scheme therefore holds the same value in
     * all 153 slots until copyFrom or a direct write changes them.
     */
    @JvmField val colorSlot1 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot2 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot3 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot4 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot5 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot6 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot7 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot8 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot9 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot10 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot11 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot12 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot13 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot14 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot15 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot16 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot17 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot18 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot19 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot20 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot21 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot22 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot23 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot24 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot25 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot26 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot27 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot28 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot29 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot30 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot31 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot32 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 33 is the lowest slot that copyFrom fills by assigning a rebuilt Color straight to
     * value instead of calling setLongValue. The two write styles alternate irregularly from here
     * up to slot 141, so check the matching line in copyFrom before assuming how a given slot gets
     * written.
     */
    @JvmField val colorSlot33 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 34 is the lowest slot with a Long getter. copyFrom reads the source value for this slot
     * through that getter and writes it with setLongValue.
     */
    @JvmField val colorSlot34 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot35 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 36 is read in copyFrom through its getter but written by direct assignment. Thirteen
     * slots share this mix: 36, 56, 57, 58, 71, 72, 84, 96, 97, 98, 131, 132 and 133.
     */
    @JvmField val colorSlot36 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot37 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot38 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot39 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot40 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot41 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot42 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot43 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot44 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot45 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot46 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot47 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot48 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot49 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot50 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot51 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot52 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot53 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot54 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot55 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot56 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot57 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot58 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot59 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot60 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot61 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot62 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot63 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot64 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot65 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot66 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot67 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot68 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot69 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot70 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot71 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot72 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot73 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot74 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot75 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot76 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot77 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot78 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot79 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot80 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot81 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot82 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot83 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot84 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot85 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot86 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot87 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot88 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot89 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot90 = mutableStateOf(Color.Unspecified)
    @JvmField val colorSlot91 = mutableStateOf(Color.Unspecified)
    /**
     * Slot 92 has no getter and is written in copyFrom by direct assignment. The missing blank
     * lines around slots 90 to 92 make no difference to how they are declared.
     */
    @JvmField val colorSlot92 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot93 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot94 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot95 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot96 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot97 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot98 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot99 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot100 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot101 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot102 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot103 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot104 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot105 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot106 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot107 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot108 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot109 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot110 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot111 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot112 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot113 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot114 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot115 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot116 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot117 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot118 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot119 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot120 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot121 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot122 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot123 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot124 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot125 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot126 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot127 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 128 is the first slot after the long setLongValue run from 100 to 127 that copyFrom
     * assigns directly.
     */
    @JvmField val colorSlot128 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot129 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot130 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot131 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot132 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot133 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot134 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot135 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot136 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot137 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot138 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot139 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot140 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot141 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 142 is the highest slot that has a Long getter. Slots 143 to 153 can only be read
     * through the field chain.
     */
    @JvmField val colorSlot142 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot143 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot144 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot145 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot146 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot147 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot148 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot149 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot150 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot151 = mutableStateOf(Color.Unspecified)

    @JvmField val colorSlot152 = mutableStateOf(Color.Unspecified)

    /**
     * Slot 153 is the highest slot declared. The final line of copyFrom writes it through
     * setLongValue.
     */
    @JvmField val colorSlot153 = mutableStateOf(Color.Unspecified)

    /**
     * Returns the slot's Color as its raw packed ULong reinterpreted as a signed Long. The 64 bits
     * are unchanged, and the sign only reflects the top bit: a packed value of 0xFFFF000000000000
     * comes back as -281474976710656. Reading value here is a snapshot read, so calling this
     * inside composition or a snapshot observer subscribes the caller to later writes to slot 34.
     */
    fun getColorSlot34(): Long = colorSlot34.value.value.toLong()
    /**
     * Uses the same bit-for-bit conversion as the getter above. Unlike slot 34, copyFrom assigns
     * the Color rebuilt from this Long directly rather than passing it to setLongValue.
     */
    fun getColorSlot36(): Long = colorSlot36.value.value.toLong()
    fun getColorSlot37(): Long = colorSlot37.value.value.toLong()
    fun getColorSlot39(): Long = colorSlot39.value.value.toLong()
    fun getColorSlot41(): Long = colorSlot41.value.value.toLong()
    fun getColorSlot54(): Long = colorSlot54.value.value.toLong()
    fun getColorSlot56(): Long = colorSlot56.value.value.toLong()
    fun getColorSlot57(): Long = colorSlot57.value.value.toLong()
    fun getColorSlot58(): Long = colorSlot58.value.value.toLong()
    fun getColorSlot59(): Long = colorSlot59.value.value.toLong()
    fun getColorSlot71(): Long = colorSlot71.value.value.toLong()
    fun getColorSlot72(): Long = colorSlot72.value.value.toLong()
    fun getColorSlot73(): Long = colorSlot73.value.value.toLong()
    fun getColorSlot76(): Long = colorSlot76.value.value.toLong()
    /**
     * A Java caller gets a primitive long from these getters, not a Color. It has to convert the
     * value back through toULong and Color itself if it wants a color object.
     */
    fun getColorSlot84(): Long = colorSlot84.value.value.toLong()
    fun getColorSlot85(): Long = colorSlot85.value.value.toLong()
    fun getColorSlot87(): Long = colorSlot87.value.value.toLong()
    fun getColorSlot89(): Long = colorSlot89.value.value.toLong()
    fun getColorSlot93(): Long = colorSlot93.value.value.toLong()
    fun getColorSlot96(): Long = colorSlot96.value.value.toLong()
    fun getColorSlot97(): Long = colorSlot97.value.value.toLong()
    fun getColorSlot98(): Long = colorSlot98.value.value.toLong()
    fun getColorSlot99(): Long = colorSlot99.value.value.toLong()
    /**
     * Getters exist only for the thirty slots listed in this block. copyFrom reads every one of
     * these thirty slots through its getter and reads every other slot through the field chain.
     */
    fun getColorSlot129(): Long = colorSlot129.value.value.toLong()
    fun getColorSlot131(): Long = colorSlot131.value.value.toLong()
    fun getColorSlot132(): Long = colorSlot132.value.value.toLong()
    fun getColorSlot133(): Long = colorSlot133.value.value.toLong()
    fun getColorSlot134(): Long = colorSlot134.value.value.toLong()
    fun getColorSlot138(): Long = colorSlot138.value.value.toLong()
    /**
     * The last getter. This block adds no setters, so writes from outside go through the public
     * state fields or through copyFrom.
     */
    fun getColorSlot142(): Long = colorSlot142.value.value.toLong()

    /** Copies the color held by each slot of [other] into the matching slot of this scheme. */
    fun copyFrom(other: ColorScheme) {
        // Each line reads slot N of other and writes slot N of this, and no line touches a second
        // slot. The order of the lines therefore does not change the result, and copyFrom(this)
        // reads each value before writing it back. This slot, like slots 1 to 32, passes
        // setLongValue the packed bits as a Long together with the target MutableState object
        // itself, not its current value.
        setLongValue(other.colorSlot1.value.value.toLong(), colorSlot1)
        setLongValue(other.colorSlot2.value.value.toLong(), colorSlot2)
        setLongValue(other.colorSlot3.value.value.toLong(), colorSlot3)
        setLongValue(other.colorSlot4.value.value.toLong(), colorSlot4)
        setLongValue(other.colorSlot5.value.value.toLong(), colorSlot5)
        setLongValue(other.colorSlot6.value.value.toLong(), colorSlot6)
        setLongValue(other.colorSlot7.value.value.toLong(), colorSlot7)
        setLongValue(other.colorSlot8.value.value.toLong(), colorSlot8)
        setLongValue(other.colorSlot9.value.value.toLong(), colorSlot9)
        setLongValue(other.colorSlot10.value.value.toLong(), colorSlot10)
        setLongValue(other.colorSlot11.value.value.toLong(), colorSlot11)
        setLongValue(other.colorSlot12.value.value.toLong(), colorSlot12)
        setLongValue(other.colorSlot13.value.value.toLong(), colorSlot13)
        setLongValue(other.colorSlot14.value.value.toLong(), colorSlot14)
        setLongValue(other.colorSlot15.value.value.toLong(), colorSlot15)
        setLongValue(other.colorSlot16.value.value.toLong(), colorSlot16)
        setLongValue(other.colorSlot17.value.value.toLong(), colorSlot17)
        setLongValue(other.colorSlot18.value.value.toLong(), colorSlot18)
        setLongValue(other.colorSlot19.value.value.toLong(), colorSlot19)
        setLongValue(other.colorSlot20.value.value.toLong(), colorSlot20)
        setLongValue(other.colorSlot21.value.value.toLong(), colorSlot21)
        setLongValue(other.colorSlot22.value.value.toLong(), colorSlot22)
        setLongValue(other.colorSlot23.value.value.toLong(), colorSlot23)
        setLongValue(other.colorSlot24.value.value.toLong(), colorSlot24)
        setLongValue(other.colorSlot25.value.value.toLong(), colorSlot25)
        setLongValue(other.colorSlot26.value.value.toLong(), colorSlot26)
        setLongValue(other.colorSlot27.value.value.toLong(), colorSlot27)
        setLongValue(other.colorSlot28.value.value.toLong(), colorSlot28)
        setLongValue(other.colorSlot29.value.value.toLong(), colorSlot29)
        setLongValue(other.colorSlot30.value.value.toLong(), colorSlot30)
        setLongValue(other.colorSlot31.value.value.toLong(), colorSlot31)
        setLongValue(other.colorSlot32.value.value.toLong(), colorSlot32)
        // The direct path turns the packed Long back into a ULong and wraps it in Color, giving
        // the same 64 bits the source held; for example, -281474976710656 becomes
        // 0xFFFF000000000000 again. mutableStateOf was called without a policy, so it uses
        // structural equality. Assigning a Color equal to the current one therefore records no
        // change and invalidates no reader. Thirty slots take this path and the other 123 go
        // through setLongValue.
        colorSlot33.value = Color((other.colorSlot33.value.value.toLong()).toULong())
        // For the @JvmField slots, the source long is read through the getter on other instead of
        // through its field. The getter returns the same .value.value.toLong(), so the value copied is
        // identical either way.
        setLongValue(other.getColorSlot34(), colorSlot34)
        colorSlot35.value = Color((other.colorSlot35.value.value.toLong()).toULong())
        // Slot 36 combines the two variants. The source Long comes from the getter, and the
        // rebuilt Color is assigned directly, so setLongValue is never called for this slot.
        colorSlot36.value = Color((other.getColorSlot36()).toULong())
        setLongValue(other.getColorSlot37(), colorSlot37)
        colorSlot38.value = Color((other.colorSlot38.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot39(), colorSlot39)
        colorSlot40.value = Color((other.colorSlot40.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot41(), colorSlot41)
        // Slots 42 to 52 all go back to reading the field chain and writing through setLongValue.
        setLongValue(other.colorSlot42.value.value.toLong(), colorSlot42)
        setLongValue(other.colorSlot43.value.value.toLong(), colorSlot43)
        setLongValue(other.colorSlot44.value.value.toLong(), colorSlot44)
        setLongValue(other.colorSlot45.value.value.toLong(), colorSlot45)
        setLongValue(other.colorSlot46.value.value.toLong(), colorSlot46)
        setLongValue(other.colorSlot47.value.value.toLong(), colorSlot47)
        setLongValue(other.colorSlot48.value.value.toLong(), colorSlot48)
        setLongValue(other.colorSlot49.value.value.toLong(), colorSlot49)
        setLongValue(other.colorSlot50.value.value.toLong(), colorSlot50)
        setLongValue(other.colorSlot51.value.value.toLong(), colorSlot51)
        setLongValue(other.colorSlot52.value.value.toLong(), colorSlot52)
        // Slots 53 and 55 have no getter and are assigned directly, with slot 54 between them
        // taking the getter and setLongValue route.
        colorSlot53.value = Color((other.colorSlot53.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot54(), colorSlot54)
        colorSlot55.value = Color((other.colorSlot55.value.value.toLong()).toULong())
        // Slots 56 to 58 are read through their getters and assigned directly, like slot 36. Slot
        // 59, right after them, pairs its getter with setLongValue.
        colorSlot56.value = Color((other.getColorSlot56()).toULong())
        colorSlot57.value = Color((other.getColorSlot57()).toULong())
        colorSlot58.value = Color((other.getColorSlot58()).toULong())
        setLongValue(other.getColorSlot59(), colorSlot59)
        setLongValue(other.colorSlot60.value.value.toLong(), colorSlot60)
        setLongValue(other.colorSlot61.value.value.toLong(), colorSlot61)
        setLongValue(other.colorSlot62.value.value.toLong(), colorSlot62)
        setLongValue(other.colorSlot63.value.value.toLong(), colorSlot63)
        setLongValue(other.colorSlot64.value.value.toLong(), colorSlot64)
        setLongValue(other.colorSlot65.value.value.toLong(), colorSlot65)
        setLongValue(other.colorSlot66.value.value.toLong(), colorSlot66)
        setLongValue(other.colorSlot67.value.value.toLong(), colorSlot67)
        setLongValue(other.colorSlot68.value.value.toLong(), colorSlot68)
        setLongValue(other.colorSlot69.value.value.toLong(), colorSlot69)
        // Slots 70 to 72 are assigned directly. Slots 71 and 72 take their source value from the
        // getters, while slot 70 reads the field chain.
        colorSlot70.value = Color((other.colorSlot70.value.value.toLong()).toULong())
        colorSlot71.value = Color((other.getColorSlot71()).toULong())
        colorSlot72.value = Color((other.getColorSlot72()).toULong())
        setLongValue(other.getColorSlot73(), colorSlot73)
        setLongValue(other.colorSlot74.value.value.toLong(), colorSlot74)
        colorSlot75.value = Color((other.colorSlot75.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot76(), colorSlot76)
        setLongValue(other.colorSlot77.value.value.toLong(), colorSlot77)
        setLongValue(other.colorSlot78.value.value.toLong(), colorSlot78)
        setLongValue(other.colorSlot79.value.value.toLong(), colorSlot79)
        setLongValue(other.colorSlot80.value.value.toLong(), colorSlot80)
        setLongValue(other.colorSlot81.value.value.toLong(), colorSlot81)
        setLongValue(other.colorSlot82.value.value.toLong(), colorSlot82)
        // Slot 83 is read through the field and slot 84 through its getter, yet both are assigned
        // directly. Slot 85 then pairs its getter with setLongValue.
        colorSlot83.value = Color((other.colorSlot83.value.value.toLong()).toULong())
        colorSlot84.value = Color((other.getColorSlot84()).toULong())
        setLongValue(other.getColorSlot85(), colorSlot85)
        colorSlot86.value = Color((other.colorSlot86.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot87(), colorSlot87)
        colorSlot88.value = Color((other.colorSlot88.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot89(), colorSlot89)
        setLongValue(other.colorSlot90.value.value.toLong(), colorSlot90)
        setLongValue(other.colorSlot91.value.value.toLong(), colorSlot91)
        // Slot 92 is assigned directly from a field read. Slot 93, next, uses its getter with
        // setLongValue.
        colorSlot92.value = Color((other.colorSlot92.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot93(), colorSlot93)
        setLongValue(other.colorSlot94.value.value.toLong(), colorSlot94)
        colorSlot95.value = Color((other.colorSlot95.value.value.toLong()).toULong())
        // Slots 96 to 98 are read through getters and assigned directly. Slot 99 is the last
        // getter in this stretch and is written with setLongValue.
        colorSlot96.value = Color((other.getColorSlot96()).toULong())
        colorSlot97.value = Color((other.getColorSlot97()).toULong())
        colorSlot98.value = Color((other.getColorSlot98()).toULong())
        setLongValue(other.getColorSlot99(), colorSlot99)
        // Slots 100 to 127 form an unbroken run of field reads written through setLongValue. None
        // of them has a getter.
        setLongValue(other.colorSlot100.value.value.toLong(), colorSlot100)
        setLongValue(other.colorSlot101.value.value.toLong(), colorSlot101)
        setLongValue(other.colorSlot102.value.value.toLong(), colorSlot102)
        setLongValue(other.colorSlot103.value.value.toLong(), colorSlot103)
        setLongValue(other.colorSlot104.value.value.toLong(), colorSlot104)
        setLongValue(other.colorSlot105.value.value.toLong(), colorSlot105)
        setLongValue(other.colorSlot106.value.value.toLong(), colorSlot106)
        setLongValue(other.colorSlot107.value.value.toLong(), colorSlot107)
        setLongValue(other.colorSlot108.value.value.toLong(), colorSlot108)
        setLongValue(other.colorSlot109.value.value.toLong(), colorSlot109)
        setLongValue(other.colorSlot110.value.value.toLong(), colorSlot110)
        setLongValue(other.colorSlot111.value.value.toLong(), colorSlot111)
        setLongValue(other.colorSlot112.value.value.toLong(), colorSlot112)
        setLongValue(other.colorSlot113.value.value.toLong(), colorSlot113)
        setLongValue(other.colorSlot114.value.value.toLong(), colorSlot114)
        setLongValue(other.colorSlot115.value.value.toLong(), colorSlot115)
        setLongValue(other.colorSlot116.value.value.toLong(), colorSlot116)
        setLongValue(other.colorSlot117.value.value.toLong(), colorSlot117)
        setLongValue(other.colorSlot118.value.value.toLong(), colorSlot118)
        setLongValue(other.colorSlot119.value.value.toLong(), colorSlot119)
        setLongValue(other.colorSlot120.value.value.toLong(), colorSlot120)
        setLongValue(other.colorSlot121.value.value.toLong(), colorSlot121)
        setLongValue(other.colorSlot122.value.value.toLong(), colorSlot122)
        setLongValue(other.colorSlot123.value.value.toLong(), colorSlot123)
        setLongValue(other.colorSlot124.value.value.toLong(), colorSlot124)
        setLongValue(other.colorSlot125.value.value.toLong(), colorSlot125)
        setLongValue(other.colorSlot126.value.value.toLong(), colorSlot126)
        setLongValue(other.colorSlot127.value.value.toLong(), colorSlot127)
        // Slot 128 is assigned directly and slot 129 uses its getter with setLongValue. Slot 130
        // is assigned directly again.
        colorSlot128.value = Color((other.colorSlot128.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot129(), colorSlot129)
        colorSlot130.value = Color((other.colorSlot130.value.value.toLong()).toULong())
        // Slots 131 to 133 are read through getters and assigned directly. Slot 134 switches back
        // to setLongValue.
        colorSlot131.value = Color((other.getColorSlot131()).toULong())
        colorSlot132.value = Color((other.getColorSlot132()).toULong())
        colorSlot133.value = Color((other.getColorSlot133()).toULong())
        setLongValue(other.getColorSlot134(), colorSlot134)
        setLongValue(other.colorSlot135.value.value.toLong(), colorSlot135)
        setLongValue(other.colorSlot136.value.value.toLong(), colorSlot136)
        // Slot 137 is assigned directly from a field read. It sits between slots 136 and 138, both
        // of which are written through setLongValue.
        colorSlot137.value = Color((other.colorSlot137.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot138(), colorSlot138)
        setLongValue(other.colorSlot139.value.value.toLong(), colorSlot139)
        setLongValue(other.colorSlot140.value.value.toLong(), colorSlot140)
        // Slot 141 is the last slot copyFrom assigns directly. Slot 142, next, is the last one
        // read through a getter.
        colorSlot141.value = Color((other.colorSlot141.value.value.toLong()).toULong())
        setLongValue(other.getColorSlot142(), colorSlot142)
        // The final eleven lines, slots 143 to 153, all follow the field-read and setLongValue
        // pattern. Slot 153 on the last line is the highest slot the class declares.
        setLongValue(other.colorSlot143.value.value.toLong(), colorSlot143)
        setLongValue(other.colorSlot144.value.value.toLong(), colorSlot144)
        setLongValue(other.colorSlot145.value.value.toLong(), colorSlot145)
        setLongValue(other.colorSlot146.value.value.toLong(), colorSlot146)
        setLongValue(other.colorSlot147.value.value.toLong(), colorSlot147)
        setLongValue(other.colorSlot148.value.value.toLong(), colorSlot148)
        setLongValue(other.colorSlot149.value.value.toLong(), colorSlot149)
        setLongValue(other.colorSlot150.value.value.toLong(), colorSlot150)
        setLongValue(other.colorSlot151.value.value.toLong(), colorSlot151)
        setLongValue(other.colorSlot152.value.value.toLong(), colorSlot152)
        setLongValue(other.colorSlot153.value.value.toLong(), colorSlot153)
    }

}
