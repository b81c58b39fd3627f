/*
 * Groups the banner and interstitial adverts read from one JSON object, each key holding a list. A
 * field stays null when its key is absent, and the getters hand back the stored lists themselves.
 */
package com.privavan.privavan.app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Advert {

  @SerializedName("banner")
  ArrayList<Banner> banner;

  @SerializedName("interstitial")
  ArrayList<Interstitial> interstitial;

  public ArrayList<Interstitial> getInterstitial() {
    return interstitial;
  }

  public ArrayList<Banner> getBanner() {
    return banner;
  }

  public void setBanner(ArrayList<Banner> banner) {
    this.banner = banner;
  }

  public void setInterstitial(ArrayList<Interstitial> interstitial) {
    this.interstitial = interstitial;
  }
}
