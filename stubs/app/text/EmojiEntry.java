// Stand-in for emoji2's TypefaceEmojiRasterizer: one emoji of a metadata repo (DetectRequest kind 6), by index.
package app.text;

import app.emoji.EmojiMetadata;
import app.support.DetectRequest;

public final class EmojiEntry {
    public final DetectRequest repo;
    public final int index;

    public EmojiEntry(DetectRequest repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    private EmojiMetadata metadata() {
        return (EmojiMetadata) repo.primary;
    }

    public int getCodepoint() {
        return metadata().ids[index];
    }

    public int getCodepointsLength() {
        return metadata().codepoints[index].length;
    }

    public int getCodepointAt(int position) {
        return metadata().codepoints[index][position];
    }
}
