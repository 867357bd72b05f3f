/*
 * Callable that boxes a boolean and adds it to one of the owner's caches, returning whatever add
 * returns. Kind 0 targets extendedCache and any other kind targets cache.
 */
package app.cache.trial;

import java.util.concurrent.Callable;

public final class AddBooleanTask implements Callable {
    public final int kind;
    public final OpenAccessTrialStartedRepository owner;
    public final boolean value;

    public AddBooleanTask(OpenAccessTrialStartedRepository openAccessTrialStartedRepository, boolean z, int i) {
        this.kind = i;
        this.owner = openAccessTrialStartedRepository;
        this.value = z;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        OpenAccessTrialStartedRepository openAccessTrialStartedRepository = this.owner;
        boolean z = this.value;
        // For example, kind 1 with value true calls cache.add(Boolean.TRUE). Kind 0 with false
        // calls extendedCache.add(Boolean.FALSE).
        switch (i) {
            case 0:
                return openAccessTrialStartedRepository.extendedCache.add(Boolean.valueOf(z));
            default:
                return openAccessTrialStartedRepository.cache.add(Boolean.valueOf(z));
        }
    }
}
