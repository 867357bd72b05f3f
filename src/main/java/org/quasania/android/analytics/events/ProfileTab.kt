/*
 * Profile tabs, each carrying the string key events send for it.
 */
package org.quasania.android.analytics.events

enum class ProfileTab(val key: String) {
    Trends("trends"),
    History("history"),
}
