/*
 * Resumption frame for the static FaqRepository.saveFaqs: invokeSuspend records the result in
 * value, sets the top bit of state to mark resumption, and calls saveFaqs again with the
 * repository, a null argument and itself.
 */
package app.cache2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListCollectionContinuation extends ContinuationImpl {
    public List items;
    public final FaqRepository outer;
    public int state;
    public Object value;

    public ListCollectionContinuation(FaqRepository faqRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = faqRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return FaqRepository.saveFaqs(this.outer, null, this);
    }
}
