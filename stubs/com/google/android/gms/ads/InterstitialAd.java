// Stand-in for the ad service's full-screen ad (the ad service is not rebuilt here): a request
// never loads an ad, so b() (is loaded) is always false and c() (show) has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
