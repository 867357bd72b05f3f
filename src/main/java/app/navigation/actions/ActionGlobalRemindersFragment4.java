/*
 * Wraps one boolean for the reminders navigation action: getArguments exposes it under
 * "isSkipReminderButtonVisible" and getPosition returns the reminders action id. Because the field
 * is final and set once in the constructor, the arguments, equality and hash never change after
 * construction.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R.ActionIds;

public final class ActionGlobalRemindersFragment4 implements BundleProvider {

	public final boolean skipReminderButtonVisible;

	public ActionGlobalRemindersFragment4(boolean skipReminderButtonVisible) {
		this.skipReminderButtonVisible = skipReminderButtonVisible;
	}

	@Override
	public Bundle getArguments() {
		// A fresh Bundle per call means results handed out earlier are unaffected by later calls.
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
		// Null and objects of any other class fail this check, so equals returns false for them.
		if (!(object instanceof ActionGlobalRemindersFragment4)) return false;
		ActionGlobalRemindersFragment4 actionGlobalRemindersFragment = (ActionGlobalRemindersFragment4) object;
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
