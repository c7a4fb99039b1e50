/*
 * Immutable pair of flags, whether the playback screen is shown and whether playback changed,
 * compared and hashed by value.
 */
package app.snackbar.events;

import helpers.Logger2;

public final class PlayBackState {
    public final boolean showPlayBackScreen;
    public final boolean playBackChanged;

    public PlayBackState(boolean showPlayBackScreen, boolean playBackChanged) {
        this.showPlayBackScreen = showPlayBackScreen;
        this.playBackChanged = playBackChanged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayBackState)) {
            return false;
        }
        PlayBackState other = (PlayBackState) o;
        if (showPlayBackScreen != other.showPlayBackScreen) {
            return false;
        }
        return playBackChanged == other.playBackChanged;
    }

    @Override
    public int hashCode() {
        // Gives each flag combination a distinct value: (true,false) gives 31, (false,true) 1,
        // (true,true) 32 and (false,false) 0.
        int result = (showPlayBackScreen ? 1 : 0) * 31;
        return result + (playBackChanged ? 1 : 0);
    }

    @Override
    public String toString() {
        // Passes the text up to playBackChanged=, the second flag and a closing parenthesis to
        // Logger2.appendAndClose.
        return Logger2.appendAndClose(new StringBuilder("PlayBackState(showPlayBackScreen=").append(showPlayBackScreen)
                .append(", playBackChanged="), playBackChanged, ')');
    }
}
