// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry: a font family resource's fonts.
package resfont;

public final class FontFamilyFiles {
    public final FontFileEntry[] entries;

    public FontFamilyFiles(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
