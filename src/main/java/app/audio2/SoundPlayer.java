/*
 * A named sound that can be played, stopped and given a speed.
 */
package app.audio2;

public interface SoundPlayer {
    String getName();

    void play();

    void setSpeed(int i);

    void stop();
}
