/*
 * Builds a switch table keyed by CourseItemType ordinal, mapping LESSON to 1 and LIFE to 2; any
 * other constant reads 0.
 */
package app.mapping6;

import app.course.model.CourseItemType;
import app.lessons.LessonKind;

public abstract class LessonTypeSwitchMap {
    public static final int[] $SwitchMap$app$course$model$CourseItemType;

    static {
        int[] mapping = new int[CourseItemType.values().length];
        // Each store is guarded separately, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the table is still published.
        try {
            mapping[CourseItemType.LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CourseItemType.LIFE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$course$model$CourseItemType = mapping;
        // Built but never stored
        int[] kindMapping = new int[LessonKind.values().length];
        try {
            kindMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LessonKind lesson = LessonKind.Lesson;
            kindMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
