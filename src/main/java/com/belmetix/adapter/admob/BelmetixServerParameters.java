package com.belmetix.adapter.admob;

import com.google.ads.mediation.MediationServerParameters;

/**
 * Parameters for AdMob Mediation Adapter for Belmetix
 */
public final class BelmetixServerParameters extends
    MediationServerParameters {

  /**
   * Arrives as a string; the adapter parses it to an int, using 0 when it is missing or not
   * numeric.
   */
  @Parameter(name = "placementId")
  public String placementId;
  
}
