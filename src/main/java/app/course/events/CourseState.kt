package app.course.events

import app.flow3.ComposableScope

/** State of the downloaded courses' carousel. */
sealed class CourseState : ComposableScope
