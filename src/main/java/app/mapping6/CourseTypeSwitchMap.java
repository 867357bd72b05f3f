/*
 * Builds two switch tables keyed by ordinal: CourseItemType maps LESSON to 1 and LIFE to 2, and
 * TalkType maps Intro, QA and SleepTalk to 1, 2 and 3; constants not listed read 0.
 */
package app.mapping6;

import app.course.model.CourseItemType;
import app.talks.TalkType;

public abstract class CourseTypeSwitchMap {
    public static final int[] $SwitchMap$app$course$model$CourseItemType;
    public static final int[] $SwitchMap$app$talks$TalkType;

    static {
        int[] mapping = new int[CourseItemType.values().length];
        try {
            mapping[CourseItemType.LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CourseItemType.LIFE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$course$model$CourseItemType = mapping;
        // Sized by TalkType's own values() length; for example, if QA has ordinal 1,
        // talkMapping[1] holds 2.
        int[] talkMapping = new int[TalkType.values().length];
        try {
            talkMapping[TalkType.Intro.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            talkMapping[TalkType.QA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            talkMapping[TalkType.SleepTalk.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$talks$TalkType = talkMapping;
    }
}
