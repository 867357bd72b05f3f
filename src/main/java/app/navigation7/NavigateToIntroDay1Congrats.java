/*
 * Event asking to show the first-day congratulations, used through the shared instance with a null
 * course hash.
 */
package app.navigation7;

public final class NavigateToIntroDay1Congrats extends CourseEvent {
    public static final NavigateToIntroDay1Congrats instance = new NavigateToIntroDay1Congrats(null);

    public NavigateToIntroDay1Congrats(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToIntroDay1Congrats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1064589547;
    }

    @Override
    public final String toString() {
        return "NavigateToIntroDay1Congrats";
    }
}
