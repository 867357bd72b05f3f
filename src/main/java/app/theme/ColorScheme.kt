package app.theme

import graphics.ColorValue
import format.StringFormat
import state.setLongValue

/**
 * Holds 153 independent color slots, each its own state object created through
 * StringFormat.colorState, so each slot can be read and replaced on its own. The slots are
 * numbered 1 to 153 with no gaps, and copyFrom relies on that numbering. A new slot has to be
 * added both as a property here and as a line in copyFrom, or it keeps its own color when another
 * scheme is copied in.
 */
class ColorScheme {

    /**
     * Every slot starts at ColorValue.Default. A fresh scheme therefore holds the same value in
     * all 153 slots until copyFrom or a direct write changes them.
     */
    val colorSlot1 = StringFormat.colorState(ColorValue.Default)

    val colorSlot2 = StringFormat.colorState(ColorValue.Default)

    val colorSlot3 = StringFormat.colorState(ColorValue.Default)

    val colorSlot4 = StringFormat.colorState(ColorValue.Default)

    val colorSlot5 = StringFormat.colorState(ColorValue.Default)

    val colorSlot6 = StringFormat.colorState(ColorValue.Default)

    val colorSlot7 = StringFormat.colorState(ColorValue.Default)

    val colorSlot8 = StringFormat.colorState(ColorValue.Default)

    val colorSlot9 = StringFormat.colorState(ColorValue.Default)

    val colorSlot10 = StringFormat.colorState(ColorValue.Default)

    val colorSlot11 = StringFormat.colorState(ColorValue.Default)

    val colorSlot12 = StringFormat.colorState(ColorValue.Default)

    val colorSlot13 = StringFormat.colorState(ColorValue.Default)

    val colorSlot14 = StringFormat.colorState(ColorValue.Default)

    val colorSlot15 = StringFormat.colorState(ColorValue.Default)

    val colorSlot16 = StringFormat.colorState(ColorValue.Default)

    val colorSlot17 = StringFormat.colorState(ColorValue.Default)

    val colorSlot18 = StringFormat.colorState(ColorValue.Default)

    val colorSlot19 = StringFormat.colorState(ColorValue.Default)

    val colorSlot20 = StringFormat.colorState(ColorValue.Default)

    val colorSlot21 = StringFormat.colorState(ColorValue.Default)

    val colorSlot22 = StringFormat.colorState(ColorValue.Default)

    val colorSlot23 = StringFormat.colorState(ColorValue.Default)

    val colorSlot24 = StringFormat.colorState(ColorValue.Default)

    val colorSlot25 = StringFormat.colorState(ColorValue.Default)

    val colorSlot26 = StringFormat.colorState(ColorValue.Default)

    val colorSlot27 = StringFormat.colorState(ColorValue.Default)

    val colorSlot28 = StringFormat.colorState(ColorValue.Default)

    val colorSlot29 = StringFormat.colorState(ColorValue.Default)

    val colorSlot30 = StringFormat.colorState(ColorValue.Default)

    val colorSlot31 = StringFormat.colorState(ColorValue.Default)

    val colorSlot32 = StringFormat.colorState(ColorValue.Default)

    val colorSlot33 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot34 = StringFormat.colorState(ColorValue.Default)

    val colorSlot35 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot36 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot37 = StringFormat.colorState(ColorValue.Default)

    val colorSlot38 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot39 = StringFormat.colorState(ColorValue.Default)

    val colorSlot40 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot41 = StringFormat.colorState(ColorValue.Default)

    val colorSlot42 = StringFormat.colorState(ColorValue.Default)

    val colorSlot43 = StringFormat.colorState(ColorValue.Default)

    val colorSlot44 = StringFormat.colorState(ColorValue.Default)

    val colorSlot45 = StringFormat.colorState(ColorValue.Default)

    val colorSlot46 = StringFormat.colorState(ColorValue.Default)

    val colorSlot47 = StringFormat.colorState(ColorValue.Default)

    val colorSlot48 = StringFormat.colorState(ColorValue.Default)

    val colorSlot49 = StringFormat.colorState(ColorValue.Default)

    val colorSlot50 = StringFormat.colorState(ColorValue.Default)

    val colorSlot51 = StringFormat.colorState(ColorValue.Default)

    val colorSlot52 = StringFormat.colorState(ColorValue.Default)

    val colorSlot53 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot54 = StringFormat.colorState(ColorValue.Default)

    val colorSlot55 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot56 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot57 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot58 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot59 = StringFormat.colorState(ColorValue.Default)

    val colorSlot60 = StringFormat.colorState(ColorValue.Default)

    val colorSlot61 = StringFormat.colorState(ColorValue.Default)

    val colorSlot62 = StringFormat.colorState(ColorValue.Default)

    val colorSlot63 = StringFormat.colorState(ColorValue.Default)

    val colorSlot64 = StringFormat.colorState(ColorValue.Default)

    val colorSlot65 = StringFormat.colorState(ColorValue.Default)

    val colorSlot66 = StringFormat.colorState(ColorValue.Default)

    val colorSlot67 = StringFormat.colorState(ColorValue.Default)

    val colorSlot68 = StringFormat.colorState(ColorValue.Default)

    val colorSlot69 = StringFormat.colorState(ColorValue.Default)

    val colorSlot70 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot71 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot72 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot73 = StringFormat.colorState(ColorValue.Default)

    val colorSlot74 = StringFormat.colorState(ColorValue.Default)

    val colorSlot75 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot76 = StringFormat.colorState(ColorValue.Default)

    val colorSlot77 = StringFormat.colorState(ColorValue.Default)

    val colorSlot78 = StringFormat.colorState(ColorValue.Default)

    val colorSlot79 = StringFormat.colorState(ColorValue.Default)

    val colorSlot80 = StringFormat.colorState(ColorValue.Default)

    val colorSlot81 = StringFormat.colorState(ColorValue.Default)

    val colorSlot82 = StringFormat.colorState(ColorValue.Default)

    val colorSlot83 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot84 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot85 = StringFormat.colorState(ColorValue.Default)

    val colorSlot86 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot87 = StringFormat.colorState(ColorValue.Default)

    val colorSlot88 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot89 = StringFormat.colorState(ColorValue.Default)

    val colorSlot90 = StringFormat.colorState(ColorValue.Default)
    /**
     * Slots 90 to 92 sit without blank lines between them, but they are ordinary slots like the
     * rest. They follow the same default value and the same copy rule in copyFrom.
     */
    val colorSlot91 = StringFormat.colorState(ColorValue.Default)
    val colorSlot92 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot93 = StringFormat.colorState(ColorValue.Default)

    val colorSlot94 = StringFormat.colorState(ColorValue.Default)

    val colorSlot95 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot96 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot97 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot98 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot99 = StringFormat.colorState(ColorValue.Default)

    val colorSlot100 = StringFormat.colorState(ColorValue.Default)

    val colorSlot101 = StringFormat.colorState(ColorValue.Default)

    val colorSlot102 = StringFormat.colorState(ColorValue.Default)

    val colorSlot103 = StringFormat.colorState(ColorValue.Default)

    val colorSlot104 = StringFormat.colorState(ColorValue.Default)

    val colorSlot105 = StringFormat.colorState(ColorValue.Default)

    val colorSlot106 = StringFormat.colorState(ColorValue.Default)

    val colorSlot107 = StringFormat.colorState(ColorValue.Default)

    val colorSlot108 = StringFormat.colorState(ColorValue.Default)

    val colorSlot109 = StringFormat.colorState(ColorValue.Default)

    val colorSlot110 = StringFormat.colorState(ColorValue.Default)

    val colorSlot111 = StringFormat.colorState(ColorValue.Default)

    val colorSlot112 = StringFormat.colorState(ColorValue.Default)

    val colorSlot113 = StringFormat.colorState(ColorValue.Default)

    val colorSlot114 = StringFormat.colorState(ColorValue.Default)

    val colorSlot115 = StringFormat.colorState(ColorValue.Default)

    val colorSlot116 = StringFormat.colorState(ColorValue.Default)

    val colorSlot117 = StringFormat.colorState(ColorValue.Default)

    val colorSlot118 = StringFormat.colorState(ColorValue.Default)

    val colorSlot119 = StringFormat.colorState(ColorValue.Default)

    val colorSlot120 = StringFormat.colorState(ColorValue.Default)

    val colorSlot121 = StringFormat.colorState(ColorValue.Default)

    val colorSlot122 = StringFormat.colorState(ColorValue.Default)

    val colorSlot123 = StringFormat.colorState(ColorValue.Default)

    val colorSlot124 = StringFormat.colorState(ColorValue.Default)

    val colorSlot125 = StringFormat.colorState(ColorValue.Default)

    val colorSlot126 = StringFormat.colorState(ColorValue.Default)

    val colorSlot127 = StringFormat.colorState(ColorValue.Default)

    val colorSlot128 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot129 = StringFormat.colorState(ColorValue.Default)

    val colorSlot130 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot131 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot132 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot133 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot134 = StringFormat.colorState(ColorValue.Default)

    val colorSlot135 = StringFormat.colorState(ColorValue.Default)

    val colorSlot136 = StringFormat.colorState(ColorValue.Default)

    val colorSlot137 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot138 = StringFormat.colorState(ColorValue.Default)

    val colorSlot139 = StringFormat.colorState(ColorValue.Default)

    val colorSlot140 = StringFormat.colorState(ColorValue.Default)

    val colorSlot141 = StringFormat.colorState(ColorValue.Default)

    @JvmField val colorSlot142 = StringFormat.colorState(ColorValue.Default)

    val colorSlot143 = StringFormat.colorState(ColorValue.Default)

    val colorSlot144 = StringFormat.colorState(ColorValue.Default)

    val colorSlot145 = StringFormat.colorState(ColorValue.Default)

    val colorSlot146 = StringFormat.colorState(ColorValue.Default)

    val colorSlot147 = StringFormat.colorState(ColorValue.Default)

    val colorSlot148 = StringFormat.colorState(ColorValue.Default)

    val colorSlot149 = StringFormat.colorState(ColorValue.Default)

    val colorSlot150 = StringFormat.colorState(ColorValue.Default)

    val colorSlot151 = StringFormat.colorState(ColorValue.Default)

    val colorSlot152 = StringFormat.colorState(ColorValue.Default)

    val colorSlot153 = StringFormat.colorState(ColorValue.Default)

    fun getColorSlot34(): Long = colorSlot34.value.longValue
    fun getColorSlot36(): Long = colorSlot36.value.longValue
    fun getColorSlot37(): Long = colorSlot37.value.longValue
    fun getColorSlot39(): Long = colorSlot39.value.longValue
    fun getColorSlot41(): Long = colorSlot41.value.longValue
    fun getColorSlot54(): Long = colorSlot54.value.longValue
    fun getColorSlot56(): Long = colorSlot56.value.longValue
    fun getColorSlot57(): Long = colorSlot57.value.longValue
    fun getColorSlot58(): Long = colorSlot58.value.longValue
    fun getColorSlot59(): Long = colorSlot59.value.longValue
    fun getColorSlot71(): Long = colorSlot71.value.longValue
    fun getColorSlot72(): Long = colorSlot72.value.longValue
    fun getColorSlot73(): Long = colorSlot73.value.longValue
    fun getColorSlot76(): Long = colorSlot76.value.longValue
    fun getColorSlot84(): Long = colorSlot84.value.longValue
    fun getColorSlot85(): Long = colorSlot85.value.longValue
    fun getColorSlot87(): Long = colorSlot87.value.longValue
    fun getColorSlot89(): Long = colorSlot89.value.longValue
    fun getColorSlot93(): Long = colorSlot93.value.longValue
    fun getColorSlot96(): Long = colorSlot96.value.longValue
    fun getColorSlot97(): Long = colorSlot97.value.longValue
    fun getColorSlot98(): Long = colorSlot98.value.longValue
    fun getColorSlot99(): Long = colorSlot99.value.longValue
    fun getColorSlot129(): Long = colorSlot129.value.longValue
    fun getColorSlot131(): Long = colorSlot131.value.longValue
    fun getColorSlot132(): Long = colorSlot132.value.longValue
    fun getColorSlot133(): Long = colorSlot133.value.longValue
    fun getColorSlot134(): Long = colorSlot134.value.longValue
    fun getColorSlot138(): Long = colorSlot138.value.longValue
    fun getColorSlot142(): Long = colorSlot142.value.longValue

    /** Copies the color held by each slot of [other] into the matching slot of this scheme. */
    fun copyFrom(other: ColorScheme) {
        // Copies slots in ascending order from 1 to 153, one at a time, so the copy as a whole is
        // not a single step. Code that reads this scheme between two of these writes can see some
        // slots already taken from other and the rest still holding their previous colors. Each
        // value is read from other just before it is written here. Passing this scheme as other
        // therefore reads each slot's own value and writes it back, leaving the colors unchanged.
        setLongValue(other.colorSlot1.value.longValue, colorSlot1)
        setLongValue(other.colorSlot2.value.longValue, colorSlot2)
        setLongValue(other.colorSlot3.value.longValue, colorSlot3)
        setLongValue(other.colorSlot4.value.longValue, colorSlot4)
        setLongValue(other.colorSlot5.value.longValue, colorSlot5)
        setLongValue(other.colorSlot6.value.longValue, colorSlot6)
        setLongValue(other.colorSlot7.value.longValue, colorSlot7)
        setLongValue(other.colorSlot8.value.longValue, colorSlot8)
        setLongValue(other.colorSlot9.value.longValue, colorSlot9)
        setLongValue(other.colorSlot10.value.longValue, colorSlot10)
        setLongValue(other.colorSlot11.value.longValue, colorSlot11)
        setLongValue(other.colorSlot12.value.longValue, colorSlot12)
        setLongValue(other.colorSlot13.value.longValue, colorSlot13)
        setLongValue(other.colorSlot14.value.longValue, colorSlot14)
        setLongValue(other.colorSlot15.value.longValue, colorSlot15)
        setLongValue(other.colorSlot16.value.longValue, colorSlot16)
        setLongValue(other.colorSlot17.value.longValue, colorSlot17)
        setLongValue(other.colorSlot18.value.longValue, colorSlot18)
        setLongValue(other.colorSlot19.value.longValue, colorSlot19)
        setLongValue(other.colorSlot20.value.longValue, colorSlot20)
        setLongValue(other.colorSlot21.value.longValue, colorSlot21)
        setLongValue(other.colorSlot22.value.longValue, colorSlot22)
        setLongValue(other.colorSlot23.value.longValue, colorSlot23)
        setLongValue(other.colorSlot24.value.longValue, colorSlot24)
        setLongValue(other.colorSlot25.value.longValue, colorSlot25)
        setLongValue(other.colorSlot26.value.longValue, colorSlot26)
        setLongValue(other.colorSlot27.value.longValue, colorSlot27)
        setLongValue(other.colorSlot28.value.longValue, colorSlot28)
        setLongValue(other.colorSlot29.value.longValue, colorSlot29)
        setLongValue(other.colorSlot30.value.longValue, colorSlot30)
        setLongValue(other.colorSlot31.value.longValue, colorSlot31)
        setLongValue(other.colorSlot32.value.longValue, colorSlot32)
        // From here on, two write forms are mixed. Some slots go through setLongValue, and others
        // are assigned a new ColorValue built from the long. Each slot keeps the form shown, so a
        // change to how one form stores a value affects only the slots that use it. Check which
        // form a slot uses before relying on how its write behaves.
        colorSlot33.value = ColorValue(other.colorSlot33.value.longValue)
        // For the @JvmField slots, the source long is read through the getter on other instead of
        // through its field. The getter returns the same .value.longValue, so the value copied is
        // identical either way.
        setLongValue(other.getColorSlot34(), colorSlot34)
        colorSlot35.value = ColorValue(other.colorSlot35.value.longValue)
        // This builds a new ColorValue from the long rather than reusing other's ColorValue
        // instance. Afterwards, this scheme's slot and other's slot hold equal colors in separate
        // value objects.
        colorSlot36.value = ColorValue(other.getColorSlot36())
        setLongValue(other.getColorSlot37(), colorSlot37)
        colorSlot38.value = ColorValue(other.colorSlot38.value.longValue)
        setLongValue(other.getColorSlot39(), colorSlot39)
        colorSlot40.value = ColorValue(other.colorSlot40.value.longValue)
        setLongValue(other.getColorSlot41(), colorSlot41)
        setLongValue(other.colorSlot42.value.longValue, colorSlot42)
        setLongValue(other.colorSlot43.value.longValue, colorSlot43)
        setLongValue(other.colorSlot44.value.longValue, colorSlot44)
        setLongValue(other.colorSlot45.value.longValue, colorSlot45)
        setLongValue(other.colorSlot46.value.longValue, colorSlot46)
        setLongValue(other.colorSlot47.value.longValue, colorSlot47)
        setLongValue(other.colorSlot48.value.longValue, colorSlot48)
        setLongValue(other.colorSlot49.value.longValue, colorSlot49)
        setLongValue(other.colorSlot50.value.longValue, colorSlot50)
        setLongValue(other.colorSlot51.value.longValue, colorSlot51)
        setLongValue(other.colorSlot52.value.longValue, colorSlot52)
        colorSlot53.value = ColorValue(other.colorSlot53.value.longValue)
        setLongValue(other.getColorSlot54(), colorSlot54)
        colorSlot55.value = ColorValue(other.colorSlot55.value.longValue)
        colorSlot56.value = ColorValue(other.getColorSlot56())
        colorSlot57.value = ColorValue(other.getColorSlot57())
        colorSlot58.value = ColorValue(other.getColorSlot58())
        setLongValue(other.getColorSlot59(), colorSlot59)
        setLongValue(other.colorSlot60.value.longValue, colorSlot60)
        setLongValue(other.colorSlot61.value.longValue, colorSlot61)
        setLongValue(other.colorSlot62.value.longValue, colorSlot62)
        setLongValue(other.colorSlot63.value.longValue, colorSlot63)
        setLongValue(other.colorSlot64.value.longValue, colorSlot64)
        setLongValue(other.colorSlot65.value.longValue, colorSlot65)
        setLongValue(other.colorSlot66.value.longValue, colorSlot66)
        setLongValue(other.colorSlot67.value.longValue, colorSlot67)
        setLongValue(other.colorSlot68.value.longValue, colorSlot68)
        setLongValue(other.colorSlot69.value.longValue, colorSlot69)
        colorSlot70.value = ColorValue(other.colorSlot70.value.longValue)
        colorSlot71.value = ColorValue(other.getColorSlot71())
        colorSlot72.value = ColorValue(other.getColorSlot72())
        setLongValue(other.getColorSlot73(), colorSlot73)
        setLongValue(other.colorSlot74.value.longValue, colorSlot74)
        colorSlot75.value = ColorValue(other.colorSlot75.value.longValue)
        setLongValue(other.getColorSlot76(), colorSlot76)
        setLongValue(other.colorSlot77.value.longValue, colorSlot77)
        setLongValue(other.colorSlot78.value.longValue, colorSlot78)
        setLongValue(other.colorSlot79.value.longValue, colorSlot79)
        setLongValue(other.colorSlot80.value.longValue, colorSlot80)
        setLongValue(other.colorSlot81.value.longValue, colorSlot81)
        setLongValue(other.colorSlot82.value.longValue, colorSlot82)
        colorSlot83.value = ColorValue(other.colorSlot83.value.longValue)
        colorSlot84.value = ColorValue(other.getColorSlot84())
        setLongValue(other.getColorSlot85(), colorSlot85)
        colorSlot86.value = ColorValue(other.colorSlot86.value.longValue)
        setLongValue(other.getColorSlot87(), colorSlot87)
        colorSlot88.value = ColorValue(other.colorSlot88.value.longValue)
        setLongValue(other.getColorSlot89(), colorSlot89)
        setLongValue(other.colorSlot90.value.longValue, colorSlot90)
        setLongValue(other.colorSlot91.value.longValue, colorSlot91)
        colorSlot92.value = ColorValue(other.colorSlot92.value.longValue)
        setLongValue(other.getColorSlot93(), colorSlot93)
        setLongValue(other.colorSlot94.value.longValue, colorSlot94)
        colorSlot95.value = ColorValue(other.colorSlot95.value.longValue)
        colorSlot96.value = ColorValue(other.getColorSlot96())
        colorSlot97.value = ColorValue(other.getColorSlot97())
        colorSlot98.value = ColorValue(other.getColorSlot98())
        setLongValue(other.getColorSlot99(), colorSlot99)
        setLongValue(other.colorSlot100.value.longValue, colorSlot100)
        setLongValue(other.colorSlot101.value.longValue, colorSlot101)
        setLongValue(other.colorSlot102.value.longValue, colorSlot102)
        setLongValue(other.colorSlot103.value.longValue, colorSlot103)
        setLongValue(other.colorSlot104.value.longValue, colorSlot104)
        setLongValue(other.colorSlot105.value.longValue, colorSlot105)
        setLongValue(other.colorSlot106.value.longValue, colorSlot106)
        setLongValue(other.colorSlot107.value.longValue, colorSlot107)
        setLongValue(other.colorSlot108.value.longValue, colorSlot108)
        setLongValue(other.colorSlot109.value.longValue, colorSlot109)
        setLongValue(other.colorSlot110.value.longValue, colorSlot110)
        setLongValue(other.colorSlot111.value.longValue, colorSlot111)
        setLongValue(other.colorSlot112.value.longValue, colorSlot112)
        setLongValue(other.colorSlot113.value.longValue, colorSlot113)
        setLongValue(other.colorSlot114.value.longValue, colorSlot114)
        setLongValue(other.colorSlot115.value.longValue, colorSlot115)
        setLongValue(other.colorSlot116.value.longValue, colorSlot116)
        setLongValue(other.colorSlot117.value.longValue, colorSlot117)
        setLongValue(other.colorSlot118.value.longValue, colorSlot118)
        setLongValue(other.colorSlot119.value.longValue, colorSlot119)
        setLongValue(other.colorSlot120.value.longValue, colorSlot120)
        setLongValue(other.colorSlot121.value.longValue, colorSlot121)
        setLongValue(other.colorSlot122.value.longValue, colorSlot122)
        setLongValue(other.colorSlot123.value.longValue, colorSlot123)
        setLongValue(other.colorSlot124.value.longValue, colorSlot124)
        setLongValue(other.colorSlot125.value.longValue, colorSlot125)
        setLongValue(other.colorSlot126.value.longValue, colorSlot126)
        setLongValue(other.colorSlot127.value.longValue, colorSlot127)
        colorSlot128.value = ColorValue(other.colorSlot128.value.longValue)
        setLongValue(other.getColorSlot129(), colorSlot129)
        colorSlot130.value = ColorValue(other.colorSlot130.value.longValue)
        colorSlot131.value = ColorValue(other.getColorSlot131())
        colorSlot132.value = ColorValue(other.getColorSlot132())
        colorSlot133.value = ColorValue(other.getColorSlot133())
        setLongValue(other.getColorSlot134(), colorSlot134)
        setLongValue(other.colorSlot135.value.longValue, colorSlot135)
        setLongValue(other.colorSlot136.value.longValue, colorSlot136)
        colorSlot137.value = ColorValue(other.colorSlot137.value.longValue)
        setLongValue(other.getColorSlot138(), colorSlot138)
        setLongValue(other.colorSlot139.value.longValue, colorSlot139)
        setLongValue(other.colorSlot140.value.longValue, colorSlot140)
        colorSlot141.value = ColorValue(other.colorSlot141.value.longValue)
        setLongValue(other.getColorSlot142(), colorSlot142)
        setLongValue(other.colorSlot143.value.longValue, colorSlot143)
        setLongValue(other.colorSlot144.value.longValue, colorSlot144)
        setLongValue(other.colorSlot145.value.longValue, colorSlot145)
        setLongValue(other.colorSlot146.value.longValue, colorSlot146)
        setLongValue(other.colorSlot147.value.longValue, colorSlot147)
        setLongValue(other.colorSlot148.value.longValue, colorSlot148)
        setLongValue(other.colorSlot149.value.longValue, colorSlot149)
        setLongValue(other.colorSlot150.value.longValue, colorSlot150)
        setLongValue(other.colorSlot151.value.longValue, colorSlot151)
        setLongValue(other.colorSlot152.value.longValue, colorSlot152)
        // Slot 153 is the last slot, so this line ends the copy. Any slot added after it needs its
        // own line here, or copyFrom leaves it holding its previous color.
        setLongValue(other.colorSlot153.value.longValue, colorSlot153)
    }

}
