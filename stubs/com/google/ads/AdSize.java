// Stand-in for the AdMob SDK's AdSize (legacy mediation API): only what the adapter names.
package com.google.ads;

public class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  /** The largest of the options that fits within this size (that very instance), or null. */
  public AdSize findBestSize(AdSize... options) {
    AdSize best = null;
    for (AdSize option : options) {
      if (option.width <= width && option.height <= height
          && (best == null || option.width * option.height > best.width * best.height)) {
        best = option;
      }
    }
    return best;
  }
}
