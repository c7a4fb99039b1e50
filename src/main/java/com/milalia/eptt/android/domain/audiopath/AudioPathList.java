/*
 * A value holder for one audio path list: its type, an integer name and a thread-safe list of
 * paths. equals compares type, name and paths, and hashCode is built from the same three fields.
 */
package com.milalia.eptt.android.domain.audiopath;


import com.google.gson.internal.bind.a_2;

import helpers.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.annotation.Keep;

/**
 * internal representation of Audio Path List "group",
 * "name", and individual "paths".
 */
public final class AudioPathList {

    public final AudioPathList.Type type;

    public final int name;

    /**
     * Starts empty. Copy-on-write lets readers iterate a snapshot while other threads add, but
     * changing its contents changes equals and hashCode, so do not mutate an instance held in a
     * hash-based set or map.
     */
    public final CopyOnWriteArrayList<AudioPath> paths;

    public AudioPathList(AudioPathList.Type type, int i) {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        a_2.k("type", type);
        this.type = type;
        this.name = i;
        this.paths = copyOnWriteArrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPathList)) {
            return false;
        }
        AudioPathList audioPathGroup = (AudioPathList) obj;
        if (this.type != audioPathGroup.type) {
            return false;
        }
        if (this.name != audioPathGroup.name) {
            return false;
        }
        return a_2.d(this.paths, audioPathGroup.paths);
    }

    public final int hashCode() {
        return this.paths.hashCode() + Logger2.hashStep(this.name, this.type.hashCode() * 31, 31);
    }

    public final String toString() {
        return "AudioPathList(type=" + this.type + ", name=" + this.name + ", paths=" + this.paths + ")";
    }

    /**
     * Keep stops code shrinking from removing or renaming these constants.
     */
    @Keep
    public enum Type {
        ACTIVE,
        AVAILABLE,
        UNINITIALIZED,
    }
}
