/*
 * Contract for events that build an AppIndexModel and an Action from a Context, plus a nullable
 * instantaneity flag.
 */
package org.quasania.android.analytics.base

import android.content.Context
import org.quasania.android.analytics.model.AppIndexModel
import s7.Action

interface FirebaseAppIndexEvent {
    fun userAction(context: Context): AppIndexModel

    fun isActionFinished(context: Context): Action

    fun isActionInstaneous(): Boolean?
}
