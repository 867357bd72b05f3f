package app.onboarding5

class EventPayload : OnboardingStepMarker {

    constructor(value: Any?)

    /**
     * Throws only when code is 3 and payload is null; other codes accept a null payload.
     */
    constructor(code: Int, label: String?, payload: Map<*, *>?) {
        // Only code 3 requires a payload to be present
        if (code == 3 && payload == null) {
            throw NullPointerException("payload")
        }
    }
}
