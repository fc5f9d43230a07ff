// Stand-in for the AdMob SDK's MediationBannerAdapter (legacy mediation API).
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

public interface MediationBannerAdapter<A extends NetworkExtras, S extends MediationServerParameters> {
  void requestBannerAd(MediationBannerListener listener, Activity activity, S serverParameters,
      AdSize adSize, MediationAdRequest mediationAdRequest, A extras);

  View getBannerView();

  Class<A> getAdditionalParametersType();

  Class<S> getServerParametersType();

  void destroy();
}
