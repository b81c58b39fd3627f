/*
 * Describes an artist read from JSON, with names in Dari and English, a lyric count and an
 * optional list of lyrics. It also implements Parcelable so it can be passed between Android
 * components, writing and reading its fields in one fixed order and nesting each Lyric through
 * Lyric's own Parcelable support.
 */
package com.privavan.privavan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Artist implements Parcelable {

  @SerializedName("id")
  private int id;

  @SerializedName("nameDari")
  private String nameDari;

  @SerializedName("nameEnglish")
  private String nameEnglish;

  /**
   * A separate value from the JSON, not derived from the size of lyrics, and the setters do not
   * keep the two in step.
   */
  @SerializedName("numOfLyrics")
  private int numOfLyrics;

  @SerializedName("lyrics")
  private ArrayList<Lyric> lyrics;

  public Artist(){

  }

  /**
   * Leaves lyrics null, so callers must not assume a list exists on an artist built this way.
   */
  public Artist(int id, String nameDari, String nameEnglish, int numOfLyrics) {
    this.id = id;
    this.nameDari = nameDari;
    this.nameEnglish = nameEnglish;
    this.numOfLyrics = numOfLyrics;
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

  public int getNumOfLyrics() {
    return numOfLyrics;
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

  public void setNumOfLyrics(int numOfLyrics) {
    this.numOfLyrics = numOfLyrics;
  }

  public ArrayList<Lyric> getLyrics() {
    return lyrics;
  }

  public void setLyrics(ArrayList<Lyric> lyrics) {
    this.lyrics = lyrics;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  /**
   * Used by Android to rebuild an Artist from a parcel and to size arrays of them.
   */
  public static final Parcelable.Creator<Artist> CREATOR = new Parcelable.Creator<Artist>() {
    @Override
    public Artist createFromParcel(Parcel in) {
      return new Artist(in);
    }
    @Override
    public Artist[] newArray(int size) {
      return new Artist[size];
    }
  };

  /**
   * Reads id, nameDari, nameEnglish, numOfLyrics and then the lyric list, the same order
   * writeToParcel writes them; changing the order on one side alone would read values into the
   * wrong fields.
   */
  public Artist(Parcel parcel){
    this.id = parcel.readInt();
    this.nameDari = parcel.readString();
    this.nameEnglish = parcel.readString();
    this.numOfLyrics = parcel.readInt();
    // Rebuilds each element through Lyric.CREATOR; a null list written by writeTypedList comes
    // back as null.
    this.lyrics = parcel.createTypedArrayList(Lyric.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(nameDari);
    dest.writeString(nameEnglish);
    dest.writeInt(numOfLyrics);
    dest.writeTypedList(lyrics);
  }
}
