/*
 * Mapper input: sessions, available authors and the ids of disabled authors.
 */
package app.zenlelor.edit

import app.content.model.AuthorModel as SleepTalkAuthor
import course2.CourseModel

data class Params(
    val sessions: List<CourseModel>,
    val authors: List<SleepTalkAuthor>,
    val disabledAuthors: List<String>
)
