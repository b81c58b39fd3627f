/*
 * Holds one page of a paged lyrics response: the lyrics in this batch, a flag that marks the final
 * batch, and a count read from the countOfLyrics key. The count's accessors are named
 * getLyricsCount and setLyricsCount, while the flag and list keep accessors named after their
 * fields.
 */
package com.privavan.privavan.app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaginatedLyric {

  @SerializedName("isLastBatch")
  private boolean isLastBatch;

  @SerializedName("lyrics")
  private ArrayList<Lyric> lyrics;

  /**
   * Taken from the JSON as given, not computed from the size of lyrics, so the two are not kept in
   * step here.
   */
  @SerializedName("countOfLyrics")
  private int countOfLyrics;

  public int getLyricsCount() {
    return countOfLyrics;
  }

  public void setLyricsCount(int countOfLyrics) {
    this.countOfLyrics = countOfLyrics;
  }

  public PaginatedLyric(){

  }

  public boolean isLastBatch() {
    return isLastBatch;
  }

  public void setLastBatch(boolean lastBatch) {
    isLastBatch = lastBatch;
  }

  public ArrayList<Lyric> getLyrics() {
    return lyrics;
  }

  public void setLyrics(ArrayList<Lyric> lyrics) {
    this.lyrics = lyrics;
  }
}
