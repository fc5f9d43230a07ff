/*
 * Tests BelmetixAdapter under Robolectric by sending requests through it and checking two results:
 * the last request string logged under the "PflexMediation" tag, read by sentRequest, and the
 * ordered callbacks that the recorder proxies append to events. JUnit builds a new instance for
 * each test method, so adapter, activity and events start fresh every time, while ShadowLog keeps
 * entries within a test. Every recorded callback must carry this adapter as its first argument.
 * Callbacks are checked straight after the call that causes them, except the interstitial's
 * dismissal, which arrives only after the main looper is idled.
 */
package com.belmetix.adapter.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.belmetix.mobile.webview.listener.PflexAdErrorCode;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BelmetixAdapterTest {

  /**
   * Calendar months count from zero, so month 2 is March and this date is sent as dob=19900305 in
   * targetingReachesTheRequest.
   */
  private static final Date BIRTHDAY = new GregorianCalendar(1990, 2, 5).getTime();

  /**
   * Each entry is the callback's name plus its second argument, if any, e.g. "onFailedToReceiveAd
   * NO_FILL"; tests compare the whole list, so both order and count matter.
   */
  private final List<String> events = new ArrayList<>();
  private final BelmetixAdapter adapter = new BelmetixAdapter();
  /**
   * A created, started and resumed activity, passed to the adapter as the host activity and used
   * to attach the banner view.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** A listener that records each callback, with its error code, and checks its source. */
  private <T> T recorder(Class<T> type) {
    // The proxy implements any listener interface, so a single helper serves both banner and
    // interstitial listeners.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          // Methods from Object, such as toString, answer with the interface name and are not
          // recorded; for toString args is null, so indexing it would fail.
          if (method.getDeclaringClass() == Object.class) {
            return type.getSimpleName();
          }
          // An AssertionError thrown here passes unwrapped out of the proxy, so a wrong source
          // fails the test at the adapter's callback.
          assertSame(adapter, args[0]);
          events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
          return null;
        }));
  }

  /**
   * The id stays a String, as the host would set it from the server;
   * placementIdThatIsNoNumberIsSentAsZeroAndRefused shows how the adapter treats text that is not
   * a number.
   */
  private static BelmetixServerParameters placement(String placementId) {
    BelmetixServerParameters parameters = new BelmetixServerParameters();
    parameters.placementId = placementId;
    return parameters;
  }

  private void requestBanner(String placementId, AdSize size, MediationAdRequest request,
      BelmetixExtras extras) {
    adapter.requestBannerAd(recorder(MediationBannerListener.class), activity,
        placement(placementId), size, request, extras);
  }

  private void requestBanner(AdSize size) {
    // Placement "7", no birthday, gender or location, and no extras.
    requestBanner("7", size, new MediationAdRequest(null, null, null), null);
  }

  /** The last request that reached the Belmetix stand-in, or "" when none did. */
  private static String sentRequest() {
    // The adapter's request is read back from the log because the listener callbacks never show
    // it.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PflexMediation");
    // The latest entry belongs to the latest request, since the log is not cleared between
    // requests in a test.
    return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
  }

  /**
   * The click is expected to give onClick and then onLeaveApplication, after the onReceivedAd from
   * the request.
   */
  @Test
  public void bannerIsReceivedShownAndClicked() {
    requestBanner(new AdSize(320, 50));
    activity.setContentView(adapter.getBannerView());
    adapter.getBannerView().performClick();
    assertTrue(sentRequest().contains("adSize=BANNER_320x50"));
    assertEquals(List.of("onReceivedAd", "onClick", "onLeaveApplication"), events);
  }

  /**
   * Worked cases: 300x100 fits only 300x50, so that size is sent; 280x60 fits nothing, since every
   * banner is at least 300 wide, yet 320x50 is expected; 250x260 likewise yields 300x250; 100x100
   * yields no request and NO_FILL.
   */
  @Test
  public void sizesMapByBestFitThenHeightElseNoFill() {
    requestBanner(new AdSize(300, 100));
    assertTrue(sentRequest().contains("adSize=BANNER_300x50"));
    requestBanner(new AdSize(280, 60));
    assertTrue(sentRequest().contains("adSize=BANNER_320x50"));
    requestBanner(new AdSize(250, 260));
    assertTrue(sentRequest().contains("adSize=BANNER_300x250"));
    // Clearing first makes an empty log prove that the 100x100 request was never sent.
    ShadowLog.clear();
    requestBanner(new AdSize(100, 100));
    assertEquals("", sentRequest());
    assertEquals("onFailedToReceiveAd NO_FILL", events.get(events.size() - 1));
  }

  @Test
  public void interstitialIsPresentedAndDismissed() {
    // The interstitial is requested with placement "7", no targeting and no extras.
    adapter.requestInterstitialAd(recorder(MediationInterstitialListener.class), activity,
        placement("7"), new MediationAdRequest(null, null, null), null);
    adapter.showInterstitial();
    // The dismiss callback reaches the listener through a message posted to the main looper, so
    // the looper is idled before events is checked.
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(sentRequest().contains("adSize=INTERSTITIAL"));
    assertEquals(List.of("onReceivedAd", "onPresentScreen", "onDismissScreen"), events);
  }

  /**
   * Checks that each targeting value is sent: BelmetixField.postalcode goes out under the key
   * postal_code, FEMALE as F, and BIRTHDAY as 19900305.
   */
  @Test
  public void targetingReachesTheRequest() {
    BelmetixExtras extras = new BelmetixExtras();
    extras.setField(BelmetixField.postalcode, "0150");
    extras.setAppName("App");
    extras.setDefaultLocale("nb_NO");
    extras.setThemeName("dark");
    extras.setStyles(List.of(Map.of("color", "red")));
    extras.setUseSdkLocationService(true);
    Location location = new Location("gps");
    requestBanner("1234", new AdSize(320, 50),
        new MediationAdRequest(BIRTHDAY, AdRequest.Gender.FEMALE, location), extras);
    String sent = sentRequest();
    for (String part : new String[] {"placementId=1234", "location=" + location,
        "useSdkLocationService=true", "postal_code=0150", "gender=F", "dob=19900305",
        "appName=App", "defaultLocale=nb_NO", "themeName=dark", "styles=[{color=red}]"}) {
      // The message names the missing fragment and shows the whole request.
      assertTrue(part + " in " + sent, sent.contains(part));
    }
  }

  /**
   * "abc" is expected to become placement 0, which the request is refused for, so INVALID_REQUEST
   * is the only callback.
   */
  @Test
  public void placementIdThatIsNoNumberIsSentAsZeroAndRefused() {
    requestBanner("abc", new AdSize(320, 50), new MediationAdRequest(null, null, null), null);
    assertTrue(sentRequest().contains("placementId=0,"));
    assertEquals(List.of("onFailedToReceiveAd INVALID_REQUEST"), events);
  }

  /**
   * Without extras no registration data is sent, although the request has a gender and a birthday;
   * with extras, gender MALE goes out as M, and an empty app name is left unset, so it prints as
   * null.
   */
  @Test
  public void genderAndBirthdayNeedExtrasAndEmptyAppNameStaysUnset() {
    MediationAdRequest request = new MediationAdRequest(BIRTHDAY, AdRequest.Gender.MALE, null);
    requestBanner("7", new AdSize(320, 50), request, null);
    assertTrue(sentRequest().contains("registrationData=null"));
    BelmetixExtras extras = new BelmetixExtras();
    extras.setAppName("");
    requestBanner("7", new AdSize(320, 50), request, extras);
    assertTrue(sentRequest().contains("gender=M"));
    assertTrue(sentRequest().contains("appName=null"));
  }

  /**
   * A listener built with a banner listener forwards every event except onConversion; one built
   * with an interstitial listener also drops onClick, hence nine entries, not twelve.
   */
  @Test
  public void eachEventReachesTheHeldListenerClickOnlyABanner() {
    for (BelmetixListener listener : new BelmetixListener[] {
        new BelmetixListener(recorder(MediationBannerListener.class), null, adapter),
        new BelmetixListener(null, recorder(MediationInterstitialListener.class), adapter)}) {
      listener.onReceivedAd();
      listener.onClick();
      listener.onPresentScreen();
      listener.onDismissScreen();
      listener.onLeaveApplication();
      listener.onConversion();
    }
    assertEquals(List.of("onReceivedAd", "onClick", "onPresentScreen", "onDismissScreen",
        "onLeaveApplication", "onReceivedAd", "onPresentScreen", "onDismissScreen",
        "onLeaveApplication"), events);
  }

  /**
   * Codes go out in declaration order; the expected mapping is INTERNAL_ERROR, NETWORK_ERROR,
   * NO_FILL and INVALID_REQUEST, and a null code gives NETWORK_ERROR.
   */
  @Test
  public void belmetixErrorCodesMapToAdMobCodes() {
    BelmetixListener listener = new BelmetixListener(null,
        recorder(MediationInterstitialListener.class), adapter);
    for (PflexAdErrorCode code : PflexAdErrorCode.values()) {
      listener.onFailedToReceiveAd(code);
    }
    listener.onFailedToReceiveAd(null);
    assertEquals(List.of("onFailedToReceiveAd INTERNAL_ERROR", "onFailedToReceiveAd NETWORK_ERROR",
        "onFailedToReceiveAd NO_FILL", "onFailedToReceiveAd INVALID_REQUEST",
        "onFailedToReceiveAd NETWORK_ERROR"), events);
  }

  /**
   * Builds both parameter types by reflection through their no-argument constructors, as a host
   * would, then requests a banner with them.
   */
  @Test
  public void hostFillsTheParameterTypesAndDestroys() throws Exception {
    BelmetixServerParameters parameters =
        adapter.getServerParametersType().getDeclaredConstructor().newInstance();
    parameters.placementId = "7";
    adapter.requestBannerAd(recorder(MediationBannerListener.class), activity, parameters,
        new AdSize(320, 50), new MediationAdRequest(null, null, null),
        adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance());
    assertEquals(List.of("onReceivedAd"), events);
    adapter.destroy();
    // The test expects getBannerView to throw NullPointerException once destroy has run.
    assertThrows(NullPointerException.class, adapter::getBannerView);
  }
}
