// Stand-in for the Belmetix ad SDK's interstitial listener.
package com.belmetix.mobile.webview.listener;

public interface IPflexInterstitialListener {
  void onReceivedAd();

  void onFailedToReceiveAd(PflexAdErrorCode errorCode);

  void onPresentScreen();

  void onDismissScreen();

  void onLeaveApplication();
}
