/*
 * Singleton key printed as TopAgenda, with equality decided by class alone and a fixed hash, so
 * any TopAgendaTab works as the same map key.
 */
package app.carousel.visibility;

public final class TopAgendaTab extends VisibilityKey {
    public static final TopAgendaTab INSTANCE = new TopAgendaTab();

    @Override
    public final int hashCode() {
        return -1351005271;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopAgendaTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "TopAgenda";
    }
}
