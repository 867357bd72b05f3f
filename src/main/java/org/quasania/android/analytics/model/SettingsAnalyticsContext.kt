/*
 * Settings contexts, each with a snake_case string value that need not match the constant's name.
 */
package org.quasania.android.analytics.model

enum class SettingsAnalyticsContext(val value: String) {
    Daily("daily"),
    CaldeLix("intro_course"),
    Practice("practice"),
    Timer("timer"),
    General("general"),
    Reflection("reflection"),
    SleepTalk("sleep_talk"),
    IxriDor("guided_sleep")
}
