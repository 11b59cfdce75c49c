package com.quiz.hazmatquiz.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.hazmatquiz.R;

/**
 * Loads the banner of every screen, and the one interstitial that the app shows when a test,
 * learning set or flashcard set is left.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;

    /**
     * The AdView must already hold its ad unit id. The interstitial is created and loaded on the
     * first call, since every screen makes this call.
     */
    public static void loadBanner(Activity activity, AdView adView) {
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(new AdRequest.Builder().build());

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(activity.getResources().getString(R.string.interstitial_ad_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * @return the interstitial once it has loaded, else null.
     */
    public static InterstitialAd getInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return interstitialAd;
        }
        return null;
    }
}
