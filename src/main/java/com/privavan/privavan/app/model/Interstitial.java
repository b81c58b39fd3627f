package com.privavan.privavan.app.model;

import n6.b;

/**
 * Same keys as Banner plus titleText and bottomText; milliSecondsToShow is 0 when absent.
 */
public class Interstitial {

  @b("imageUrl")
  String imageUrl;

  @b("urlToOpen")
  String urlToOpen;

  @b("buttonText")
  String buttonText;

  @b("bottomText")
  String bottomText;

  @b("milliSecondsToShow")
  int milliSecondsToShow;

  @b("titleText")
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
