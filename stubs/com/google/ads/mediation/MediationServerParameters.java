// Stand-in for the AdMob SDK's MediationServerParameters (legacy mediation API): the host sets
// each field that carries @Parameter to the server's value of that name.
package com.google.ads.mediation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class MediationServerParameters {
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Parameter {
    String name();
  }
}
