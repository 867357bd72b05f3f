package org.quasania.android.cache.subscriptiondialog

import preferencecache.PreferenceCache
import preferences.RxPreferences
import subscriptiondialogcache.SubscriptionDialogCache

class SubscriptionDialogCacheImpl
/**
 * Backed by RxPreferences under the single key "subscription_dialog_display_date".
 */
constructor(rxPreferences: RxPreferences) : PreferenceCache(rxPreferences, "subscription_dialog_display_date"), SubscriptionDialogCache {
  companion object
}
