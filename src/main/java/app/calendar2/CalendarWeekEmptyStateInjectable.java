/*
 * Supplies the constant value 1 through the AccountApi getValue contract, with value semantics
 * matching that single constant.
 */
package app.calendar2;

import app.util.optional.AccountApi;

public final class CalendarWeekEmptyStateInjectable implements AccountApi {

	@Override
	public final Object getValue() {
		return 1;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equality is by type alone, since every instance holds the same value 1; any two
		// instances are equal and all share hashCode 1.
		if (!(obj instanceof CalendarWeekEmptyStateInjectable)) {
			return false;
		}
		return true;
	}


	@Override
	public final int hashCode() {
		return Integer.hashCode(1);
	}

	@Override
	public final String toString() {
		return "CalendarWeekEmptyStateWeeksInjectablePrimitive(value=1)";
	}
}
