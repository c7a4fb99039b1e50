package frames;

/** Follows an animation's frames: their count, the playing time and the frame size. */
public interface FrameListener {
    void onCountChanged(int frameCount);

    void onTimeUpdate(long totalTime, int currentPosition, int currentEndPosition);

    void onSizeChanged(int width, int height);
}
