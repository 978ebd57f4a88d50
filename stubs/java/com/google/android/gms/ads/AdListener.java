/*
 * Stand-in for the ad service's listener: the ad service is not rebuilt here. The screens
 * override onAdClosed; as no ad ever loads, nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
