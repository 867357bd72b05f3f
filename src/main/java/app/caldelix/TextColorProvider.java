package app.caldelix;

import app.ui.actions2.ComposeButtonsKt;
import app.ui.actions2.TintProvider;

import app.functions.CommonUtils;

import store.Composer;
import app.store.ComposerImpl;
import app.store.MutableState3;

import theme.AppColorScheme;
import app.theme.Palettes;

public final class TextColorProvider implements TintProvider {

	public final int kind;

	public TextColorProvider(
		int i
	) {
		this.kind = i;
	}

	@Override
	public final MutableState3 tint(
		int p0,
		boolean p1,
		boolean p2,
		Composer p3,
		int p4
	) {
		long l1;
		// Both branches pick the same colours and differ only in the numbers passed to Y. Flags
		// are tested in the order 2, 1, then 4. Flag 2 or 4 gives the active colour, flag 1 gives
		// the accent colour, and no flag gives the default colour.
		switch( this.kind ) {
			case 0 : {
					ComposerImpl composer = ( ComposerImpl ) p3;
					composer.Y( -147329529 );
					// Flag 2 is tested first. If p0 has both flags 2 and 1, this branch is taken
					// and the active colour wins over the accent colour.
					if( ComposeButtonsKt.hasFlag( p0, 2 ) ) {
						composer.Y( 150250620 );
						AppColorScheme jiColorScheme = ( AppColorScheme ) composer.j( Palettes.paletteCache );
						l1 = jiColorScheme.getActiveColor();
						composer.p( false );
					}
					else if( ComposeButtonsKt.hasFlag( p0, 1 ) ) {
						composer.Y( 150253339 );
						AppColorScheme thisCollection = ( AppColorScheme ) composer.j( Palettes.paletteCache );
						l1 = thisCollection.getAccentColor();
						composer.p( false );
					}
					else if( ComposeButtonsKt.hasFlag( p0, 4 ) ) {
						composer.Y( 150256028 );
						AppColorScheme jiColorScheme2 = ( AppColorScheme ) composer.j( Palettes.paletteCache );
						l1 = jiColorScheme2.getActiveColor();
						composer.p( false );
					}
					else {
						// Each branch passes its own number to Y and calls p(false) after reading
						// the palette. A new branch should keep that pairing and use a number not
						// used elsewhere here.
						composer.Y( 150257981 );
						AppColorScheme colorScheme = ( AppColorScheme ) composer.j( Palettes.paletteCache );
						l1 = colorScheme.getDefaultColor();
						composer.p( false );
					}
					return CommonUtils.createNodeWithFlag( l1, composer, false );
				}
			default : {
					ComposerImpl composer2 = ( ComposerImpl ) p3;
					composer2.Y( 1319483687 );
					if( ComposeButtonsKt.hasFlag( p0, 2 ) ) {
						composer2.Y( 1008478108 );
						AppColorScheme colorScheme2 = ( AppColorScheme ) composer2.j( Palettes.paletteCache );
						l1 = colorScheme2.getActiveColor();
						composer2.p( false );
					}
					else if( ComposeButtonsKt.hasFlag( p0, 1 ) ) {
						composer2.Y( 1008480827 );
						AppColorScheme thisCollection2 = ( AppColorScheme ) composer2.j( Palettes.paletteCache );
						l1 = thisCollection2.getAccentColor();
						composer2.p( false );
					}
					else if( ComposeButtonsKt.hasFlag( p0, 4 ) ) {
						composer2.Y( 1008483516 );
						AppColorScheme jiColorScheme3 = ( AppColorScheme ) composer2.j( Palettes.paletteCache );
						l1 = jiColorScheme3.getActiveColor();
						composer2.p( false );
					}
					else {
						composer2.Y( 1008485469 );
						AppColorScheme colorScheme3 = ( AppColorScheme ) composer2.j( Palettes.paletteCache );
						l1 = colorScheme3.getDefaultColor();
						composer2.p( false );
					}
					return CommonUtils.createNodeWithFlag( l1, composer2, false );
				}
		}
	}
}
