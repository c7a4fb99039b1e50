package com.milalia.eptt.core.common;

/** Do-not-disturb (blocked) state of one contact or group entry. */
public class DndState {
    public List.Entry entry;
    public boolean state;

    public DndState() {
    }

    public DndState(List.Entry entry, boolean state) {
        this.entry = entry;
        this.state = state;
    }
}
