/*
 * Builds, once at class load, a fixed array of five ApiFeature descriptors, each made from a name
 * string and the value 1L.
 */
package app.features;

import api.ApiFeature;

public abstract class FeatureFlags {
    public static final ApiFeature[] features;

    static {
        ApiFeature ulrPrivate = new ApiFeature("name_ulr_private", 1L);
        ApiFeature sleepSegmentRequest = new ApiFeature("name_sleep_segment_request", 1L);
        ApiFeature contextSupport = new ApiFeature("support_context_feature_id", 1L);
        ApiFeature currentLocation = new ApiFeature("get_current_location", 1L);
        ApiFeature lastActivity = new ApiFeature("get_last_activity_feature_id", 1L);
        // The array order is fixed here, and all five entries share the same 1L value.
        features = new ApiFeature[]{ulrPrivate, sleepSegmentRequest, contextSupport, currentLocation, lastActivity};
    }
}
