/*
 * Runs one presenter step chosen by id. Case 0 maps the raw list with the presenter's
 * domainMapper, and case 1 publishes a Loaded value into the presenter's state. The remaining
 * cases turn a Teacher into a TeacherClicked event. Cases with side effects return Unit to satisfy
 * the non-null result type.
 */
package presentation.trendsteachers

import app.teachers.chart.Teacher

class TrendsChartTeachersFunction(
    private val presenter: TrendsChartTeachersPresenter,
    private val id: Int,
) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any = when (id) {
        0 -> presenter.domainMapper.map(p0 as List<Any>) as TrendsChartTeachersViewItem

        1 -> {
            val streak = p0 as Loaded
            presenter.state.setValue(streak)
            Unit
        }

        2 -> {
            val teacher = p0 as Teacher
            presenter.handleEvent(TeacherClicked(teacher, true))
            Unit
        }

        else -> {
            val teacher = p0 as Teacher
            presenter.handleEvent(TeacherClicked(teacher, false))
            Unit
        }
    }

}
