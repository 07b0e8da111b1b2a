// Stand-in for emoji2's MetadataList: each emoji's id (its glyph's codepoint in the font) and the codepoint
// sequence it renders.
package app.emoji;

public final class EmojiMetadata {
    public final int[] ids;
    public final int[][] codepoints;

    public EmojiMetadata(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }

    public int count() {
        return ids.length;
    }
}
