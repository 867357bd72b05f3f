/*
 * Restart callback for a composable: it keeps the arguments of one ListFactory.ActionButton call
 * and, when invoked with a Composer and a changed count, makes the same call again. The composer
 * is placed after the content lambda, followed by the stored flags with the low bit set and passed
 * through updateChangedFlags, and the int field named modifier comes last.
 */
package render;

import app.ui.common.ListFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class RenderAction implements Function2 {

	@Override
	public final Object invoke(
		Object p0,
		Object p1
	) {
		Composer p0new = ( Composer ) p0;
		int changed = ( ( Integer ) p1 ).intValue();
		// The arguments follow the constructor's parameter order, with state first, and the
		// incoming changed count is not passed on.
		ListFactory.ActionButton(
			state,
			label,
			onClick,
			description,
			enabled,
			visible,
			selected,
			content,
			p0new,
			ComposeHelpers.updateChangedFlags( this.flags | 1 ),
			this.modifier
		);
		return Unit.INSTANCE;
	}

	/**
	 * The constructor assigns fields in a different order from its parameters, but each parameter
	 * goes to the field of the same name.
	 */
	public RenderAction(
		Modifier state,
		String label,
		Function0 onClick,
		String description,
		boolean enabled,
		boolean visible,
		boolean selected,
		Function2 content,
		int flags,
		int modifier
	) {
		this.label = label;
		this.state = state;
		this.onClick = onClick;
		this.description = description;
		this.content = content;
		this.enabled = enabled;
		this.visible = visible;
		this.selected = selected;
		this.flags = flags;
		this.modifier = modifier;
	}

	public final String label;

	public final Modifier state;

	public final Function0 onClick;

	public final String description;

	public final Function2 content;

	public final boolean enabled;

	public final boolean visible;

	public final boolean selected;

	public final int flags;

	public final int modifier;

}
