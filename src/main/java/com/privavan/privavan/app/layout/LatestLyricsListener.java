/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.privavan.privavan.app.layout;

public interface LatestLyricsListener {
}
