package org.quasania.android.analytics.events

/** The property map an event's buildProperties returns; properties without a value are left out. */
typealias EventProperties = Map<String, Any?>

/** The user attribute map an event's userAttributes returns. */
typealias UserAttributes = Map<String, Any?>
