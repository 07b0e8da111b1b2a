// Stand-in for emoji2's MetadataRepo.Node: a trie of codepoint sequences whose end nodes hold their emoji.
package app.text;

import android.util.SparseArray;

public final class CodepointTree {
    public final SparseArray<CodepointTree> children;
    public EmojiEntry data;

    public CodepointTree(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Adds the emoji's codepoints start..end below this node; the last one's node holds the emoji. */
    public void put(EmojiEntry entry, int start, int end) {
        CodepointTree node = children.get(entry.getCodepointAt(start));
        if (node == null) {
            node = new CodepointTree(1);
            children.put(entry.getCodepointAt(start), node);
        }
        if (end > start) {
            node.put(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
