package session;

import resfont.FontFileEntry;

import typeface.StyleMatcher;

/**
 * One class for several small roles, picked by kind, as the shrinker merged them. Kind 10 reads a font family
 * resource's fonts for TypefaceCompat's best-match search: a font's weight and italic flag.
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
}
