/*
 * Registers a b_2 listener with one of three owners, chosen by kind. Kind 0 goes to a
 * RecommendationPresenter, 1 to a UserProgressRepository, and any other kind to a HomeViewModel,
 * each through an accessor chain.
 */
package app.cache.prilera;

import b40.Cursor2;
import b40.b_2;

import app.lambdas3.UserProgressRepository;

import xd0.HomeViewModel;

public final class ForwardingListener implements Cursor2 {

    public final int kind;

    public final Object target;

    public ForwardingListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // b40.Cursor2
    public final void a(b_2 listener) {
        // target must have the type that kind selects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((RecommendationPresenter) target).b.O0().a(listener);
                return;
            case 1:
                ((UserProgressRepository) target).d().a(listener);
                return;
            default:
                ((HomeViewModel) target).a.a().a(listener);
                return;
        }
    }
}
