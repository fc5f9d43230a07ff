// Stand-in for the Belmetix ad SDK's banner listener.
package com.belmetix.mobile.webview.listener;

public interface IPflexBannerListener {
  void onReceivedAd();

  void onFailedToReceiveAd(PflexAdErrorCode errorCode);

  void onClick();

  void onLeaveApplication();

  void onPresentScreen();

  void onDismissScreen();

  void onConversion();
}
