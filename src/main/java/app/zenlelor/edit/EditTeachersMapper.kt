package app.zenlelor.edit

import app.bookmark2.BookmarkedItem
import app.mapper.Mapper

class EditTeachersMapper : Mapper<Params, ZenleLorEditTeachersViewItem> {
    override fun toViewModel(model: Params): ZenleLorEditTeachersViewItem {
        val (sessions, authors, disabledAuthors) = model
        // Sorted by name; a teacher is selected unless its id is in disabledAuthors.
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

    override fun toModel(viewModel: ZenleLorEditTeachersViewItem): Params {
        // toModel keeps only the disabled ids; sessions and authors come back empty.
        val authors: List<SleepTalkAuthor> = emptyList()
        val sessions: List<BookmarkedItem.Session> = emptyList()
        val disabledAuthors: List<String> =
            viewModel.teachers.filterNot { it.isSelected }.map { it.id }
        return Params(sessions, authors, disabledAuthors)
    }

    private fun hasUnselectedSessionTeacher(
        sessions: List<BookmarkedItem.Session>,
        disabledAuthors: List<String>
    ) = sessions.filter { session ->
        val authorIds = session.content.authors.plus(session.content.coAuthors).map { it.id }
        disabledAuthors.any { authorIds.contains(it) }
            .not()
    }.isNotEmpty()

    private fun hasUnselectedTeacher(teachers: ArrayList<Teacher>) =
        teachers.any { it.isSelected.not() }
}
