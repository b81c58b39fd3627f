/*
 * Describes one full-screen advert read from JSON: its image, the URL to open, a title, a button
 * label, a line of bottom text and how long to show it in milliseconds. Compared with a banner it
 * adds the title and bottom text, and the package-private fields can be read directly within this
 * package.
 */
package com.privavan.privavan.app.model;

import com.google.gson.annotations.SerializedName;

public class Interstitial {

  @SerializedName("imageUrl")
  String imageUrl;

  @SerializedName("urlToOpen")
  String urlToOpen;

  @SerializedName("buttonText")
  String buttonText;

  @SerializedName("bottomText")
  String bottomText;

  /**
   * An int, so it is 0 rather than null when the key is missing from the JSON.
   */
  @SerializedName("milliSecondsToShow")
  int milliSecondsToShow;

  @SerializedName("titleText")
  String titleText;

  public int getMilliSecondsToShow() {
    return milliSecondsToShow;
  }

  public String getBottomText() {
    return bottomText;
  }

  public String getButtonText() {
    return buttonText;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getTitleText() {
    return titleText;
  }

  public String getUrlToOpen() {
    return urlToOpen;
  }

  public void setBottomText(String bottomText) {
    this.bottomText = bottomText;
  }

  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setMilliSecondsToShow(int milliSecondsToShow) {
    this.milliSecondsToShow = milliSecondsToShow;
  }

  public void setTitleText(String titleText) {
    this.titleText = titleText;
  }

  public void setUrlToOpen(String urlToOpen) {
    this.urlToOpen = urlToOpen;
  }
}
