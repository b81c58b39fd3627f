/*
 * Holds the fields of an access-token response read from JSON, each bound to its JSON key by
 * @SerializedName, so renaming a Java field does not change the key it reads. The time values
 * expires_in, issued and expires stay as the raw strings from the response and are not parsed
 * here. Two Boolean flags carry the expiry state and whether the app needs updating, and the
 * accessors read and write the fields with no checks.
 */
package com.privavan.privavan.app.model;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

  @SerializedName("access_token")
  private String access_token;

  @SerializedName("token_type")
  private String token_type;

  @SerializedName("expires_in")
  private String expires_in;

  @SerializedName("issued")
  private String issued;

  @SerializedName("expires")
  private String expires;

  @SerializedName("hasExpired")
  private Boolean hasExpired;

  @SerializedName("appNeedsUpdating")
  private Boolean appNeedsUpdating;

  public String getAccess_token() {
    return access_token;
  }

  public String getToken_type() {
    return token_type;
  }

  public String getExpires_in() {
    return expires_in;
  }

  public String getIssued() {
    return issued;
  }

  public String getExpires() {
    return expires;
  }

  public boolean hasExpired() {
    return hasExpired;
  }

  /**
   * Returns the Boolean object itself, so it is null when the key was absent from the JSON, unlike
   * hasExpired, which returns a primitive.
   */
  public Boolean getAppNeedsUpdating() {
    return appNeedsUpdating;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setToken_type(String token_type) {
    this.token_type = token_type;
  }

  public void setExpires_in(String expires_in) {
    this.expires_in = expires_in;
  }

  public void setIssued(String issued) {
    this.issued = issued;
  }

  public void setExpires(String expires) {
    this.expires = expires;
  }

  public void setHasExpired(boolean hasExpired) {
    this.hasExpired = hasExpired;
  }

  public void setAppNeedsUpdating(Boolean appNeedsUpdating) {
    this.appNeedsUpdating = appNeedsUpdating;
  }
}
