/*
 * Holds a fixed table of 153 Compose colors. Each one is built once by ColorKt.Color from a packed
 * literal and kept as its long representation. The palette builder in this package pairs
 * colorSwatchN with slot N of a color scheme, so a field's index decides where its color lands,
 * not its value. Many entries repeat the literal of an earlier entry. Each field is still its own
 * constant, so editing one copy leaves the other copies unchanged.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract and given no instance members, so it serves only as a namespace for the static
 * fields below. Every initializer is a method call rather than a literal, so none of these fields
 * is a compile-time constant. Their values are computed once, when the class is first initialized,
 * and are read from here at run time instead of being inlined into the classes that use them.
 */
public abstract class ColorConstants {
    /**
     * Literals above Integer.MAX_VALUE carry the L suffix and resolve to the long overload of
     * Color, which reads the low 32 bits as alpha, red, green and blue from the high byte down.
     * colorSwatch64 repeats this literal, so the two must be edited together to stay equal.
     */
    public static final long colorSwatch1 = ColorKt.Color(4280699051L);
    public static final long colorSwatch2 = ColorKt.Color(4278214759L);
    public static final long colorSwatch3 = ColorKt.Color(4279902516L);
    public static final long colorSwatch4 = ColorKt.Color(4285302070L);
    public static final long colorSwatch5 = ColorKt.Color(4290534156L);
    public static final long colorSwatch6 = ColorKt.Color(4294704123L);
    /**
     * colorSwatch70 repeats this literal. The run colorSwatch64 to colorSwatch70 copies swatches
     * 1, 2, 4, 5, 8, 11 and 7, in that order.
     */
    public static final long colorSwatch7 = ColorKt.Color(4294095406L);
    public static final long colorSwatch8 = ColorKt.Color(4293503267L);
    public static final long colorSwatch9 = ColorKt.Color(4292976665L);
    public static final long colorSwatch10 = ColorKt.Color(4291859479L);
    public static final long colorSwatch11 = ColorKt.Color(4294621750L);
    public static final long colorSwatch12 = ColorKt.Color(4290873363L);
    public static final long colorSwatch13 = ColorKt.Color(4278190080L);
    public static final long colorSwatch14 = ColorKt.Color(3422552064L);
    public static final long colorSwatch15 = ColorKt.Color(3003121664L);
    public static final long colorSwatch16 = ColorKt.Color(2566914048L);
    public static final long colorSwatch17 = ColorKt.Color(2147483648L);
    public static final long colorSwatch18 = ColorKt.Color(3858759680L);
    /**
     * This literal fits in an int, so it is written without the L suffix and calls the int
     * overload of Color. For a non-negative value like this one, that overload gives the same
     * packed color as the long overload would for the same 32-bit pattern.
     */
    public static final long colorSwatch19 = ColorKt.Color(1493172224);
    /**
     * colorSwatch95 repeats this literal.
     */
    public static final long colorSwatch20 = ColorKt.Color(1073741824);
    public static final long colorSwatch21 = ColorKt.Color(637534208);
    public static final long colorSwatch22 = ColorKt.Color(436207616);
    public static final long colorSwatch23 = ColorKt.Color(218103808);
    public static final long colorSwatch24 = ColorKt.Color(83886080);
    /**
     * The same literal appears again at colorSwatch81, colorSwatch83 and colorSwatch136.
     */
    public static final long colorSwatch25 = ColorKt.Color(4286892799L);
    public static final long colorSwatch26 = ColorKt.Color(4283675133L);
    public static final long colorSwatch27 = ColorKt.Color(4281241850L);
    /**
     * Repeated at colorSwatch41 and colorSwatch73.
     */
    public static final long colorSwatch28 = ColorKt.Color(4280641013L);
    public static final long colorSwatch29 = ColorKt.Color(4292995568L);
    /**
     * Used five times in all: here and at colorSwatch34, colorSwatch54, colorSwatch72 and
     * colorSwatch129.
     */
    public static final long colorSwatch30 = ColorKt.Color(4279721171L);
    public static final long colorSwatch31 = ColorKt.Color(1076192757);
    /**
     * Also used five times, at colorSwatch55, colorSwatch74, colorSwatch130 and colorSwatch137 as
     * well as here.
     */
    public static final long colorSwatch32 = ColorKt.Color(2149934581L);
    public static final long colorSwatch33 = ColorKt.Color(1494095145);
    public static final long colorSwatch34 = ColorKt.Color(4279721171L);
    public static final long colorSwatch35 = ColorKt.Color(1076192757);
    /**
     * colorSwatch37 on the next line has the identical literal, and so do colorSwatch97 and
     * colorSwatch110.
     */
    public static final long colorSwatch36 = ColorKt.Color(219026729);
    public static final long colorSwatch37 = ColorKt.Color(219026729);
    /**
     * Same literal as colorSwatch6.
     */
    public static final long colorSwatch38 = ColorKt.Color(4294704123L);
    public static final long colorSwatch39 = ColorKt.Color(638457129);
    public static final long colorSwatch40 = ColorKt.Color(4290916653L);
    public static final long colorSwatch41 = ColorKt.Color(4280641013L);
    /**
     * The most repeated literal in the table. It appears six times: here and at colorSwatch52,
     * colorSwatch56, colorSwatch79, colorSwatch100 and colorSwatch131.
     */
    public static final long colorSwatch42 = ColorKt.Color(4279113001L);
    public static final long colorSwatch43 = ColorKt.Color(4293256677L);
    public static final long colorSwatch44 = ColorKt.Color(4291677905L);
    public static final long colorSwatch45 = ColorKt.Color(4289113015L);
    public static final long colorSwatch46 = ColorKt.Color(4286810780L);
    public static final long colorSwatch47 = ColorKt.Color(4294243572L);
    public static final long colorSwatch48 = ColorKt.Color(4284706178L);
    public static final long colorSwatch49 = ColorKt.Color(4283654776L);
    public static final long colorSwatch50 = ColorKt.Color(4281284944L);
    public static final long colorSwatch51 = ColorKt.Color(4280297792L);
    public static final long colorSwatch52 = ColorKt.Color(4279113001L);
    public static final long colorSwatch53 = ColorKt.Color(4278520355L);
    public static final long colorSwatch54 = ColorKt.Color(4279721171L);
    public static final long colorSwatch55 = ColorKt.Color(2149934581L);
    public static final long colorSwatch56 = ColorKt.Color(4279113001L);
    public static final long colorSwatch57 = ColorKt.Color(1074664745);
    public static final long colorSwatch58 = ColorKt.Color(3423474985L);
    public static final long colorSwatch59 = ColorKt.Color(3004044585L);
    /**
     * Repeated at colorSwatch91, colorSwatch138 and colorSwatch142.
     */
    public static final long colorSwatch60 = ColorKt.Color(4294967295L);
    /**
     * This literal and those of colorSwatch62 and colorSwatch63 are each reused in the later
     * blocks starting at colorSwatch84 and colorSwatch139.
     */
    public static final long colorSwatch61 = ColorKt.Color(1090519039);
    public static final long colorSwatch62 = ColorKt.Color(3439329279L);
    public static final long colorSwatch63 = ColorKt.Color(2583691263L);
    public static final long colorSwatch64 = ColorKt.Color(4280699051L);
    public static final long colorSwatch65 = ColorKt.Color(4278214759L);
    public static final long colorSwatch66 = ColorKt.Color(4285302070L);
    public static final long colorSwatch67 = ColorKt.Color(4290534156L);
    public static final long colorSwatch68 = ColorKt.Color(4293503267L);
    public static final long colorSwatch69 = ColorKt.Color(4294621750L);
    public static final long colorSwatch70 = ColorKt.Color(4294095406L);
    /**
     * colorSwatch71 to colorSwatch74 repeat the literals of colorSwatch27, colorSwatch30,
     * colorSwatch28 and colorSwatch32.
     */
    public static final long colorSwatch71 = ColorKt.Color(4281241850L);
    public static final long colorSwatch72 = ColorKt.Color(4279721171L);
    public static final long colorSwatch73 = ColorKt.Color(4280641013L);
    public static final long colorSwatch74 = ColorKt.Color(2149934581L);
    public static final long colorSwatch75 = ColorKt.Color(4291901232L);
    public static final long colorSwatch76 = ColorKt.Color(4293935927L);
    public static final long colorSwatch77 = ColorKt.Color(4292885812L);
    /**
     * Same literal as colorSwatch58. The next line's colorSwatch79 matches colorSwatch42.
     */
    public static final long colorSwatch78 = ColorKt.Color(3423474985L);
    public static final long colorSwatch79 = ColorKt.Color(4279113001L);
    public static final long colorSwatch80 = ColorKt.Color(3859682601L);
    public static final long colorSwatch81 = ColorKt.Color(4286892799L);
    public static final long colorSwatch82 = ColorKt.Color(4292995568L);
    public static final long colorSwatch83 = ColorKt.Color(4286892799L);
    public static final long colorSwatch84 = ColorKt.Color(3439329279L);
    public static final long colorSwatch85 = ColorKt.Color(2583691263L);
    public static final long colorSwatch86 = ColorKt.Color(1090519039);
    public static final long colorSwatch87 = ColorKt.Color(3019898879L);
    public static final long colorSwatch88 = ColorKt.Color(4289113015L);
    public static final long colorSwatch89 = ColorKt.Color(4293256677L);
    public static final long colorSwatch90 = ColorKt.Color(4291677905L);
    public static final long colorSwatch91 = ColorKt.Color(4294967295L);
    public static final long colorSwatch92 = ColorKt.Color(1509949439);
    public static final long colorSwatch93 = ColorKt.Color(4294243572L);
    public static final long colorSwatch94 = ColorKt.Color(4293256677L);
    public static final long colorSwatch95 = ColorKt.Color(1073741824);
    public static final long colorSwatch96 = ColorKt.Color(638457129);
    public static final long colorSwatch97 = ColorKt.Color(219026729);
    public static final long colorSwatch98 = ColorKt.Color(437130537);
    public static final long colorSwatch99 = ColorKt.Color(84809001);
    /**
     * From here through colorSwatch111, most entries repeat earlier ones: 42, 58, 59, 80, 33, 57,
     * 39, 98, 36 and 99. colorSwatch103 and colorSwatch104 are the only new literals in this run.
     */
    public static final long colorSwatch100 = ColorKt.Color(4279113001L);
    public static final long colorSwatch101 = ColorKt.Color(3423474985L);
    public static final long colorSwatch102 = ColorKt.Color(3004044585L);
    public static final long colorSwatch103 = ColorKt.Color(2567836969L);
    public static final long colorSwatch104 = ColorKt.Color(2148406569L);
    public static final long colorSwatch105 = ColorKt.Color(3859682601L);
    public static final long colorSwatch106 = ColorKt.Color(1494095145);
    public static final long colorSwatch107 = ColorKt.Color(1074664745);
    public static final long colorSwatch108 = ColorKt.Color(638457129);
    public static final long colorSwatch109 = ColorKt.Color(437130537);
    public static final long colorSwatch110 = ColorKt.Color(219026729);
    public static final long colorSwatch111 = ColorKt.Color(84809001);
    /**
     * colorSwatch112 to colorSwatch116 repeat swatches 77, 75 and 40, introduce one new literal at
     * 115, and end with a repeat of 76.
     */
    public static final long colorSwatch112 = ColorKt.Color(4292885812L);
    public static final long colorSwatch113 = ColorKt.Color(4291901232L);
    public static final long colorSwatch114 = ColorKt.Color(4290916653L);
    public static final long colorSwatch115 = ColorKt.Color(4289932073L);
    public static final long colorSwatch116 = ColorKt.Color(4293935927L);
    public static final long colorSwatch117 = ColorKt.Color(4288882214L);
    public static final long colorSwatch118 = ColorKt.Color(4287822566L);
    public static final long colorSwatch119 = ColorKt.Color(4286380002L);
    public static final long colorSwatch120 = ColorKt.Color(4283560410L);
    public static final long colorSwatch121 = ColorKt.Color(4280806357L);
    public static final long colorSwatch122 = ColorKt.Color(4289330412L);
    public static final long colorSwatch123 = ColorKt.Color(4278249170L);
    public static final long colorSwatch124 = ColorKt.Color(4279929986L);
    public static final long colorSwatch125 = ColorKt.Color(4279393880L);
    public static final long colorSwatch126 = ColorKt.Color(4278861114L);
    public static final long colorSwatch127 = ColorKt.Color(1079112154);
    public static final long colorSwatch128 = ColorKt.Color(2152853978L);
    /**
     * colorSwatch129 to colorSwatch135 copy swatches 30, 32, 42, 45, 51, 49 and 76.
     */
    public static final long colorSwatch129 = ColorKt.Color(4279721171L);
    public static final long colorSwatch130 = ColorKt.Color(2149934581L);
    public static final long colorSwatch131 = ColorKt.Color(4279113001L);
    public static final long colorSwatch132 = ColorKt.Color(4289113015L);
    public static final long colorSwatch133 = ColorKt.Color(4280297792L);
    public static final long colorSwatch134 = ColorKt.Color(4283654776L);
    public static final long colorSwatch135 = ColorKt.Color(4293935927L);
    /**
     * In the final block, colorSwatch136 to colorSwatch145 all repeat earlier entries. Only 146,
     * 147 and 150 through 153 bring literals not seen before.
     */
    public static final long colorSwatch136 = ColorKt.Color(4286892799L);
    public static final long colorSwatch137 = ColorKt.Color(2149934581L);
    public static final long colorSwatch138 = ColorKt.Color(4294967295L);
    public static final long colorSwatch139 = ColorKt.Color(1090519039);
    public static final long colorSwatch140 = ColorKt.Color(3439329279L);
    public static final long colorSwatch141 = ColorKt.Color(2583691263L);
    public static final long colorSwatch142 = ColorKt.Color(4294967295L);
    public static final long colorSwatch143 = ColorKt.Color(3439329279L);
    public static final long colorSwatch144 = ColorKt.Color(3019898879L);
    public static final long colorSwatch145 = ColorKt.Color(2583691263L);
    public static final long colorSwatch146 = ColorKt.Color(2164260863L);
    public static final long colorSwatch147 = ColorKt.Color(3875536895L);
    public static final long colorSwatch148 = ColorKt.Color(1509949439);
    public static final long colorSwatch149 = ColorKt.Color(1090519039);
    public static final long colorSwatch150 = ColorKt.Color(654311423);
    public static final long colorSwatch151 = ColorKt.Color(452984831);
    public static final long colorSwatch152 = ColorKt.Color(234881023);
    /**
     * The last field. The builder pairs it with slot 153, so a new field added after it also needs
     * a matching slot and a matching call in the builder.
     */
    public static final long colorSwatch153 = ColorKt.Color(100663295);
}
