// Stand-in for the Belmetix ad SDK's ad formats, with each banner's size in dp.
package com.belmetix.mobile.webview.mediation;

public enum PflexAdSize {
  BANNER_300x50(300, 50), BANNER_320x50(320, 50), BANNER_300x250(300, 250), INTERSTITIAL(0, 0);

  final int width;
  final int height;

  PflexAdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
