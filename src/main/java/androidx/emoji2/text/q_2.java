package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.menu2.CallEventHub;

/**
 * One emoji of a font's metadata list, which CallEventHub kind 3 keeps in owner: c is its id, b
 * the length of its code point sequence and a the code point at an index of that sequence.
 */
public final class q_2 {
    public final CallEventHub repo;
    public final int index;

    public q_2(CallEventHub repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    private MetadataItem item() {
        return ((MetadataList) repo.owner).list(index);
    }

    public int c() {
        return item().id();
    }

    public int b() {
        return item().codepointsLength();
    }

    public int a(int i) {
        return item().codepoints(i);
    }
}
