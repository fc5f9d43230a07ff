/*
 * Plays the AdMob host end to end and prints the session. It loads the adapter by class name,
 * fills the server parameters from a name-to-value map through their @Parameter fields, then
 * requests a banner and an interstitial with the same targeting. Each print listener writes every
 * callback to stdout and, on onReceivedAd, runs its action: attach and click the banner, or show
 * the interstitial. ShadowLog.stream sends Android log lines, including each logged request, to
 * the same output. The interstitial dialog exists only after showInterstitial has run from that
 * callback, which is why it is dismissed after the request call returns.
 */
package com.belmetix.adapter.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AdMob host's part: loads the adapter by its class name, fills its parameters, requests
 * a banner and an interstitial, shows them and prints each callback. Run it with
 * mvn -B -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

  @Test
  public void run() throws Exception {
    // Set before any request so that the logged requests print.
    ShadowLog.stream = System.out;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BelmetixAdapter adapter = (BelmetixAdapter) Class
        .forName("com.belmetix.adapter.admob.BelmetixAdapter").getDeclaredConstructor().newInstance();

    Map<String, String> server = Map.of("placementId", "1234");
    BelmetixServerParameters parameters =
        adapter.getServerParametersType().getDeclaredConstructor().newInstance();
    // getFields returns public fields only, inherited ones included; each annotated field gets the
    // map value under its annotation's name, and null if the map has no such name.
    for (Field field : parameters.getClass().getFields()) {
      MediationServerParameters.Parameter parameter =
          field.getAnnotation(MediationServerParameters.Parameter.class);
      if (parameter != null) {
        field.set(parameters, server.get(parameter.name()));
      }
    }
    BelmetixExtras extras = adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance();
    extras.setField(BelmetixField.firstname, "Ann");
    extras.setAppName("Example");
    Location location = new Location("gps");
    location.setLatitude(59.91);
    location.setLongitude(10.75);
    // Calendar.MARCH gives the birthday 1990-03-05.
    MediationAdRequest request =
        new MediationAdRequest(new GregorianCalendar(1990, Calendar.MARCH, 5).getTime(),
            AdRequest.Gender.FEMALE, location);

    // The runnable runs from onReceivedAd, so the banner view is read only after an ad has
    // arrived.
    adapter.requestBannerAd(print(MediationBannerListener.class, () -> {
      activity.setContentView(adapter.getBannerView());
      adapter.getBannerView().performClick();
    }), activity, parameters, new AdSize(320, 50), request, extras);

    adapter.requestInterstitialAd(print(MediationInterstitialListener.class, adapter::showInterstitial),
        activity, parameters, request, extras);
    // Dismissing and idling the main looper delivers onDismissScreen before destroy runs.
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    adapter.destroy();
  }

  /** A listener that prints each callback and runs onReceived when the ad arrives. */
  private static <T> T print(Class<T> type, Runnable onReceived) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          // Methods from Object, such as toString, get the interface name; for toString args is
          // null, so they must return before args is read.
          if (method.getDeclaringClass() == Object.class) {
            return type.getSimpleName();
          }
          System.out.println(type.getSimpleName() + ": " + method.getName()
              + (args.length > 1 ? " " + args[1] : ""));
          // Only onReceivedAd triggers the action; other callbacks are only printed.
          if (method.getName().equals("onReceivedAd")) {
            onReceived.run();
          }
          return null;
        }));
  }
}
