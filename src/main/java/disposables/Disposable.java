/*
 * One-method release contract, implemented by CompositeDisposable and RunnableDisposable.
 */
package disposables;

public interface Disposable {
    void dispose();
}
