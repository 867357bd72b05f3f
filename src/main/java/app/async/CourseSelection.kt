package app.async

/**
 * What a download starts from: a clip, a course, some courses, a pack or a playlist (app.marker's
 * ClipSelected, CourseSelected, CoursesSelected, PackSelected and PlaylistSelected).
 */
abstract class CourseChartKt
