// Stand-in for the location plugin's main object: the fields its location callback reads.
package g8;

import channel.ChannelResult;

import com.google.android.gms.internal.location.zzbi;

import l9.o_2;

import x4.l_2;

public class d_2 {
    /** Altitude from the last NMEA message, if any. */
    public Double s;
    /** The pending getLocation result. */
    public o_2 A;
    /** The event sink of the location stream. */
    public ChannelResult x;
    /** The fused location client. */
    public zzbi b;
    /** The location callback. */
    public l_2 f;
}
