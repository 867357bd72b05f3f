/*
 * Maps deep-link tab codes to the library tabs.
 */
package org.quasania.android.main.home.mylibrary.deeplink

enum class MyLibraryTab {
    Saved,
    History,
    Series,
    Playlists,
    Downloaded;

    companion object {
        /*
         * "0" Saved programs
         * "1" Series
         * "2" Playlists
         * "3" Downloads
         * "4" Listened list
         */
        fun fromDeepLinkString(value: String?): MyLibraryTab {
            // The codes do not follow enum order: "1" gives Series although History is declared
            // second, and null or any unknown code falls back to Saved.
            return when (value) {
                "0" -> Saved
                "1" -> Series
                "2" -> Playlists
                "3" -> Downloaded
                "4" -> History
                else -> Saved
            }
        }
    }
}
