/*
 * Implements the subscription-dialog cache contract by reusing a date preference cache stored
 * under the key "subscription_dialog_display_date".
 */
package org.quasania.android.cache.subscriptiondialog

import app.cache.prefs.DatePrefCache as PreferenceCache
import preferences.RxPreferences
import app.cache7.CacheContract as SubscriptionDialogCache

class SubscriptionDialogCacheImpl
constructor(rxPreferences: RxPreferences) : PreferenceCache(rxPreferences, "subscription_dialog_display_date"), SubscriptionDialogCache {
  companion object
}
