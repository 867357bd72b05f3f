package app.theme;

import androidx.compose.runtime.CompositionLocalKt;

import app.functions.CommonUtils;

import androidx.compose.runtime.ProvidableCompositionLocal;

import remote.notification.LazyProvider;

public abstract class Palettes {
    /**
     * Held once for the whole process and shared by every caller. The provider gets the argument
     * 8, passed here without further meaning shown.
     */
    public static final ProvidableCompositionLocal paletteCache = CompositionLocalKt.staticCompositionLocalOf(new LazyProvider(8));

    // Builds a scheme with every slot filled from the matching ColorConstants value.
    public static final ColorScheme createColorScheme() {
        ColorScheme colorScheme = new ColorScheme();
        // The swatch value comes first and the target slot second. Keeping the numbers matched
        // (swatchN to colorSlotN) is the only mapping rule. A mismatched pair would silently put
        // one color in the wrong slot, with no error.
        CommonUtils.setLongValue(ColorConstants.colorSwatch1, colorScheme.colorSlot1);
        CommonUtils.setLongValue(ColorConstants.colorSwatch2, colorScheme.colorSlot2);
        CommonUtils.setLongValue(ColorConstants.colorSwatch3, colorScheme.colorSlot3);
        CommonUtils.setLongValue(ColorConstants.colorSwatch4, colorScheme.colorSlot4);
        CommonUtils.setLongValue(ColorConstants.colorSwatch5, colorScheme.colorSlot5);
        CommonUtils.setLongValue(ColorConstants.colorSwatch6, colorScheme.colorSlot6);
        CommonUtils.setLongValue(ColorConstants.colorSwatch7, colorScheme.colorSlot7);
        CommonUtils.setLongValue(ColorConstants.colorSwatch8, colorScheme.colorSlot8);
        CommonUtils.setLongValue(ColorConstants.colorSwatch9, colorScheme.colorSlot9);
        CommonUtils.setLongValue(ColorConstants.colorSwatch10, colorScheme.colorSlot10);
        CommonUtils.setLongValue(ColorConstants.colorSwatch11, colorScheme.colorSlot11);
        CommonUtils.setLongValue(ColorConstants.colorSwatch12, colorScheme.colorSlot12);
        // Slots filled with equal swatch values, such as slots 1 and 64, still get separate
        // assignments. Later changes to one slot's source constant do not carry over to the other.
        CommonUtils.setLongValue(ColorConstants.colorSwatch13, colorScheme.colorSlot13);
        CommonUtils.setLongValue(ColorConstants.colorSwatch14, colorScheme.colorSlot14);
        CommonUtils.setLongValue(ColorConstants.colorSwatch15, colorScheme.colorSlot15);
        CommonUtils.setLongValue(ColorConstants.colorSwatch16, colorScheme.colorSlot16);
        CommonUtils.setLongValue(ColorConstants.colorSwatch17, colorScheme.colorSlot17);
        CommonUtils.setLongValue(ColorConstants.colorSwatch18, colorScheme.colorSlot18);
        CommonUtils.setLongValue(ColorConstants.colorSwatch19, colorScheme.colorSlot19);
        CommonUtils.setLongValue(ColorConstants.colorSwatch20, colorScheme.colorSlot20);
        CommonUtils.setLongValue(ColorConstants.colorSwatch21, colorScheme.colorSlot21);
        CommonUtils.setLongValue(ColorConstants.colorSwatch22, colorScheme.colorSlot22);
        CommonUtils.setLongValue(ColorConstants.colorSwatch23, colorScheme.colorSlot23);
        CommonUtils.setLongValue(ColorConstants.colorSwatch24, colorScheme.colorSlot24);
        CommonUtils.setLongValue(ColorConstants.colorSwatch25, colorScheme.colorSlot25);
        CommonUtils.setLongValue(ColorConstants.colorSwatch26, colorScheme.colorSlot26);
        CommonUtils.setLongValue(ColorConstants.colorSwatch27, colorScheme.colorSlot27);
        CommonUtils.setLongValue(ColorConstants.colorSwatch28, colorScheme.colorSlot28);
        CommonUtils.setLongValue(ColorConstants.colorSwatch29, colorScheme.colorSlot29);
        CommonUtils.setLongValue(ColorConstants.colorSwatch30, colorScheme.colorSlot30);
        CommonUtils.setLongValue(ColorConstants.colorSwatch31, colorScheme.colorSlot31);
        CommonUtils.setLongValue(ColorConstants.colorSwatch32, colorScheme.colorSlot32);
        CommonUtils.setLongValue(ColorConstants.colorSwatch33, colorScheme.colorSlot33);
        CommonUtils.setLongValue(ColorConstants.colorSwatch34, colorScheme.colorSlot34);
        CommonUtils.setLongValue(ColorConstants.colorSwatch35, colorScheme.colorSlot35);
        CommonUtils.setLongValue(ColorConstants.colorSwatch36, colorScheme.colorSlot36);
        CommonUtils.setLongValue(ColorConstants.colorSwatch37, colorScheme.colorSlot37);
        CommonUtils.setLongValue(ColorConstants.colorSwatch38, colorScheme.colorSlot38);
        CommonUtils.setLongValue(ColorConstants.colorSwatch39, colorScheme.colorSlot39);
        CommonUtils.setLongValue(ColorConstants.colorSwatch40, colorScheme.colorSlot40);
        CommonUtils.setLongValue(ColorConstants.colorSwatch41, colorScheme.colorSlot41);
        CommonUtils.setLongValue(ColorConstants.colorSwatch42, colorScheme.colorSlot42);
        CommonUtils.setLongValue(ColorConstants.colorSwatch43, colorScheme.colorSlot43);
        CommonUtils.setLongValue(ColorConstants.colorSwatch44, colorScheme.colorSlot44);
        CommonUtils.setLongValue(ColorConstants.colorSwatch45, colorScheme.colorSlot45);
        CommonUtils.setLongValue(ColorConstants.colorSwatch46, colorScheme.colorSlot46);
        CommonUtils.setLongValue(ColorConstants.colorSwatch47, colorScheme.colorSlot47);
        CommonUtils.setLongValue(ColorConstants.colorSwatch48, colorScheme.colorSlot48);
        CommonUtils.setLongValue(ColorConstants.colorSwatch49, colorScheme.colorSlot49);
        CommonUtils.setLongValue(ColorConstants.colorSwatch50, colorScheme.colorSlot50);
        CommonUtils.setLongValue(ColorConstants.colorSwatch51, colorScheme.colorSlot51);
        CommonUtils.setLongValue(ColorConstants.colorSwatch52, colorScheme.colorSlot52);
        CommonUtils.setLongValue(ColorConstants.colorSwatch53, colorScheme.colorSlot53);
        CommonUtils.setLongValue(ColorConstants.colorSwatch54, colorScheme.colorSlot54);
        CommonUtils.setLongValue(ColorConstants.colorSwatch55, colorScheme.colorSlot55);
        CommonUtils.setLongValue(ColorConstants.colorSwatch56, colorScheme.colorSlot56);
        CommonUtils.setLongValue(ColorConstants.colorSwatch57, colorScheme.colorSlot57);
        CommonUtils.setLongValue(ColorConstants.colorSwatch58, colorScheme.colorSlot58);
        CommonUtils.setLongValue(ColorConstants.colorSwatch59, colorScheme.colorSlot59);
        CommonUtils.setLongValue(ColorConstants.colorSwatch60, colorScheme.colorSlot60);
        CommonUtils.setLongValue(ColorConstants.colorSwatch61, colorScheme.colorSlot61);
        CommonUtils.setLongValue(ColorConstants.colorSwatch62, colorScheme.colorSlot62);
        CommonUtils.setLongValue(ColorConstants.colorSwatch63, colorScheme.colorSlot63);
        CommonUtils.setLongValue(ColorConstants.colorSwatch64, colorScheme.colorSlot64);
        CommonUtils.setLongValue(ColorConstants.colorSwatch65, colorScheme.colorSlot65);
        CommonUtils.setLongValue(ColorConstants.colorSwatch66, colorScheme.colorSlot66);
        CommonUtils.setLongValue(ColorConstants.colorSwatch67, colorScheme.colorSlot67);
        CommonUtils.setLongValue(ColorConstants.colorSwatch68, colorScheme.colorSlot68);
        CommonUtils.setLongValue(ColorConstants.colorSwatch69, colorScheme.colorSlot69);
        CommonUtils.setLongValue(ColorConstants.colorSwatch70, colorScheme.colorSlot70);
        CommonUtils.setLongValue(ColorConstants.colorSwatch71, colorScheme.colorSlot71);
        CommonUtils.setLongValue(ColorConstants.colorSwatch72, colorScheme.colorSlot72);
        CommonUtils.setLongValue(ColorConstants.colorSwatch73, colorScheme.colorSlot73);
        CommonUtils.setLongValue(ColorConstants.colorSwatch74, colorScheme.colorSlot74);
        CommonUtils.setLongValue(ColorConstants.colorSwatch75, colorScheme.colorSlot75);
        CommonUtils.setLongValue(ColorConstants.colorSwatch76, colorScheme.colorSlot76);
        CommonUtils.setLongValue(ColorConstants.colorSwatch77, colorScheme.colorSlot77);
        CommonUtils.setLongValue(ColorConstants.colorSwatch78, colorScheme.colorSlot78);
        CommonUtils.setLongValue(ColorConstants.colorSwatch79, colorScheme.colorSlot79);
        CommonUtils.setLongValue(ColorConstants.colorSwatch80, colorScheme.colorSlot80);
        CommonUtils.setLongValue(ColorConstants.colorSwatch81, colorScheme.colorSlot81);
        CommonUtils.setLongValue(ColorConstants.colorSwatch82, colorScheme.colorSlot82);
        CommonUtils.setLongValue(ColorConstants.colorSwatch83, colorScheme.colorSlot83);
        CommonUtils.setLongValue(ColorConstants.colorSwatch84, colorScheme.colorSlot84);
        CommonUtils.setLongValue(ColorConstants.colorSwatch85, colorScheme.colorSlot85);
        CommonUtils.setLongValue(ColorConstants.colorSwatch86, colorScheme.colorSlot86);
        CommonUtils.setLongValue(ColorConstants.colorSwatch87, colorScheme.colorSlot87);
        CommonUtils.setLongValue(ColorConstants.colorSwatch88, colorScheme.colorSlot88);
        CommonUtils.setLongValue(ColorConstants.colorSwatch89, colorScheme.colorSlot89);
        CommonUtils.setLongValue(ColorConstants.colorSwatch90, colorScheme.colorSlot90);
        CommonUtils.setLongValue(ColorConstants.colorSwatch91, colorScheme.colorSlot91);
        CommonUtils.setLongValue(ColorConstants.colorSwatch92, colorScheme.colorSlot92);
        CommonUtils.setLongValue(ColorConstants.colorSwatch93, colorScheme.colorSlot93);
        CommonUtils.setLongValue(ColorConstants.colorSwatch94, colorScheme.colorSlot94);
        CommonUtils.setLongValue(ColorConstants.colorSwatch95, colorScheme.colorSlot95);
        CommonUtils.setLongValue(ColorConstants.colorSwatch96, colorScheme.colorSlot96);
        CommonUtils.setLongValue(ColorConstants.colorSwatch97, colorScheme.colorSlot97);
        CommonUtils.setLongValue(ColorConstants.colorSwatch98, colorScheme.colorSlot98);
        CommonUtils.setLongValue(ColorConstants.colorSwatch99, colorScheme.colorSlot99);
        CommonUtils.setLongValue(ColorConstants.colorSwatch100, colorScheme.colorSlot100);
        CommonUtils.setLongValue(ColorConstants.colorSwatch101, colorScheme.colorSlot101);
        CommonUtils.setLongValue(ColorConstants.colorSwatch102, colorScheme.colorSlot102);
        CommonUtils.setLongValue(ColorConstants.colorSwatch103, colorScheme.colorSlot103);
        CommonUtils.setLongValue(ColorConstants.colorSwatch104, colorScheme.colorSlot104);
        CommonUtils.setLongValue(ColorConstants.colorSwatch105, colorScheme.colorSlot105);
        CommonUtils.setLongValue(ColorConstants.colorSwatch106, colorScheme.colorSlot106);
        CommonUtils.setLongValue(ColorConstants.colorSwatch107, colorScheme.colorSlot107);
        CommonUtils.setLongValue(ColorConstants.colorSwatch108, colorScheme.colorSlot108);
        CommonUtils.setLongValue(ColorConstants.colorSwatch109, colorScheme.colorSlot109);
        CommonUtils.setLongValue(ColorConstants.colorSwatch110, colorScheme.colorSlot110);
        CommonUtils.setLongValue(ColorConstants.colorSwatch111, colorScheme.colorSlot111);
        CommonUtils.setLongValue(ColorConstants.colorSwatch112, colorScheme.colorSlot112);
        CommonUtils.setLongValue(ColorConstants.colorSwatch113, colorScheme.colorSlot113);
        CommonUtils.setLongValue(ColorConstants.colorSwatch114, colorScheme.colorSlot114);
        CommonUtils.setLongValue(ColorConstants.colorSwatch115, colorScheme.colorSlot115);
        CommonUtils.setLongValue(ColorConstants.colorSwatch116, colorScheme.colorSlot116);
        CommonUtils.setLongValue(ColorConstants.colorSwatch117, colorScheme.colorSlot117);
        CommonUtils.setLongValue(ColorConstants.colorSwatch118, colorScheme.colorSlot118);
        CommonUtils.setLongValue(ColorConstants.colorSwatch119, colorScheme.colorSlot119);
        CommonUtils.setLongValue(ColorConstants.colorSwatch120, colorScheme.colorSlot120);
        CommonUtils.setLongValue(ColorConstants.colorSwatch121, colorScheme.colorSlot121);
        CommonUtils.setLongValue(ColorConstants.colorSwatch122, colorScheme.colorSlot122);
        CommonUtils.setLongValue(ColorConstants.colorSwatch123, colorScheme.colorSlot123);
        CommonUtils.setLongValue(ColorConstants.colorSwatch124, colorScheme.colorSlot124);
        CommonUtils.setLongValue(ColorConstants.colorSwatch125, colorScheme.colorSlot125);
        CommonUtils.setLongValue(ColorConstants.colorSwatch126, colorScheme.colorSlot126);
        CommonUtils.setLongValue(ColorConstants.colorSwatch127, colorScheme.colorSlot127);
        CommonUtils.setLongValue(ColorConstants.colorSwatch128, colorScheme.colorSlot128);
        CommonUtils.setLongValue(ColorConstants.colorSwatch129, colorScheme.colorSlot129);
        CommonUtils.setLongValue(ColorConstants.colorSwatch130, colorScheme.colorSlot130);
        CommonUtils.setLongValue(ColorConstants.colorSwatch131, colorScheme.colorSlot131);
        CommonUtils.setLongValue(ColorConstants.colorSwatch132, colorScheme.colorSlot132);
        CommonUtils.setLongValue(ColorConstants.colorSwatch133, colorScheme.colorSlot133);
        CommonUtils.setLongValue(ColorConstants.colorSwatch134, colorScheme.colorSlot134);
        CommonUtils.setLongValue(ColorConstants.colorSwatch135, colorScheme.colorSlot135);
        CommonUtils.setLongValue(ColorConstants.colorSwatch136, colorScheme.colorSlot136);
        CommonUtils.setLongValue(ColorConstants.colorSwatch137, colorScheme.colorSlot137);
        CommonUtils.setLongValue(ColorConstants.colorSwatch138, colorScheme.colorSlot138);
        CommonUtils.setLongValue(ColorConstants.colorSwatch139, colorScheme.colorSlot139);
        CommonUtils.setLongValue(ColorConstants.colorSwatch140, colorScheme.colorSlot140);
        CommonUtils.setLongValue(ColorConstants.colorSwatch141, colorScheme.colorSlot141);
        CommonUtils.setLongValue(ColorConstants.colorSwatch142, colorScheme.colorSlot142);
        CommonUtils.setLongValue(ColorConstants.colorSwatch143, colorScheme.colorSlot143);
        CommonUtils.setLongValue(ColorConstants.colorSwatch144, colorScheme.colorSlot144);
        CommonUtils.setLongValue(ColorConstants.colorSwatch145, colorScheme.colorSlot145);
        CommonUtils.setLongValue(ColorConstants.colorSwatch146, colorScheme.colorSlot146);
        CommonUtils.setLongValue(ColorConstants.colorSwatch147, colorScheme.colorSlot147);
        CommonUtils.setLongValue(ColorConstants.colorSwatch148, colorScheme.colorSlot148);
        CommonUtils.setLongValue(ColorConstants.colorSwatch149, colorScheme.colorSlot149);
        CommonUtils.setLongValue(ColorConstants.colorSwatch150, colorScheme.colorSlot150);
        CommonUtils.setLongValue(ColorConstants.colorSwatch151, colorScheme.colorSlot151);
        CommonUtils.setLongValue(ColorConstants.colorSwatch152, colorScheme.colorSlot152);
        // The final assignment must reach slot 153. If ColorScheme gains or loses slots, this list
        // has to change to match, because nothing here checks the count.
        CommonUtils.setLongValue(ColorConstants.colorSwatch153, colorScheme.colorSlot153);
        // Every slot is set before the scheme is returned, so callers never see a slot left at its
        // initial value by this method.
        return colorScheme;
    }
}
