/*
 * Restart callback for a composable: it keeps a modifier, three untyped payloads, a long, a flag
 * word and an extra int, and when the composer invokes it with a Composer and a changed count it
 * forwards them to CaldeLixCard or PlayIcon. Both branches pass arguments in the same order, with
 * the stored flags rather than the incoming count as the changed value.
 */
package app.caldelix;

import factories.PackLoaded;

import graphics.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Padding;

import player.PlayIcons;

import store.ComposeHelpers;
import store.Composer;

import ui.Modifier2;

/**
 * If kind is 0, the call re-runs CaldeLixCard. Any other value re-runs PlayIcon. first, second
 * and third are cast to that call's parameter types, so they must match kind.
 */
public final class ScreenRenderer implements Function2 {

	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public ScreenRenderer(
		Modifier2 modifier,
		Object first,
		Object second,
		Object third,
		long animationDuration,
		int flag,
		int threshold,
		int kind
	) {
		this.kind = kind;
		this.owner = modifier;
		this.first = first;
		this.second = second;
		this.third = third;
		// The constructor's animationDuration is kept here as seed and is always passed as the
		// fifth argument of either call.
		this.seed = animationDuration;
		this.flags = flag;
		this.extra = threshold;
	}

	@Override
	public final Object invoke(
		Object p0,
		Object p1
	) {
		// p0 must be a Composer and p1 a boxed Integer, or these casts throw.
		Composer composer = ( Composer ) p0;
		int changed = ( ( Integer ) p1 ).intValue();
		Object composer2;
		Object changed2;
		switch( this.kind ) {
			case 0 : {
					composer2 = this.first;
					changed2 = this.second;
					Object p2 = this.third;
					// The stored flags get their low bit set and go through updateChangedFlags
					// before reaching the callee.
					CaldeLixScreenKt.CaldeLixCard(
						this.owner,
						( Function0 ) composer2,
						( Function1 ) changed2,
						( CourseCardViewItem ) p2,
						this.seed,
						composer,
						ComposeHelpers.updateChangedFlags( this.flags | 1 ),
						this.extra
					);
					return Unit.INSTANCE;
				}
			default : {
					composer2 = this.first;
					changed2 = this.second;
					Object p22 = this.third;
					PlayIcons.PlayIcon(
						this.owner,
						( Icon ) composer2,
						( Padding ) changed2,
						( PackLoaded ) p22,
						this.seed,
						composer,
						ComposeHelpers.updateChangedFlags( this.flags | 1 ),
						this.extra
					);
					return Unit.INSTANCE;
				}
		}
	}

	public final long seed;

	public final Modifier2 owner;

	public final int flags;

	public final int extra;
}
