/*
 * Produces a text color as Compose State from a flag value and the current palette. Each branch
 * tests the flags for 2, then 1, then 4, reads the palette from the Palettes.paletteCache
 * composition local, and picks the active, accent or default color. The chosen long color is then
 * wrapped by CommonUtils.createNodeWithFlag into the returned State. The two kinds give the same
 * colors and differ only in their replace-group keys.
 */
package app.caldelix;

import app.ui.actions2.ComposeButtonsKt;
import app.ui.actions2.TintProvider;

import app.functions.CommonUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import theme.AppColorScheme;
import app.theme.Palettes;

public final class TextColorProvider implements TintProvider {

	/**
	 * Chooses which set of group keys tint uses; the color chosen for a given flag value does not
	 * depend on it.
	 */
	public final int kind;

	public TextColorProvider(
		int i
	) {
		this.kind = i;
	}

	@Override
	public final State tint(
		int p0,
		boolean p1,
		boolean p2,
		Composer p3,
		int p4
	) {
		long l1;
		switch( this.kind ) {
			case 0 : {
					Composer composer = ( Composer ) p3;
					composer.startReplaceGroup( -147329529 );
					// The order of checks decides overlaps: a value for which hasFlag accepts both
					// 2 and 1 gets the active color, not the accent. Flags 2 and 4 both lead to
					// the active color.
					if( ComposeButtonsKt.hasFlag( p0, 2 ) ) {
						composer.startReplaceGroup( 150250620 );
						// consume reads the palette provided to the current composition, so the
						// color follows whatever scheme an enclosing provider sets.
						AppColorScheme jiColorScheme = ( AppColorScheme ) composer.consume( Palettes.paletteCache );
						l1 = jiColorScheme.getActiveColor();
						composer.endReplaceGroup();
					}
					else if( ComposeButtonsKt.hasFlag( p0, 1 ) ) {
						composer.startReplaceGroup( 150253339 );
						AppColorScheme thisCollection = ( AppColorScheme ) composer.consume( Palettes.paletteCache );
						l1 = thisCollection.getAccentColor();
						composer.endReplaceGroup();
					}
					else if( ComposeButtonsKt.hasFlag( p0, 4 ) ) {
						composer.startReplaceGroup( 150256028 );
						AppColorScheme jiColorScheme2 = ( AppColorScheme ) composer.consume( Palettes.paletteCache );
						l1 = jiColorScheme2.getActiveColor();
						composer.endReplaceGroup();
					}
					else {
						composer.startReplaceGroup( 150257981 );
						AppColorScheme colorScheme = ( AppColorScheme ) composer.consume( Palettes.paletteCache );
						l1 = colorScheme.getDefaultColor();
						composer.endReplaceGroup();
					}
					// Only l1 and the composer are used to build the result; the other parameters
					// do not affect it.
					return CommonUtils.createNodeWithFlag( l1, composer, false );
				}
			default : {
					Composer composer2 = ( Composer ) p3;
					// A distinct key from the other branch's key keeps the two kinds' groups apart
					// in the composer's slot table.
					composer2.startReplaceGroup( 1319483687 );
					if( ComposeButtonsKt.hasFlag( p0, 2 ) ) {
						composer2.startReplaceGroup( 1008478108 );
						AppColorScheme colorScheme2 = ( AppColorScheme ) composer2.consume( Palettes.paletteCache );
						l1 = colorScheme2.getActiveColor();
						composer2.endReplaceGroup();
					}
					else if( ComposeButtonsKt.hasFlag( p0, 1 ) ) {
						composer2.startReplaceGroup( 1008480827 );
						AppColorScheme thisCollection2 = ( AppColorScheme ) composer2.consume( Palettes.paletteCache );
						l1 = thisCollection2.getAccentColor();
						composer2.endReplaceGroup();
					}
					else if( ComposeButtonsKt.hasFlag( p0, 4 ) ) {
						composer2.startReplaceGroup( 1008483516 );
						AppColorScheme jiColorScheme3 = ( AppColorScheme ) composer2.consume( Palettes.paletteCache );
						l1 = jiColorScheme3.getActiveColor();
						composer2.endReplaceGroup();
					}
					else {
						composer2.startReplaceGroup( 1008485469 );
						AppColorScheme colorScheme3 = ( AppColorScheme ) composer2.consume( Palettes.paletteCache );
						l1 = colorScheme3.getDefaultColor();
						composer2.endReplaceGroup();
					}
					return CommonUtils.createNodeWithFlag( l1, composer2, false );
				}
		}
	}
}
