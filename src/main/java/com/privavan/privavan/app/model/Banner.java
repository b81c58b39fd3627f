/*
 * Describes one banner advert read from JSON: the image to show, the URL to open, the button label
 * and how long to show it in milliseconds. The fields are package-private, so other classes in
 * this package can read them directly.
 */
package com.privavan.privavan.app.model;

import com.google.gson.annotations.SerializedName;

public class Banner {

  @SerializedName("imageUrl")
  String imageUrl;

  @SerializedName("urlToOpen")
  String urlToOpen;

  @SerializedName("buttonText")
  String buttonText;

  /**
   * An int, so it is 0 rather than null when the key is missing from the JSON.
   */
  @SerializedName("milliSecondsToShow")
  int milliSecondsToShow;

  public int getMilliSecondsToShow() {
    return milliSecondsToShow;
  }

  public String getButtonText() {
    return buttonText;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getUrlToOpen() {
    return urlToOpen;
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

  public void setUrlToOpen(String urlToOpen) {
    this.urlToOpen = urlToOpen;
  }
}
