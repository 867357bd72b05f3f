package app.evririx

/**
 * Both fields are newline-joined texts built by EvriRixMapper.
 */
data class EvriRixViewItem(val basicInfo: String, val detailedInfo: String)
