/*
 * Declares the two calls that show and hide a banner ad.
 */
package com.ixmeVex.ToxicDash;

public interface AdsController
{
    public void showBannerAd();
    public void hideBannerAd();
}
