/*
 * Disposable whose cancel undoes a registration in one of two ways, chosen by kind. Kind 0 removes
 * an unread-messages observer. Any other kind rebuilds a Listener from the mapper's executor,
 * entry and cache owner, unregisters matching listeners from the ContentLists registry while
 * holding its lock, and then hands a TagAdapter to the mapper's executor.
 */
package org.quasania.android.analytics;

import adapters.TagAdapter;

import androidx.lifecycle.f0_2;

import database.DatabaseEntry;

import java.util.HashSet;
import java.util.List;

import listener.CacheOwner;

import mappers.AuthorDomainMapper;

import app.observer.ObserverAdapter;

import reactive.Disposable;

import webbridge.ContentLists;
import webbridge.Listener;

public final class ActionDisposable implements Disposable {
    /**
     * 0 selects observer removal; every other value takes the registry path, and target and
     * argument must then be an AuthorDomainMapper and a DatabaseEntry.
     */
    public final int kind;
    public final Object target;

    public ActionDisposable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    public final Object argument;

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                UnreadMessagesProviderImpl.removeUnreadObserver((f0_2) this.target, (ObserverAdapter) this.argument);
                return;
            default:
                AuthorDomainMapper authorDomainMapper = (AuthorDomainMapper) this.target;
                // This new Listener is the lookup key into the registry and is also passed to the
                // TagAdapter afterwards.
                Listener listenerImpl = new Listener(authorDomainMapper.executor, (DatabaseEntry) this.argument, new CacheOwner(authorDomainMapper.primary, authorDomainMapper.secondary));
                ContentLists contentLists = ContentLists.instance;
                // All reads of the registry list and unregister calls happen under the registry
                // monitor, so other code locking the same object cannot change it during the walk.
                synchronized (contentLists.registry) {
                    List list = (List) contentLists.registry.get(listenerImpl);
                    // A missing or empty list unregisters nothing, but the TagAdapter below is
                    // still scheduled.
                    if (list != null && !list.isEmpty()) {
                        boolean shared = listenerImpl.scope.isShared();
                        if (shared) {
                            // Unregister only the most recent listener of each scope
                            HashSet hashSet = new HashSet();
                            // Walking from the end means, for scopes [s1, s2, s1], index 2 and
                            // index 1 are unregistered and index 0 is skipped because s1 is
                            // already in the set.
                            int size = list.size() - 1;
                            while (size >= 0) {
                                Listener listenerImpl2 = (Listener) list.get(size);
                                if (!hashSet.contains(listenerImpl2.scope)) {
                                    hashSet.add(listenerImpl2.scope);
                                    listenerImpl2.unregister();
                                }
                                size--;
                            }
                        } else {
                            ((Listener) list.get(0)).unregister();
                        }
                    }
                }
                // Submitted after the synchronized block, so the task runs on the executor without
                // holding the registry lock.
                authorDomainMapper.executor.execute(new TagAdapter(authorDomainMapper, listenerImpl, false, 13));
                return;
        }
    }
}
