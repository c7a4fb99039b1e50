/*
 * Value object pairing an active list and an available list of audio paths, compared by both lists
 * and printed with both.
 */
package app.groupchat;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.audiopath.AudioPath;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioPaths {

    public final CopyOnWriteArrayList<AudioPath> activePaths;
    public final CopyOnWriteArrayList<AudioPath> availablePaths;

    public AudioPaths(final CopyOnWriteArrayList<AudioPath> activePaths,
               final CopyOnWriteArrayList<AudioPath> availablePaths) {
        this.activePaths = activePaths;
        this.availablePaths = availablePaths;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioPaths)) {
            return false;
        }
        final AudioPaths paths = (AudioPaths) o;
        // Two AudioPaths are equal only when their active lists and their available lists both
        // match under a_2.d.
        return a_2.d(this.activePaths, paths.activePaths)
            && a_2.d(this.availablePaths,paths.availablePaths);
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes as hash(active) * 31 + hash(available); both lists must be
        // non-null here.
        int result = activePaths.hashCode();
        result = result * 31 + availablePaths.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AudioPaths(activePaths=" + activePaths + ", availablePaths=" + availablePaths + ")";
    }
}
