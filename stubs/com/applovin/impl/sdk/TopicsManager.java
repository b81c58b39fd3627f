/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public class TopicsManager {
    public GetTopicsRequest request;

    public static void requestTopics(TopicsManager manager, GetTopicsRequest request) {
        manager.request = request;
    }
}
