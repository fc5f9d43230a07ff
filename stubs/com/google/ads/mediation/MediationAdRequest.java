// Stand-in for the AdMob SDK's MediationAdRequest (legacy mediation API): the request's targeting,
// made by the host.
package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;

public class MediationAdRequest {
  private final Date birthday;
  private final AdRequest.Gender gender;
  private final Location location;

  public MediationAdRequest(Date birthday, AdRequest.Gender gender, Location location) {
    this.birthday = birthday;
    this.gender = gender;
    this.location = location;
  }

  public Date getBirthday() {
    return birthday;
  }

  public AdRequest.Gender getGender() {
    return gender;
  }

  public Location getLocation() {
    return location;
  }
}
