/*
 * Supplies the default color scheme that Compose code reads through a composition local.
 * createColorScheme makes a new ColorScheme and fills its numbered slots one by one from the
 * constants table, pairing swatch N with slot N for N from 1 to 153. paletteCache hands that
 * method to staticCompositionLocalOf as its default factory. A composition with no provider above
 * it therefore gets the scheme this method builds. Reading any ColorConstants field here triggers
 * that class's initialization, which evaluates all of its Color calls once.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;

import state.SetLongValueKt;

import androidx.compose.runtime.ProvidableCompositionLocal;


/**
 * Abstract with only static members, so it is never instantiated. The method reference
 * Palettes::createColorScheme becomes the Kotlin Function0 that staticCompositionLocalOf expects.
 * Reading paletteCache.current inside a composition yields the nearest provided ColorScheme, or
 * this default when none is provided. Because the local is static, replacing a provided value
 * recomposes the whole content under that provider, not only the places that read it.
 */
public abstract class Palettes {
    /**
     * Held once for the whole process and shared by every caller. Its default scheme is built by
     * createColorScheme the first time it is read.
     */
    public static final ProvidableCompositionLocal<ColorScheme> paletteCache = CompositionLocalKt.staticCompositionLocalOf(Palettes::createColorScheme);

    // Builds a scheme with every slot filled from the matching ColorConstants value.
    public static final ColorScheme createColorScheme() {
        // Each call builds a separate ColorScheme. Code that invokes createColorScheme directly
        // gets its own instance, not the one held as the composition local default. The method is
        // static and final, so a subclass cannot hide it with its own version.
        ColorScheme colorScheme = new ColorScheme();
        // Every call from here to the return passes the constant first and the slot second, with
        // the same index N on both sides. colorScheme.colorSlotN is read, not assigned, right
        // after the constructor returns. The scheme reference itself never changes.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch1, colorScheme.colorSlot1);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch2, colorScheme.colorSlot2);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch3, colorScheme.colorSlot3);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch4, colorScheme.colorSlot4);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch5, colorScheme.colorSlot5);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch6, colorScheme.colorSlot6);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch7, colorScheme.colorSlot7);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch8, colorScheme.colorSlot8);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch9, colorScheme.colorSlot9);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch10, colorScheme.colorSlot10);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch11, colorScheme.colorSlot11);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch12, colorScheme.colorSlot12);
        // Slot 13 and those after it receive values built by the int overload in the table, but by
        // now each one is a long like all the others. Every slot gets the same kind of argument.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch13, colorScheme.colorSlot13);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch14, colorScheme.colorSlot14);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch15, colorScheme.colorSlot15);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch16, colorScheme.colorSlot16);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch17, colorScheme.colorSlot17);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch18, colorScheme.colorSlot18);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch19, colorScheme.colorSlot19);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch20, colorScheme.colorSlot20);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch21, colorScheme.colorSlot21);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch22, colorScheme.colorSlot22);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch23, colorScheme.colorSlot23);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch24, colorScheme.colorSlot24);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch25, colorScheme.colorSlot25);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch26, colorScheme.colorSlot26);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch27, colorScheme.colorSlot27);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch28, colorScheme.colorSlot28);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch29, colorScheme.colorSlot29);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch30, colorScheme.colorSlot30);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch31, colorScheme.colorSlot31);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch32, colorScheme.colorSlot32);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch33, colorScheme.colorSlot33);
        // Slot 34 is given the same value as slots 30, 54, 72 and 129, because their constants
        // share one literal. Changing the color of one of these slots means editing that slot's
        // own constant, not this call.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch34, colorScheme.colorSlot34);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch35, colorScheme.colorSlot35);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch36, colorScheme.colorSlot36);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch37, colorScheme.colorSlot37);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch38, colorScheme.colorSlot38);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch39, colorScheme.colorSlot39);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch40, colorScheme.colorSlot40);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch41, colorScheme.colorSlot41);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch42, colorScheme.colorSlot42);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch43, colorScheme.colorSlot43);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch44, colorScheme.colorSlot44);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch45, colorScheme.colorSlot45);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch46, colorScheme.colorSlot46);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch47, colorScheme.colorSlot47);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch48, colorScheme.colorSlot48);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch49, colorScheme.colorSlot49);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch50, colorScheme.colorSlot50);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch51, colorScheme.colorSlot51);
        // Slot 52 is one of six slots, with 42, 56, 79, 100 and 131, that receive equal values.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch52, colorScheme.colorSlot52);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch53, colorScheme.colorSlot53);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch54, colorScheme.colorSlot54);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch55, colorScheme.colorSlot55);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch56, colorScheme.colorSlot56);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch57, colorScheme.colorSlot57);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch58, colorScheme.colorSlot58);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch59, colorScheme.colorSlot59);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch60, colorScheme.colorSlot60);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch61, colorScheme.colorSlot61);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch62, colorScheme.colorSlot62);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch63, colorScheme.colorSlot63);
        // Worked example: for N = 64 this call passes colorSwatch64, whose literal equals
        // colorSwatch1's. Slots 1 and 64 therefore hold equal colors while staying separate
        // fields. The same holds for slots 65 to 70 against 2, 4, 5, 8, 11 and 7.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch64, colorScheme.colorSlot64);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch65, colorScheme.colorSlot65);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch66, colorScheme.colorSlot66);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch67, colorScheme.colorSlot67);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch68, colorScheme.colorSlot68);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch69, colorScheme.colorSlot69);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch70, colorScheme.colorSlot70);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch71, colorScheme.colorSlot71);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch72, colorScheme.colorSlot72);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch73, colorScheme.colorSlot73);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch74, colorScheme.colorSlot74);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch75, colorScheme.colorSlot75);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch76, colorScheme.colorSlot76);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch77, colorScheme.colorSlot77);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch78, colorScheme.colorSlot78);
        // The pairing follows the index, not a lookup. Swapping two swatch names on a line would
        // move those colors between slots without any error, since every constant has the same
        // long type.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch79, colorScheme.colorSlot79);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch80, colorScheme.colorSlot80);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch81, colorScheme.colorSlot81);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch82, colorScheme.colorSlot82);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch83, colorScheme.colorSlot83);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch84, colorScheme.colorSlot84);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch85, colorScheme.colorSlot85);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch86, colorScheme.colorSlot86);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch87, colorScheme.colorSlot87);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch88, colorScheme.colorSlot88);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch89, colorScheme.colorSlot89);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch90, colorScheme.colorSlot90);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch91, colorScheme.colorSlot91);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch92, colorScheme.colorSlot92);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch93, colorScheme.colorSlot93);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch94, colorScheme.colorSlot94);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch95, colorScheme.colorSlot95);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch96, colorScheme.colorSlot96);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch97, colorScheme.colorSlot97);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch98, colorScheme.colorSlot98);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch99, colorScheme.colorSlot99);
        // Slots 100 to 111 get mostly values already given to earlier slots. Only slots 103 and
        // 104 receive colors that no lower slot has.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch100, colorScheme.colorSlot100);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch101, colorScheme.colorSlot101);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch102, colorScheme.colorSlot102);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch103, colorScheme.colorSlot103);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch104, colorScheme.colorSlot104);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch105, colorScheme.colorSlot105);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch106, colorScheme.colorSlot106);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch107, colorScheme.colorSlot107);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch108, colorScheme.colorSlot108);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch109, colorScheme.colorSlot109);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch110, colorScheme.colorSlot110);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch111, colorScheme.colorSlot111);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch112, colorScheme.colorSlot112);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch113, colorScheme.colorSlot113);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch114, colorScheme.colorSlot114);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch115, colorScheme.colorSlot115);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch116, colorScheme.colorSlot116);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch117, colorScheme.colorSlot117);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch118, colorScheme.colorSlot118);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch119, colorScheme.colorSlot119);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch120, colorScheme.colorSlot120);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch121, colorScheme.colorSlot121);
        // Slots 112 to 128 include the run of distinct literals from colorSwatch117 to
        // colorSwatch128, which no earlier constant repeats.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch122, colorScheme.colorSlot122);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch123, colorScheme.colorSlot123);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch124, colorScheme.colorSlot124);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch125, colorScheme.colorSlot125);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch126, colorScheme.colorSlot126);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch127, colorScheme.colorSlot127);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch128, colorScheme.colorSlot128);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch129, colorScheme.colorSlot129);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch130, colorScheme.colorSlot130);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch131, colorScheme.colorSlot131);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch132, colorScheme.colorSlot132);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch133, colorScheme.colorSlot133);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch134, colorScheme.colorSlot134);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch135, colorScheme.colorSlot135);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch136, colorScheme.colorSlot136);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch137, colorScheme.colorSlot137);
        // Slots 138 and 142 receive the same value as slot 60. Slots 139 and 149 match slot 61.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch138, colorScheme.colorSlot138);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch139, colorScheme.colorSlot139);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch140, colorScheme.colorSlot140);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch141, colorScheme.colorSlot141);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch142, colorScheme.colorSlot142);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch143, colorScheme.colorSlot143);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch144, colorScheme.colorSlot144);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch145, colorScheme.colorSlot145);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch146, colorScheme.colorSlot146);
        // Slots 146, 147 and 150 to 153 are the last to get literals not used by any lower index.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch147, colorScheme.colorSlot147);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch148, colorScheme.colorSlot148);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch149, colorScheme.colorSlot149);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch150, colorScheme.colorSlot150);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch151, colorScheme.colorSlot151);
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch152, colorScheme.colorSlot152);
        // Last call of the fill. Adding a slot to the scheme without a matching line here leaves
        // that slot untouched by this method.
        SetLongValueKt.setLongValue(ColorConstants.colorSwatch153, colorScheme.colorSlot153);
        // Returns the scheme filled above. Nothing is stored in this class. Only the composition
        // local factory keeps the instance it first receives, so every direct call allocates and
        // fills a new scheme.
        return colorScheme;
    }
}
