// Stand-in for the ad service's listener (the ad service is not rebuilt here): a() is called when
// an ad closes, d() and e() on the service's other events; this stand-in never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void e() {
    }
}
