/*
 * Names the My Library tabs; their declaration order becomes the order of the tab list.
 */
package org.quasania.android.main.home.mylibrary.container

enum class MyLibraryTab {
    Saved,
    History,
    Downloads;

    companion object
}
