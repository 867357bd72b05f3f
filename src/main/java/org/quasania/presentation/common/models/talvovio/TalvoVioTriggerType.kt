package org.quasania.presentation.common.models.talvovio

/** What opened the meditation settings: reported with the settings' analytics events. */
enum class TalvoVioTriggerType {
    AutoFire,
    ManualCustomize,
    BottomSheet,
    PlayerCustomize,
    Other,
}
