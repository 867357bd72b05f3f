/*
 * Converts Params into the edit-teachers view item and back. map sorts the authors by name into
 * Teacher entries and marks each one selected unless its id is in disabledAuthors; it then derives
 * the two button flags. reverseMap returns only the ids of unselected teachers. Example: authors B
 * and A with disabledAuthors [B] give teachers [A selected, B unselected] and isResetEnabled true;
 * isDoneButtonAvailable is true only if some session has no author with id B, and false when there
 * are no sessions.
 */
package app.zenlelor.edit

import app.content.model.AuthorModel as SleepTalkAuthor
import app.mapper.Mapper
import course2.CourseModel

class EditTeachersMapper : Mapper<Params, ZenleLorEditTeachersViewItem> {
    override fun map(model: Params): ZenleLorEditTeachersViewItem {
        val (sessions, authors, disabledAuthors) = model
        val teachers = authors.sortedBy { it.name }.map {
            Teacher(it.id, it.name, !disabledAuthors.contains(it.id))
        } as ArrayList<Teacher>
        return ZenleLorEditTeachersViewItem(
            teachers = teachers,
            sessions = sessions,
            isDoneButtonAvailable = hasUnselectedSessionTeacher(sessions, disabledAuthors),
            isResetEnabled = hasUnselectedTeacher(teachers)
        )
    }

    override fun reverseMap(viewModel: ZenleLorEditTeachersViewItem): Params {
        // reverseMap keeps only the disabled ids; sessions and authors come back empty.
        val authors: List<SleepTalkAuthor> = emptyList()
        val sessions: List<CourseModel> = emptyList()
        val disabledAuthors: List<String> =
            viewModel.teachers.filterNot { it.isSelected }.map { it.id }
        return Params(sessions, authors, disabledAuthors)
    }

    private fun hasUnselectedSessionTeacher(
        sessions: List<CourseModel>,
        disabledAuthors: List<String>
    ) = sessions.filter { session ->
        val authorIds = session.authors.map { it.id }
        disabledAuthors.any { authorIds.contains(it) }
            .not()
    }.isNotEmpty()

    private fun hasUnselectedTeacher(teachers: ArrayList<Teacher>) =
        teachers.any { it.isSelected.not() }
}
