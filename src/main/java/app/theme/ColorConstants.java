package app.theme;

import f2.ContentAlignment;

/**
 * Each swatch is computed once when the class is first initialised. The calls are method results,
 * not compile-time constants, so readers always see the stored value and nothing is inlined into
 * other classes. Changing a value needs no recompile of callers.
 */
public abstract class ColorConstants {
    /**
     * Values above Integer.MAX_VALUE (2147483647) cannot be written as int literals, so they go
     * through fromArgb with a long literal. For example, 4280699051L is about 2.13 billion above
     * that limit.
     */
    public static final long colorSwatch1 = ContentAlignment.fromArgb(4280699051L);
    public static final long colorSwatch2 = ContentAlignment.fromArgb(4278214759L);
    public static final long colorSwatch3 = ContentAlignment.fromArgb(4279902516L);
    public static final long colorSwatch4 = ContentAlignment.fromArgb(4285302070L);
    public static final long colorSwatch5 = ContentAlignment.fromArgb(4290534156L);
    public static final long colorSwatch6 = ContentAlignment.fromArgb(4294704123L);
    /**
     * Many swatches below repeat the exact number used here or elsewhere (for example swatch1 and
     * swatch64). Each one is still a separate field, so editing one leaves its twins unchanged.
     * Update every copy if they must stay equal.
     */
    public static final long colorSwatch7 = ContentAlignment.fromArgb(4294095406L);
    public static final long colorSwatch8 = ContentAlignment.fromArgb(4293503267L);
    public static final long colorSwatch9 = ContentAlignment.fromArgb(4292976665L);
    public static final long colorSwatch10 = ContentAlignment.fromArgb(4291859479L);
    /**
     * 2147483648L is exactly Integer.MAX_VALUE + 1, the smallest value that must go through the
     * long overload.
     */
    public static final long colorSwatch11 = ContentAlignment.fromArgb(4294621750L);
    public static final long colorSwatch12 = ContentAlignment.fromArgb(4290873363L);
    public static final long colorSwatch13 = ContentAlignment.fromArgb(4278190080L);
    public static final long colorSwatch14 = ContentAlignment.fromArgb(3422552064L);
    public static final long colorSwatch15 = ContentAlignment.fromArgb(3003121664L);
    public static final long colorSwatch16 = ContentAlignment.fromArgb(2566914048L);
    public static final long colorSwatch17 = ContentAlignment.fromArgb(2147483648L);
    public static final long colorSwatch18 = ContentAlignment.fromArgb(3858759680L);
    /**
     * From here on, some values fit in a signed int (at most 2147483647), so they use fromArgbInt.
     * If a value is raised past that limit, switch it to fromArgb with an L suffix, or it will not
     * compile.
     */
    public static final long colorSwatch19 = ContentAlignment.fromArgbInt(1493172224);
    public static final long colorSwatch20 = ContentAlignment.fromArgbInt(1073741824);
    public static final long colorSwatch21 = ContentAlignment.fromArgbInt(637534208);
    public static final long colorSwatch22 = ContentAlignment.fromArgbInt(436207616);
    public static final long colorSwatch23 = ContentAlignment.fromArgbInt(218103808);
    /**
     * This is the smallest argument in the table. Any value passed to fromArgbInt must stay
     * non-negative here to keep the same magnitude as its long counterparts.
     */
    public static final long colorSwatch24 = ContentAlignment.fromArgbInt(83886080);
    public static final long colorSwatch25 = ContentAlignment.fromArgb(4286892799L);
    public static final long colorSwatch26 = ContentAlignment.fromArgb(4283675133L);
    public static final long colorSwatch27 = ContentAlignment.fromArgb(4281241850L);
    public static final long colorSwatch28 = ContentAlignment.fromArgb(4280641013L);
    public static final long colorSwatch29 = ContentAlignment.fromArgb(4292995568L);
    public static final long colorSwatch30 = ContentAlignment.fromArgb(4279721171L);
    public static final long colorSwatch31 = ContentAlignment.fromArgbInt(1076192757);
    public static final long colorSwatch32 = ContentAlignment.fromArgb(2149934581L);
    public static final long colorSwatch33 = ContentAlignment.fromArgbInt(1494095145);
    public static final long colorSwatch34 = ContentAlignment.fromArgb(4279721171L);
    public static final long colorSwatch35 = ContentAlignment.fromArgbInt(1076192757);
    public static final long colorSwatch36 = ContentAlignment.fromArgbInt(219026729);
    public static final long colorSwatch37 = ContentAlignment.fromArgbInt(219026729);
    public static final long colorSwatch38 = ContentAlignment.fromArgb(4294704123L);
    public static final long colorSwatch39 = ContentAlignment.fromArgbInt(638457129);
    public static final long colorSwatch40 = ContentAlignment.fromArgb(4290916653L);
    public static final long colorSwatch41 = ContentAlignment.fromArgb(4280641013L);
    public static final long colorSwatch42 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch43 = ContentAlignment.fromArgb(4293256677L);
    public static final long colorSwatch44 = ContentAlignment.fromArgb(4291677905L);
    public static final long colorSwatch45 = ContentAlignment.fromArgb(4289113015L);
    public static final long colorSwatch46 = ContentAlignment.fromArgb(4286810780L);
    public static final long colorSwatch47 = ContentAlignment.fromArgb(4294243572L);
    public static final long colorSwatch48 = ContentAlignment.fromArgb(4284706178L);
    public static final long colorSwatch49 = ContentAlignment.fromArgb(4283654776L);
    public static final long colorSwatch50 = ContentAlignment.fromArgb(4281284944L);
    public static final long colorSwatch51 = ContentAlignment.fromArgb(4280297792L);
    public static final long colorSwatch52 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch53 = ContentAlignment.fromArgb(4278520355L);
    public static final long colorSwatch54 = ContentAlignment.fromArgb(4279721171L);
    public static final long colorSwatch55 = ContentAlignment.fromArgb(2149934581L);
    public static final long colorSwatch56 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch57 = ContentAlignment.fromArgbInt(1074664745);
    public static final long colorSwatch58 = ContentAlignment.fromArgb(3423474985L);
    public static final long colorSwatch59 = ContentAlignment.fromArgb(3004044585L);
    /**
     * 4294967295L is the largest value that fits in 32 unsigned bits, and the upper bound for
     * every fromArgb argument in this table.
     */
    public static final long colorSwatch60 = ContentAlignment.fromArgb(4294967295L);
    public static final long colorSwatch61 = ContentAlignment.fromArgbInt(1090519039);
    public static final long colorSwatch62 = ContentAlignment.fromArgb(3439329279L);
    public static final long colorSwatch63 = ContentAlignment.fromArgb(2583691263L);
    public static final long colorSwatch64 = ContentAlignment.fromArgb(4280699051L);
    public static final long colorSwatch65 = ContentAlignment.fromArgb(4278214759L);
    public static final long colorSwatch66 = ContentAlignment.fromArgb(4285302070L);
    public static final long colorSwatch67 = ContentAlignment.fromArgb(4290534156L);
    public static final long colorSwatch68 = ContentAlignment.fromArgb(4293503267L);
    public static final long colorSwatch69 = ContentAlignment.fromArgb(4294621750L);
    public static final long colorSwatch70 = ContentAlignment.fromArgb(4294095406L);
    public static final long colorSwatch71 = ContentAlignment.fromArgb(4281241850L);
    public static final long colorSwatch72 = ContentAlignment.fromArgb(4279721171L);
    public static final long colorSwatch73 = ContentAlignment.fromArgb(4280641013L);
    public static final long colorSwatch74 = ContentAlignment.fromArgb(2149934581L);
    public static final long colorSwatch75 = ContentAlignment.fromArgb(4291901232L);
    public static final long colorSwatch76 = ContentAlignment.fromArgb(4293935927L);
    public static final long colorSwatch77 = ContentAlignment.fromArgb(4292885812L);
    public static final long colorSwatch78 = ContentAlignment.fromArgb(3423474985L);
    public static final long colorSwatch79 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch80 = ContentAlignment.fromArgb(3859682601L);
    public static final long colorSwatch81 = ContentAlignment.fromArgb(4286892799L);
    public static final long colorSwatch82 = ContentAlignment.fromArgb(4292995568L);
    public static final long colorSwatch83 = ContentAlignment.fromArgb(4286892799L);
    public static final long colorSwatch84 = ContentAlignment.fromArgb(3439329279L);
    public static final long colorSwatch85 = ContentAlignment.fromArgb(2583691263L);
    public static final long colorSwatch86 = ContentAlignment.fromArgbInt(1090519039);
    public static final long colorSwatch87 = ContentAlignment.fromArgb(3019898879L);
    public static final long colorSwatch88 = ContentAlignment.fromArgb(4289113015L);
    public static final long colorSwatch89 = ContentAlignment.fromArgb(4293256677L);
    public static final long colorSwatch90 = ContentAlignment.fromArgb(4291677905L);
    public static final long colorSwatch91 = ContentAlignment.fromArgb(4294967295L);
    public static final long colorSwatch92 = ContentAlignment.fromArgbInt(1509949439);
    public static final long colorSwatch93 = ContentAlignment.fromArgb(4294243572L);
    public static final long colorSwatch94 = ContentAlignment.fromArgb(4293256677L);
    public static final long colorSwatch95 = ContentAlignment.fromArgbInt(1073741824);
    public static final long colorSwatch96 = ContentAlignment.fromArgbInt(638457129);
    public static final long colorSwatch97 = ContentAlignment.fromArgbInt(219026729);
    public static final long colorSwatch98 = ContentAlignment.fromArgbInt(437130537);
    public static final long colorSwatch99 = ContentAlignment.fromArgbInt(84809001);
    public static final long colorSwatch100 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch101 = ContentAlignment.fromArgb(3423474985L);
    public static final long colorSwatch102 = ContentAlignment.fromArgb(3004044585L);
    public static final long colorSwatch103 = ContentAlignment.fromArgb(2567836969L);
    public static final long colorSwatch104 = ContentAlignment.fromArgb(2148406569L);
    public static final long colorSwatch105 = ContentAlignment.fromArgb(3859682601L);
    public static final long colorSwatch106 = ContentAlignment.fromArgbInt(1494095145);
    public static final long colorSwatch107 = ContentAlignment.fromArgbInt(1074664745);
    public static final long colorSwatch108 = ContentAlignment.fromArgbInt(638457129);
    public static final long colorSwatch109 = ContentAlignment.fromArgbInt(437130537);
    public static final long colorSwatch110 = ContentAlignment.fromArgbInt(219026729);
    public static final long colorSwatch111 = ContentAlignment.fromArgbInt(84809001);
    public static final long colorSwatch112 = ContentAlignment.fromArgb(4292885812L);
    public static final long colorSwatch113 = ContentAlignment.fromArgb(4291901232L);
    public static final long colorSwatch114 = ContentAlignment.fromArgb(4290916653L);
    public static final long colorSwatch115 = ContentAlignment.fromArgb(4289932073L);
    public static final long colorSwatch116 = ContentAlignment.fromArgb(4293935927L);
    public static final long colorSwatch117 = ContentAlignment.fromArgb(4288882214L);
    public static final long colorSwatch118 = ContentAlignment.fromArgb(4287822566L);
    public static final long colorSwatch119 = ContentAlignment.fromArgb(4286380002L);
    public static final long colorSwatch120 = ContentAlignment.fromArgb(4283560410L);
    public static final long colorSwatch121 = ContentAlignment.fromArgb(4280806357L);
    public static final long colorSwatch122 = ContentAlignment.fromArgb(4289330412L);
    public static final long colorSwatch123 = ContentAlignment.fromArgb(4278249170L);
    public static final long colorSwatch124 = ContentAlignment.fromArgb(4279929986L);
    public static final long colorSwatch125 = ContentAlignment.fromArgb(4279393880L);
    public static final long colorSwatch126 = ContentAlignment.fromArgb(4278861114L);
    public static final long colorSwatch127 = ContentAlignment.fromArgbInt(1079112154);
    public static final long colorSwatch128 = ContentAlignment.fromArgb(2152853978L);
    public static final long colorSwatch129 = ContentAlignment.fromArgb(4279721171L);
    public static final long colorSwatch130 = ContentAlignment.fromArgb(2149934581L);
    public static final long colorSwatch131 = ContentAlignment.fromArgb(4279113001L);
    public static final long colorSwatch132 = ContentAlignment.fromArgb(4289113015L);
    public static final long colorSwatch133 = ContentAlignment.fromArgb(4280297792L);
    public static final long colorSwatch134 = ContentAlignment.fromArgb(4283654776L);
    public static final long colorSwatch135 = ContentAlignment.fromArgb(4293935927L);
    public static final long colorSwatch136 = ContentAlignment.fromArgb(4286892799L);
    public static final long colorSwatch137 = ContentAlignment.fromArgb(2149934581L);
    public static final long colorSwatch138 = ContentAlignment.fromArgb(4294967295L);
    public static final long colorSwatch139 = ContentAlignment.fromArgbInt(1090519039);
    public static final long colorSwatch140 = ContentAlignment.fromArgb(3439329279L);
    public static final long colorSwatch141 = ContentAlignment.fromArgb(2583691263L);
    public static final long colorSwatch142 = ContentAlignment.fromArgb(4294967295L);
    public static final long colorSwatch143 = ContentAlignment.fromArgb(3439329279L);
    public static final long colorSwatch144 = ContentAlignment.fromArgb(3019898879L);
    public static final long colorSwatch145 = ContentAlignment.fromArgb(2583691263L);
    public static final long colorSwatch146 = ContentAlignment.fromArgb(2164260863L);
    public static final long colorSwatch147 = ContentAlignment.fromArgb(3875536895L);
    public static final long colorSwatch148 = ContentAlignment.fromArgbInt(1509949439);
    public static final long colorSwatch149 = ContentAlignment.fromArgbInt(1090519039);
    public static final long colorSwatch150 = ContentAlignment.fromArgbInt(654311423);
    public static final long colorSwatch151 = ContentAlignment.fromArgbInt(452984831);
    public static final long colorSwatch152 = ContentAlignment.fromArgbInt(234881023);
    /**
     * This is the last entry. Palettes.createColorScheme reads swatches 1 through 153 by name, so
     * add any new swatch there as well.
     */
    public static final long colorSwatch153 = ContentAlignment.fromArgbInt(100663295);
}
