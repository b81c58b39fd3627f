/*
 * Checked exception whose message names an unsupported channel id value type, given as an int.
 */
package net.renvatec;

public final class UnsupportedChannelIdException extends Exception {
  public UnsupportedChannelIdException(int chunkStreamIdValueType) {
    super(String.format("ChannelIdValueType %s not supported", chunkStreamIdValueType));
  }
}
