/*
 * Stand-in for an obfuscated google-http-client class. The app only takes its class literal, for
 * the class loader that Lyric's Parcel reads its date with.
 */
package com.google.api.client.util;

public final class m_2 {
}
