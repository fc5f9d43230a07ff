// Stand-in for the Belmetix ad SDK's mediation entry point. It serves no real ads: it logs the
// request it would send, refuses a placement id of 0 or less, and otherwise shows a placeholder.
package com.belmetix.mobile.webview.mediation;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmetix.mobile.webview.listener.IPflexBannerListener;
import com.belmetix.mobile.webview.listener.IPflexInterstitialListener;
import com.belmetix.mobile.webview.listener.PflexAdErrorCode;

public class PflexMediation {
  private static final String TAG = "PflexMediation";

  private View bannerView;
  private PflexAdRequest interstitialRequest;
  private IPflexInterstitialListener interstitialListener;

  private static boolean send(PflexAdRequest request) {
    Log.i(TAG, "Sending " + request);
    return request.placementId > 0;
  }

  public void requestBannerAd(PflexAdRequest request, IPflexBannerListener listener) {
    if (!send(request)) {
      listener.onFailedToReceiveAd(PflexAdErrorCode.INVALID_REQUEST);
      return;
    }
    float density = request.activity.getResources().getDisplayMetrics().density;
    TextView view = new TextView(request.activity);
    view.setText("Belmetix ad");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(Color.rgb(0, 90, 160));
    view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(request.adSize.width * density),
        Math.round(request.adSize.height * density)));
    view.setOnClickListener(v -> {
      listener.onClick();
      listener.onLeaveApplication();
    });
    bannerView = view;
    listener.onReceivedAd();
  }

  public View getBannerView() {
    return bannerView;
  }

  public void requestInterstitialAd(PflexAdRequest request, IPflexInterstitialListener listener) {
    if (!send(request)) {
      listener.onFailedToReceiveAd(PflexAdErrorCode.INVALID_REQUEST);
      return;
    }
    interstitialRequest = request;
    interstitialListener = listener;
    listener.onReceivedAd();
  }

  public void showInterstitialAd() {
    IPflexInterstitialListener listener = interstitialListener;
    new AlertDialog.Builder(interstitialRequest.activity)
        .setMessage("Belmetix interstitial")
        .setOnDismissListener(dialog -> listener.onDismissScreen())
        .show();
    listener.onPresentScreen();
  }
}
