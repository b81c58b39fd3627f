package com.privavan.privavan.app.fcm;

import com.privavan.privavan.app.model.Lyric;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps the generic type ArrayList<Lyric> for deserialisation.
 */
class MyFirebaseMessagingService$4$1 extends TypeToken<ArrayList<Lyric>> {
}
