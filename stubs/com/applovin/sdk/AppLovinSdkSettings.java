/* Stand-in for AppLovin's SDK settings: the consent-flow settings it holds. */
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;

public class AppLovinSdkSettings {
    private final FlowSettings flowSettings = new FlowSettings();

    public AppLovinSdkSettings(Context context) {
    }

    public FlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return flowSettings;
    }

    /** Stands in for AppLovinTermsAndPrivacyPolicyFlowSettings. */
    public static class FlowSettings {
        public boolean enabled;
        public Uri privacyPolicyUri;
        public Uri termsOfServiceUri;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPrivacyPolicyUri(Uri uri) {
            privacyPolicyUri = uri;
        }

        public void setTermsOfServiceUri(Uri uri) {
            termsOfServiceUri = uri;
        }
    }
}
