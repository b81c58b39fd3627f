/*
 * Holds an error response's code and description from the JSON keys error and error_description;
 * the annotations set those keys, so the capitalised field names do not affect parsing.
 */
package com.privavan.privavan.app.model;

import com.google.gson.annotations.SerializedName;

public class JsonError {

  @SerializedName("error")
  String Error;

  @SerializedName("error_description")
  String Description;

  public String getError() {
    return Error;
  }

  public String getDescription() {
    return Description;
  }

  public void setError(String error) {
    Error = error;
  }

  public void setDescription(String description) {
    Description = description;
  }

}
