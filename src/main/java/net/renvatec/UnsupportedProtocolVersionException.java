/*
 * Checked exception whose message names an unsupported protocol version, given as a string.
 */
package net.renvatec;

public final class UnsupportedProtocolVersionException extends Exception {
  public UnsupportedProtocolVersionException(String protocolVersion) {
    super(String.format("Protocol version %s not supported", protocolVersion));
  }
}
