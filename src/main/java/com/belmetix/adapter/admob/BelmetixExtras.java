/*
 * Holds optional per-request settings an app supplies for Belmetix: user field values keyed by
 * BelmetixField, plus flags, names and styles. BelmetixAdapter copies the field values into
 * registration data after writing gender and birthday into the same map, so an instance passed
 * with a request comes back changed.
 */
package com.belmetix.adapter.admob;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extras for AdMob Mediation Adapter for Belmetix
 */
public final class BelmetixExtras implements NetworkExtras {

  /**
   * Package-visible; a key stored with a null value is skipped by the adapter just like a missing
   * one.
   */
  Map<BelmetixField, String> fieldsValueMap = new HashMap<BelmetixField, String>();
  private boolean allowReadDeviceData;
  private String defaultLocale;
  private boolean showAdAfterRegistration = true;
  private boolean useUDIDTracking = true;
  private String appName;
  private String themeName;
  private List<Map<String, String>> styles = null;
  private boolean useSdkLocationService = false;

  /**
   * Replaces any earlier value for the key; clearField removes it so it is no longer sent.
   */
  public void setField(BelmetixField key, String fieldValue){
	  this.fieldsValueMap.put(key, fieldValue);
  }

  public void clearField(BelmetixField key){
	  this.fieldsValueMap.remove(key);
  }
  
  public String getField(BelmetixField key){
	  return this.fieldsValueMap.get(key);
  }
  
  /**
   * Returns the live map, so changes made through it show up in later getField calls.
   */
  public Map<BelmetixField, String> getFieldsValueMap() {
    return fieldsValueMap;
  }

  public void setFieldsValueMap(Map<BelmetixField, String> fieldsValueMap) {
    this.fieldsValueMap = fieldsValueMap;
  }

  public boolean isAllowReadDeviceData() {
    return allowReadDeviceData;
  }

  public void setAllowReadDeviceData(boolean allowReadDeviceData) {
    this.allowReadDeviceData = allowReadDeviceData;
  }

  public String getDefaultLocale() {
    return defaultLocale;
  }

  public void setDefaultLocale(String defaultLocale) {
    this.defaultLocale = defaultLocale;
  }

  public boolean isShowAdAfterRegistration() {
    return showAdAfterRegistration;
  }

  public void setShowAdAfterRegistration(boolean showAdAfterRegistration) {
    this.showAdAfterRegistration = showAdAfterRegistration;
  }

  public boolean isUseUDIDTracking() {
    return useUDIDTracking;
  }

  public void setUseUDIDTracking(boolean useUDIDTracking) {
    this.useUDIDTracking = useUDIDTracking;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getThemeName() {
    return themeName;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }

  /**
   * Null by default; the adapter forwards it unchanged.
   */
  public List<Map<String, String>> getStyles() {
    return styles;
  }

  public void setStyles(List<Map<String, String>> styles) {
    this.styles = styles;
  }

  public boolean isUseSdkLocationService() {
    return useSdkLocationService;
  }

  public void setUseSdkLocationService(boolean useSdkLocationService) {
    this.useSdkLocationService = useSdkLocationService;
  }
  
}
