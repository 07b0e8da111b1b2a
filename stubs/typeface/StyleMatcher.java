// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: a font's weight and italic flag.
package typeface;

public interface StyleMatcher {
    int getCount(Object font);

    boolean isActive(Object font);
}
