/*
 * Loads Meta Audience Network interstitial, rewarded video, banner and native ads. The current
 * interstitial and rewarded objects and their ready flags sit in public fields that callers read
 * before showing. An interstitial load either walks a High, Medium, Normal chain of placement ids
 * through the error callback when activate_ecpm is set, or loads the single configured id. The
 * listeners built with each request report closing, and rewarded completion, to the OnAdListener
 * set with setOnAdListener. The banner and native methods insert views into the activity layout
 * and switch the visibility of its placeholders.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class AdsFan {
    /**
     * Recreated on every interstitial load; the previous instance is destroyed first.
     */
    public InterstitialAd interstitialAd;
    /**
     * True only between onAdLoaded and dismissal or an error.
     */
    public boolean isInterLoaded;
    private OnAdListener mOnAdListener;
    /**
     * Replaced on every rewarded load; isRewardedLoaded tells whether it is ready.
     */
    public RewardedVideoAd rewardedVideoAd;
    public boolean isRewardedLoaded;

    public void loadInterstitial(Context context){
        if (Config.DATA.activate_ecpm){
            // Tiers that repeat a higher tier are rewritten to distinct strings, so the id
            // matching in the error callback can't keep choosing the same tier. The rewrite
            // persists in Config.DATA.
            if (Config.DATA.facebook_interstitial_High.equals(Config.DATA.facebook_interstitial_Medium))
                Config.DATA.facebook_interstitial_Medium= "00";
            if (Config.DATA.facebook_interstitial_Normal.equals(Config.DATA.facebook_interstitial_High)
                    || Config.DATA.facebook_interstitial_Normal.equals(Config.DATA.facebook_interstitial_Medium))
                Config.DATA.facebook_interstitial_Normal= "000";
            Log.d("TAG_ADS", "facebook loadInterstitial High");
            Log.d("TAG_ADS", "");
            // Only High is requested here; lower tiers are requested one at a time from onError in
            // checkECPM.
            checkECPM(context ,  Config.DATA.facebook_interstitial_High);
        }
        else { Log.d("TAG_ECPM", "not active"); doNotCheckECPM(context);}
    }
    public void doNotCheckECPM(Context context){

        isInterLoaded = false;
        // Each load needs a new InterstitialAd bound to one placement id, so the old instance is
        // destroyed before it is replaced.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
        interstitialAd = new InterstitialAd(context, Config.DATA.facebook_interstitial);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                isInterLoaded = false;
                // Dismissal is the only path here that notifies the listener; load errors only
                // clear the flag.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                isInterLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isInterLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Loads one tier. On error it calls itself with the next tier, and that call destroys the
     * failed instance before creating the next one.
     */
    private void checkECPM(Context context, String id){
        isInterLoaded = false;
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
        // The listener captures id, so each callback knows which tier it belongs to even after
        // later calls replace interstitialAd.
        interstitialAd = new InterstitialAd(context, id);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                isInterLoaded = false;
                // Example: High errors, so Medium is requested; Medium errors, so Normal is
                // requested; Normal errors and the chain stops with isInterLoaded false.
                if (id.equals(Config.DATA.facebook_interstitial_High)){Log.d("TAG_ADS", "facebook failed High");Log.d("TAG_ADS", "facebook try Medium");checkECPM(context,Config.DATA.facebook_interstitial_Medium);}
                else if (id.equals(Config.DATA.facebook_interstitial_Medium)){Log.d("TAG_ADS", "facebook failed Medium");Log.d("TAG_ADS", "facebook try Normal");checkECPM(context,Config.DATA.facebook_interstitial_Normal);}
                else if (id.equals(Config.DATA.facebook_interstitial_Normal)){Log.d("TAG_ADS", "facebook failed Normal");}
                else {Log.d("TAG_ADS", "facebook something wrong");}
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isInterLoaded = true;
                // The tier is found by comparing id with the current Config values; the result
                // only changes the log message.
                if (id.equals(Config.DATA.facebook_interstitial_High)){Log.d("TAG_ADS", "facebook loaded High");}
                else if (id.equals(Config.DATA.facebook_interstitial_Medium)){Log.d("TAG_ADS", "facebook loaded Medium");}
                else if (id.equals(Config.DATA.facebook_interstitial_Normal)){Log.d("TAG_ADS", "facebook loaded Normal");}
                else {Log.d("TAG_ADS", "facebook loaded something wrong");}
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Loads one rewarded placement with no tier fallback; the flag stays false until onAdLoaded.
     */
    public void loadRewarded(Context context){
        isRewardedLoaded = false;
        rewardedVideoAd = null;
        rewardedVideoAd = new RewardedVideoAd(context, Config.DATA.facebook_rewarded);

        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                isRewardedLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                isRewardedLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression
            }

            // Completion is reported apart from closing, so the caller gets onAdComplete only when
            // the video has played to the end, and onAdClosed afterwards on close.
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded video played to the end
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Rewarded video ad was closed
                isRewardedLoaded = false;
                // Clearing the flag on close means a new loadRewarded is needed before the next
                // rewarded video.
                mOnAdListener.onAdClosed();
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    public void setOnAdListener(OnAdListener listener){
        mOnAdListener = listener;
    }

    //===================================BANNER FACEBOOK============================================
    private AdView bannerAD_facebook;
    /**
     * The banner is kept in a field so destroyFacebook can release it. Calling this again destroys
     * and removes the earlier banner first. The activity must contain bannerAd and bannerContainer.
     */
    public void loadFacebookBanner(Activity activity ,Context context){
        // The activity must contain bannerAd and bannerContainer.
        RelativeLayout mAdView = activity.findViewById(R.id.bannerAd);
        // Destroying and then removing the earlier banner keeps at most one banner from this class
        // in bannerAd; on the first call both steps are given null.
        destroyFacebook();
        mAdView.removeView(bannerAD_facebook);
        bannerAD_facebook = new AdView(
                context,
                Config.DATA.facebook_banner,
                AdSize.BANNER_HEIGHT_50
        );
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        mAdView.addView(bannerAD_facebook);
        bannerAD_facebook.loadAd();
    }

    /**
     * Leaves the field pointing at the destroyed view; loadFacebookBanner replaces it right after.
     */
    public void destroyFacebook(){
        if (bannerAD_facebook!=null){
            bannerAD_facebook.destroy();
        }
    }



    //===================================NATIVE FACEBOOK============================================
    public void loadFacebookNative(Activity activity, Context context){
        // The local ad is captured by the listener, which compares it with the ad in each
        // callback.
        NativeAd nativeAd = new NativeAd(context, Config.DATA.facebook_native);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore callbacks for a different ad
                    return;
                }
                // The layout is filled only when the callback belongs to this request's ad.
                inflateAd(nativeAd,activity,context);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Each call inflates native_meta and adds it to facebookNativeLayout, hides the native_ad_temp
     * placeholder, and binds the ad's text, media, icon and click areas to the new views.
     */
    public void inflateAd(NativeAd ad, Activity activity,Context context) {

        // Unregister last ad
        ad.unregisterView();

        // The placeholder is hidden and the real layout shown before content is bound, so both are
        // never visible together.
        activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
        NativeAdLayout adView = activity.findViewById(R.id.facebookNativeLayout);
        adView.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout nativeAdContainer
                = (LinearLayout) inflater.inflate(R.layout.native_meta, adView, false);
        adView.addView(nativeAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adView);
        // The container is emptied first, so repeated inflation leaves one options view, placed at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; media and icon are passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Of these methods, this class calls only onAdClosed and onAdComplete.
     */
    public interface OnAdListener{
        void onAdClosed();
        void onAdComplete();
        void onInterDone();
    }
}
