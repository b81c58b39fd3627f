/*
 * Holds an artist's biography text in Dari and English under an id, read from JSON and made
 * Parcelable so it can be passed between Android components. Its only constructor takes a Parcel,
 * and the three fields are written and read in one fixed order.
 */
package com.privavan.privavan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Biography implements Parcelable {

  @SerializedName("id")
  private int id;

  @SerializedName("dariBiography")
  private String dariBiography;

  @SerializedName("englishBiography")
  private String englishBiography;

  public int getId() {
    return id;
  }

  public String getDariBiography() {
    return dariBiography;
  }

  public String getEnglishBiography() {
    return englishBiography;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setDariBiography(String dariBiography) {
    this.dariBiography = dariBiography;
  }

  public void setEnglishBiography(String englishBiography) {
    this.englishBiography = englishBiography;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Used by Android to rebuild a Biography from a parcel and to size arrays of them.
   */
  public static final Parcelable.Creator<Biography> CREATOR = new Parcelable.Creator<Biography>() {
    @Override
    public Biography createFromParcel(Parcel in) {
      return new Biography(in);
    }
    @Override
    public Biography[] newArray(int size) {
      return new Biography[size];
    }
  };

  /**
   * Reads id, then the Dari text, then the English text, matching the order in writeToParcel; both
   * sides must change together or values land in the wrong fields.
   */
  public Biography(Parcel parcel){
    this.id = parcel.readInt();
    this.dariBiography = parcel.readString();
    this.englishBiography = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(dariBiography);
    dest.writeString(englishBiography);
  }
}
