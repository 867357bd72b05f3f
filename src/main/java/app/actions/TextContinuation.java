/*
 * Holds a suspended text classification's start offset, text and Mutex across suspension;
 * invokeSuspend stores the resumed value in suspendResult, sets the top bit of label, and
 * re-enters TextClassificationHelper.classifyText through owner with this continuation.
 */
package app.actions;

import sync.Mutex;

public final class TextContinuation extends suspending.Continuation {
    public Object result;
    public int label;
    public final TextClassificationHelper owner;
    public long startOffset;
    public CharSequence text;
    public Mutex selection;
    public Object suspendResult;

    public TextContinuation(TextClassificationHelper textClassificationHelper, suspending.Continuation continuation) {
        super(continuation);
        this.owner = textClassificationHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.label |= Integer.MIN_VALUE;
        return TextClassificationHelper.classifyText(this.owner, null, 0L, null, this);
    }
}
