/*
 * Holds one lyric read from JSON: its id, title and body text in Dari and English, a video title,
 * the artist's names, the date it was created and a flag marking it as new. It implements
 * Parcelable so lyrics can travel between Android components singly or inside an Artist's list.
 * The parcel format is a fixed order of an int, seven strings, a tagged value for the date and one
 * byte for the flag, and the reading constructor must consume exactly what writeToParcel produces.
 */
package com.privavan.privavan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Lyric implements Parcelable {

  @SerializedName("id")
  private int id;

  @SerializedName("nameDari")
  private String nameDari;

  @SerializedName("nameEnglish")
  private String nameEnglish;

  @SerializedName("bodyDari")
  private String bodyDari;

  @SerializedName("bodyEnglish")
  private String bodyEnglish;

  @SerializedName("youtubeTitle")
  private String youtubeTitle;

  @SerializedName("artistNameEnglish")
  private String artistNameEnglish;

  @SerializedName("artistNameDari")
  private String artistNameDari;

  /**
   * Unlike the other fields, this is turned into a Date object while the JSON is parsed rather
   * than kept as text.
   */
  @SerializedName("createdDate")
  private Date createdDate;

  /**
   * The setter for this flag is named setIsNew and the getter isNew.
   */
  @SerializedName("isNew")
  private boolean isNew;

  public Lyric(){

  }

  public int getId() {
    return id;
  }

  public String getNameDari() {
    return nameDari;
  }

  public String getNameEnglish() {
    return nameEnglish;
  }

  public String getBodyDari() {
    return bodyDari;
  }

  public String getBodyEnglish() {
    return bodyEnglish;
  }

  public String getYoutubeTitle() {
    return youtubeTitle;
  }

  public String getArtistNameEnglish() {
    return artistNameEnglish;
  }

  public String getArtistNameDari() {
    return artistNameDari;
  }

  public Date getCreatedDate() {
    return createdDate;
  }

  public boolean isNew() {
    return isNew;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNameDari(String nameDari) {
    this.nameDari = nameDari;
  }

  public void setNameEnglish(String nameEnglish) {
    this.nameEnglish = nameEnglish;
  }

  public void setBodyDari(String bodyDari) {
    this.bodyDari = bodyDari;
  }

  public void setBodyEnglish(String bodyEnglish) {
    this.bodyEnglish = bodyEnglish;
  }

  public void setYoutubeTitle(String youtubeTitle) {
    this.youtubeTitle = youtubeTitle;
  }

  public void setArtistNameDari(String artistNameDari) {
    this.artistNameDari = artistNameDari;
  }

  public void setArtistNameEnglish(String artistNameEnglish) {
    this.artistNameEnglish = artistNameEnglish;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public void setIsNew(boolean isNew) {
    this.isNew = isNew;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Used by Android, and by Artist's list reading, to rebuild a Lyric from a parcel.
   */
  public static final Parcelable.Creator<Lyric> CREATOR = new Parcelable.Creator<Lyric>() {
    @Override
    public Lyric createFromParcel(Parcel in) {
      return new Lyric(in);
    }

    @Override
    public Lyric[] newArray(int size) {
      return new Lyric[size];
    }
  };

  /**
   * Reads the int id, then seven strings with the English artist name before the Dari one, then
   * the date and the flag, which is exactly the order writeToParcel writes them.
   */
  public Lyric(Parcel parcel) {
    this.id = parcel.readInt();
    this.nameDari = parcel.readString();
    this.nameEnglish = parcel.readString();
    this.bodyDari = parcel.readString();
    this.bodyEnglish = parcel.readString();
    this.youtubeTitle = parcel.readString();
    this.artistNameEnglish = parcel.readString();
    this.artistNameDari = parcel.readString();
    // writeValue tags the value with its type, so readValue can restore the Date, or null if no
    // date was set; the class loader is passed for that lookup.
    this.createdDate = (Date) parcel.readValue(Date.class.getClassLoader());
    // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back
    // as true.
    this.isNew = parcel.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(nameDari);
    dest.writeString(nameEnglish);
    dest.writeString(bodyDari);
    dest.writeString(bodyEnglish);
    dest.writeString(youtubeTitle);
    dest.writeString(artistNameEnglish);
    dest.writeString(artistNameDari);
    dest.writeValue(createdDate);
    dest.writeByte((byte) (isNew ? 1 : 0));
  }
}
