// Stand-in for the AdMob SDK's MediationBannerListener (legacy mediation API).
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {
  void onReceivedAd(MediationBannerAdapter<?, ?> adapter);

  void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, AdRequest.ErrorCode error);

  void onClick(MediationBannerAdapter<?, ?> adapter);

  void onPresentScreen(MediationBannerAdapter<?, ?> adapter);

  void onDismissScreen(MediationBannerAdapter<?, ?> adapter);

  void onLeaveApplication(MediationBannerAdapter<?, ?> adapter);
}
