/*
 * Pairs an Action with an Indexable, and is returned by FirebaseAppIndexEvent.userAction.
 */
package org.quasania.android.analytics.model

import s7.Action
import s7.Indexable

data class AppIndexModel(
    val action: Action,
    val indexable: Indexable
)
