package app.zenlelor.edit

import app.bookmark2.BookmarkedItem

/**
 * Input to EditTeachersMapper; disabledAuthors holds author ids.
 */
data class Params(
    val sessions: List<BookmarkedItem.Session>,
    val authors: List<SleepTalkAuthor>,
    val disabledAuthors: List<String>
)
