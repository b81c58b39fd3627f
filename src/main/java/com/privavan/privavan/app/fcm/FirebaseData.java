/*
 * Holds one push message's artist id, lyric id and update flag, and flattens them into a Parcel so
 * a list of them can travel as an Intent extra.
 */
package com.privavan.privavan.app.fcm;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseData implements Parcelable {

    public int artistId;
    public int lyricId;
    public boolean isUpdate;

    public FirebaseData() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.artistId);
        dest.writeInt(this.lyricId);
        dest.writeByte((byte) (this.isUpdate ? 1 : 0));
    }

    /**
     * Reads the fields in the order writeToParcel writes them: two ints, then one byte where any
     * nonzero value means true.
     */
    public FirebaseData(Parcel in) {
        this.artistId = in.readInt();
        this.lyricId = in.readInt();
        this.isUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FirebaseData> CREATOR = new FirebaseDataCreator();

    @Override
    public final int describeContents() {
        return 0;
    }
}
