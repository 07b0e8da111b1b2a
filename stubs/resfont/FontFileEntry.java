// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry: one font of a font family resource.
package resfont;

public final class FontFileEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    /**
     * Only file name, weight, italic flag and resource id are kept in this stub, while
     * androidx.core's FontFileResourceEntry also carries variation settings and a TTC index.
     */
    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
