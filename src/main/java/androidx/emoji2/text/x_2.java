package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * A node of the emoji code point tree that CallEventHub kind 3 builds: its children by code point,
 * and the emoji whose sequence ends here.
 */
public final class x_2 {
    private final SparseArray<x_2> children;
    public q_2 data;

    public x_2(int size) {
        this.children = new SparseArray<>(size);
    }

    /** Adds the entry's code points from start to end (inclusive) below this node; the last holds the entry. */
    public void a(q_2 entry, int start, int end) {
        int codepoint = entry.a(start);
        x_2 node = children.get(codepoint);
        if (node == null) {
            node = new x_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
