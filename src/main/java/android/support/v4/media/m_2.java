package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.privavan.privavan.app.fcm.FirebaseData;

/**
 * Merged synthetic class: Parcelable creators, chosen by kind (10: FirebaseData).
 */
public final class m_2 implements Parcelable.Creator<FirebaseData> {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public FirebaseData createFromParcel(Parcel in) {
        return new FirebaseData(in);
    }

    @Override
    public FirebaseData[] newArray(int size) {
        return new FirebaseData[size];
    }
}
