/*
 * Callable that calls packScheduler on the repository with the stored name and returns Unit. Kinds
 * 1 and 2 call b; kind 0 and every other kind call a.
 */
package app.content2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ViewModelCallable implements Callable {

    public final int kind;

    public final PackContentRepository viewModel;

    public final String name;

    public ViewModelCallable(PackContentRepository packContentRepository, String str, int i) {
        this.kind = i;
        this.viewModel = packContentRepository;
        this.name = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        String str = this.name;
        PackContentRepository packContentRepository = this.viewModel;
        // The repository is read when call runs, so its packScheduler at that moment is the one
        // used.
        switch (i) {
            case 0:
                packContentRepository.packScheduler.a(str);
                break;
            case 1:
                packContentRepository.packScheduler.b(str);
                break;
            case 2:
                packContentRepository.packScheduler.b(str);
                break;
            // Kinds outside 0 to 2, such as 7 or -1, land here and call a, just as kind 0 does.
            default:
                packContentRepository.packScheduler.a(str);
                break;
        }
        // Unit is returned for every kind, so callers learn only that the call finished.
        return Unit.INSTANCE;
    }
}
