/*
 * Describes one navigation action toward the reminders screen by holding a single flag, which
 * getArguments packs under "isSkipReminderButtonVisible" and getPosition pairs with the action id.
 * Equality and hashing use only that flag, so two instances built with the same value are
 * interchangeable.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R.ActionIds;

public final class ActionGlobalRemindersFragment implements BundleProvider {

	public final boolean skipReminderButtonVisible;

	public ActionGlobalRemindersFragment(boolean skipReminderButtonVisible) {
		this.skipReminderButtonVisible = skipReminderButtonVisible;
	}

	@Override
	public Bundle getArguments() {
		// A new Bundle is built on every call, so edits a caller makes to it never reach later
		// calls.
		Bundle result = new Bundle();
		result.putBoolean("isSkipReminderButtonVisible", this.skipReminderButtonVisible);
		return result;
	}

	@Override
	public int getPosition() {
		return ActionIds.action_global_remindersFragment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalRemindersFragment)) return false;
		ActionGlobalRemindersFragment actionGlobalRemindersFragment = (ActionGlobalRemindersFragment) object;
		return this.skipReminderButtonVisible == actionGlobalRemindersFragment.skipReminderButtonVisible;
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals
		// comparing only this flag.
		return Boolean.hashCode(this.skipReminderButtonVisible);
	}

	@Override
	public String toString() {
		return ("ActionGlobalRemindersFragment(isSkipReminderButtonVisible=" + this.skipReminderButtonVisible + ")");
	}
}
