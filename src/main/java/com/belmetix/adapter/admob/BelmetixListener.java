/*
 * Receives Belmetix SDK callbacks and forwards each to the AdMob banner or interstitial listener
 * it holds, passing the owning adapter as the source. BelmetixAdapter creates it with exactly one
 * AdMob listener set, so each forwarding method checks both for null and in practice calls one.
 */
package com.belmetix.adapter.admob;

import android.util.Log;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;
import com.belmetix.mobile.webview.listener.IPflexBannerListener;
import com.belmetix.mobile.webview.listener.IPflexInterstitialListener;
import com.belmetix.mobile.webview.listener.PflexAdErrorCode;

/**
 * Delegator to MediationListeners
 */
public final class BelmetixListener implements IPflexBannerListener,
    IPflexInterstitialListener {

  private MediationBannerListener bannerListener;
  private MediationInterstitialListener interstitialListener;
  private BelmetixAdapter pflexAdapter;

  public BelmetixListener(MediationBannerListener bannerListener,
      MediationInterstitialListener interstitialListener, BelmetixAdapter pflexAdapter) {
    this.bannerListener = bannerListener;
    this.interstitialListener = interstitialListener;
    // Passed as the source in every forwarded callback, so each callback names the adapter that
    // made the request.
    this.pflexAdapter = pflexAdapter;
  }

  /**
   * Dismissal goes to whichever listener is set; the same pattern repeats for leave, present and
   * received.
   */
  @Override
  public void onDismissScreen() {
    if (this.bannerListener != null) {
      this.bannerListener.onDismissScreen(this.pflexAdapter);
    }
    if (this.interstitialListener != null) {
      this.interstitialListener.onDismissScreen(this.pflexAdapter);
    }
  }

  @Override
  public void onFailedToReceiveAd(PflexAdErrorCode errorCode) {
    // Any code not matched below stays NETWORK_ERROR; for example, NO_FILL maps to NO_FILL, while
    // a code outside the four checked ones becomes NETWORK_ERROR.
    AdRequest.ErrorCode code = AdRequest.ErrorCode.NETWORK_ERROR;
    if (errorCode == PflexAdErrorCode.INTERNAL_ERROR) {
      code = AdRequest.ErrorCode.INTERNAL_ERROR;
    }
    if (errorCode == PflexAdErrorCode.NETWROK_ERROR) {
      code = AdRequest.ErrorCode.NETWORK_ERROR;
    }
    if (errorCode == PflexAdErrorCode.NO_FILL) {
      code = AdRequest.ErrorCode.NO_FILL;
    }
    if (errorCode == PflexAdErrorCode.INVALID_REQUEST) {
      code = AdRequest.ErrorCode.INVALID_REQUEST;
    }
    if (this.bannerListener != null) {
      this.bannerListener.onFailedToReceiveAd(this.pflexAdapter, code);
    }
    if (this.interstitialListener != null) {
      this.interstitialListener.onFailedToReceiveAd(this.pflexAdapter, code);
    }
  }

  @Override
  public void onLeaveApplication() {
    if (this.bannerListener != null) {
      this.bannerListener.onLeaveApplication(this.pflexAdapter);
    }
    if (this.interstitialListener != null) {
      this.interstitialListener.onLeaveApplication(this.pflexAdapter);
    }
  }

  @Override
  public void onPresentScreen() {
    if (this.bannerListener != null) {
      this.bannerListener.onPresentScreen(this.pflexAdapter);
    }
    if (this.interstitialListener != null) {
      this.interstitialListener.onPresentScreen(this.pflexAdapter);
    }
  }

  @Override
  public void onReceivedAd() {
    if (this.bannerListener != null) {
      this.bannerListener.onReceivedAd(this.pflexAdapter);
    }
    if (this.interstitialListener != null) {
      this.interstitialListener.onReceivedAd(this.pflexAdapter);
    }
  }

  /**
   * Conversion events are not forwarded to either listener.
   */
  @Override
  public void onConversion() {
  }
  
  /**
   * Clicks go only to the banner listener; for an interstitial the click is logged but not passed
   * on.
   */
  @Override
  public void onClick() {
    Log.d("Belmetix Adapter", "Processing click event, banner listener is " + this.bannerListener);
    if (this.bannerListener != null) {
      this.bannerListener.onClick(this.pflexAdapter);
    }
  }
  
}
