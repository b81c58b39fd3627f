package com.privavan.privavan.app.common;

import com.privavan.privavan.app.fcm.FirebaseData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A subclass so that the generic ArrayList<FirebaseData> type survives erasure and reaches the
 * JSON parser.
 */
class PreferenceManager$1 extends TypeToken<ArrayList<FirebaseData>> {
}
