/*
 * Holds whether the skip-reminder button should show and hands it to navigation as a Bundle keyed
 * "isSkipReminderButtonVisible", together with the reminders action id. Two instances are equal
 * exactly when their flags match, and the hash follows the same flag.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R.ActionIds;

public final class ActionGlobalRemindersFragment3 implements BundleProvider {

	public final boolean skipReminderButtonVisible;

	public ActionGlobalRemindersFragment3(boolean skipReminderButtonVisible) {
		this.skipReminderButtonVisible = skipReminderButtonVisible;
	}

	@Override
	public Bundle getArguments() {
		// The Bundle is created anew each time, so its single entry always reflects the final
		// field.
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
		if (!(object instanceof ActionGlobalRemindersFragment3)) return false;
		ActionGlobalRemindersFragment3 actionGlobalRemindersFragment = (ActionGlobalRemindersFragment3) object;
		return this.skipReminderButtonVisible == actionGlobalRemindersFragment.skipReminderButtonVisible;
	}

	@Override
	public int hashCode() {
		// Hash values are 1231 for true and 1237 for false, so equal objects always hash alike.
		return Boolean.hashCode(this.skipReminderButtonVisible);
	}

	@Override
	public String toString() {
		return ("ActionGlobalRemindersFragment(isSkipReminderButtonVisible=" + this.skipReminderButtonVisible + ")");
	}
}
