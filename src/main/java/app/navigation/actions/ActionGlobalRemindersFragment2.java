/*
 * Carries the skip-reminder-button flag for a navigation action whose id is the reminders action
 * id. getArguments turns the flag into a one-entry Bundle, and equals and hashCode depend on the
 * flag alone.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R.ActionIds;

public final class ActionGlobalRemindersFragment2 implements BundleProvider {

	public final boolean skipReminderButtonVisible;

	public ActionGlobalRemindersFragment2(boolean skipReminderButtonVisible) {
		this.skipReminderButtonVisible = skipReminderButtonVisible;
	}

	@Override
	public Bundle getArguments() {
		// Each call makes a fresh Bundle, so callers can change the result without touching this
		// object or later results.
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
		// The instanceof test also returns false for null, so no cast is attempted on a null
		// argument.
		if (!(object instanceof ActionGlobalRemindersFragment2)) return false;
		ActionGlobalRemindersFragment2 actionGlobalRemindersFragment = (ActionGlobalRemindersFragment2) object;
		return this.skipReminderButtonVisible == actionGlobalRemindersFragment.skipReminderButtonVisible;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(this.skipReminderButtonVisible);
	}

	@Override
	public String toString() {
		return ("ActionGlobalRemindersFragment(isSkipReminderButtonVisible=" + this.skipReminderButtonVisible + ")");
	}
}
