/*
 * Carries CourseSyncRepository.mirrorClassFields's state across suspensions: the receiver, a
 * CourseEntity, eleven List fields, the resume result and a label. When resumed it stores the
 * result, sets the sign bit of label and calls mirrorClassFields again with this frame.
 */
package app.cache.query;

import app.entity.CourseEntity;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionsContinuation extends ContinuationImpl {

    public CourseSyncRepository cursor;

    public CourseEntity type;

    public List firstList;

    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public List seventhList;
    public List eighthList;
    public List ninthList;
    public List tenthList;
    public List eleventhList;

    public Object result;

    public int label;

    public final CourseSyncRepository outer;

    public SectionsContinuation(CourseSyncRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes fifteen arguments: the receiver first and this frame fourteenth, with every other
        // argument null.
        return CourseSyncRepository.mirrorClassFields(
            this.outer,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this,
            null
        );
    }
}
