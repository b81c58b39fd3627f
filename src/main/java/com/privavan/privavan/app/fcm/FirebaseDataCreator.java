/*
 * The Parcelable creator that FirebaseData uses: it rebuilds one item from a parcel and makes
 * typed arrays of the requested size.
 */
package com.privavan.privavan.app.fcm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of FirebaseData.
 */
public final class FirebaseDataCreator implements Parcelable.Creator<FirebaseData> {

    @Override
    public FirebaseData createFromParcel(Parcel in) {
        return new FirebaseData(in);
    }

    @Override
    public FirebaseData[] newArray(int size) {
        return new FirebaseData[size];
    }
}
