/*
 * Error event posted by CaldeLixResultHandler when the loaded user is not subscribed. Every
 * instance is equal to every other and hashes to zero, whatever course hash it holds.
 */
package app.navigation7;

public final class RedeemInviteErrorUnsubscribedUser extends CourseEvent {
    public RedeemInviteErrorUnsubscribedUser(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RedeemInviteErrorUnsubscribedUser);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "RedeemInviteErrorUnsubscribedUser(courseHash=null)";
    }
}
