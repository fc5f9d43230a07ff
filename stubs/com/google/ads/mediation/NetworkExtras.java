// Stand-in for the AdMob SDK's NetworkExtras (legacy mediation API): a marker for a network's extras.
package com.google.ads.mediation;

public interface NetworkExtras {
}
