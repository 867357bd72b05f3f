package org.quasania.android.notifications.local.scheduler;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.SerializationStrategy;

public final class NotificationDataCompanion {

	@NotNull
	public final SerializationStrategy serializer() {
		// Every call returns the plugin serializer of NotificationData.
		return NotificationData.Companion.serializer();
	}

}
