/*
 * getCount and isActive answer TypefaceCompat's weight-and-slant search by reading a
 * FontFileEntry, and fail answers the Dart call held in owner with a fixed code, a fixed message
 * and no details. Each method casts its argument or owner, so an object used in the wrong role
 * throws ClassCastException. kind is only stored.
 */
package session;

import io.flutter.plugin.common.MethodChannel;

import resfont.FontFileEntry;

import typeface.StyleMatcher;

/**
 * One class for several small roles, picked by kind, as the shrinker merged them. Kind 10 reads a font family
 * resource's fonts for TypefaceCompat's best-match search: a font's weight and italic flag. As the geolocator's
 * location-service listener, owner is the waiting Dart call (a MethodChannel.Result).
 */
public class SessionController implements StyleMatcher {
    public final Object owner;
    public final int kind;

    public SessionController(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getCount(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isActive(Object font) {
        return ((FontFileEntry) font).italic;
    }

    /** The location service could not be checked: the call fails with LOCATION_SERVICES_DISABLED. */
    public void fail() {
        ((MethodChannel.Result) owner).error("LOCATION_SERVICES_DISABLED", "Location services are disabled.", null);
    }
}
