// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads-api not served): the type the app's ad calls take; never called, as no ad is shown.
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (the ads SDK is not in this build).
 * Only the member the app overrides; the app's ad stand-ins never call it, as no ad is shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
