/*
 * AdsController calls here only write to standard output.
 */
package com.ixmeVex.ToxicDash;

/**
 * Stand-in for the banner-ad service, which is not rebuilt here: it shows no ad and only prints
 * when the game asks for the banner to be shown or hidden.
 */
public class BannerAdStandIn implements AdsController {
    @Override
    public void showBannerAd() {
        System.out.println("[ad stand-in] banner shown");
    }

    @Override
    public void hideBannerAd() {
        System.out.println("[ad stand-in] banner hidden");
    }
}
