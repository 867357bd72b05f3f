package org.quasania.android.notifications.local.scheduler;

import org.jetbrains.annotations.NotNull;

import serialization.SerializationStrategy;

public final class NotificationDataCompanion {

	@NotNull
	public final SerializationStrategy serializer() {
		// Every call returns the same cached serializer instance held by NotificationData.
		return ( SerializationStrategy ) NotificationData.SerializerCache.$cachedSerializer$delegate.getValue();
	}

}
