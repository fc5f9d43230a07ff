// Stand-in for the Belmetix ad SDK's ad request: keeps what the adapter sets and lists it.
package com.belmetix.mobile.webview.mediation;

import android.app.Activity;
import android.location.Location;

import java.util.List;
import java.util.Map;

public class PflexAdRequest {
  final Activity activity;
  final PflexAdSize adSize;
  int placementId;
  private Location location;
  private boolean useSdkLocationService;
  private Map<String, String> registrationData;
  private String appName;
  private String defaultLocale;
  private String themeName;
  private List<Map<String, String>> styles;

  public PflexAdRequest(Activity activity, PflexAdSize adSize) {
    this.activity = activity;
    this.adSize = adSize;
  }

  public void setPlacementId(int placementId) {
    this.placementId = placementId;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setUseSdkLocationService(boolean useSdkLocationService) {
    this.useSdkLocationService = useSdkLocationService;
  }

  public void setRegistrationData(Map<String, String> registrationData) {
    this.registrationData = registrationData;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setDefaultLocale(String defaultLocale) {
    this.defaultLocale = defaultLocale;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }

  public void setStyles(List<Map<String, String>> styles) {
    this.styles = styles;
  }

  @Override
  public String toString() {
    return "PflexAdRequest{adSize=" + adSize + ", placementId=" + placementId
        + ", location=" + location + ", useSdkLocationService=" + useSdkLocationService
        + ", registrationData=" + registrationData + ", appName=" + appName
        + ", defaultLocale=" + defaultLocale + ", themeName=" + themeName
        + ", styles=" + styles + "}";
  }
}
