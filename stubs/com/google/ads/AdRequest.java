// Stand-in for the AdMob SDK's AdRequest (legacy mediation API): only what the adapter names.
package com.google.ads;

public class AdRequest {
  public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

  public enum Gender { MALE, FEMALE }
}
