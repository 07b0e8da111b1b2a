/*
 * Mutable defaults of 15 s and 30 s that a caller may overwrite, field by field, before the
 * settings are used.
 */
package transport;

/** The face SDK's network settings: the connect and read timeouts of each call to the face service, in milliseconds. */
public class TransportSettings {
    public int connectTimeout = 15000;
    public int readTimeout = 30000;
}
