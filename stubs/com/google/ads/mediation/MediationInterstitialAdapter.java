// Stand-in for the AdMob SDK's MediationInterstitialAdapter (legacy mediation API).
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter<A extends NetworkExtras, S extends MediationServerParameters> {
  void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
      S serverParameters, MediationAdRequest mediationAdRequest, A extras);

  void showInterstitial();

  Class<A> getAdditionalParametersType();

  Class<S> getServerParametersType();

  void destroy();
}
