/*
 * Abstract holder for one layout's views: a subclass finds the views and passes them to the
 * constructor, which stores each in a public final field that callers read directly. Parameter
 * names and field names differ, so the constructor's assignments, not the names, decide which
 * button a caller gets.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.e_2;

/**
 * Base layout with an image, a seek bar, five buttons and a scroll container.
 */

public abstract class BaseAudioPlayerBinding
        extends e_2
{
    /**
     * A blank final assigned in the static block is not a compile-time constant, so callers read
     * this field at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    // view holders
    public final ImageView close;
    public final SeekBar progressSeekBar;
    public final Button mapModeButtonTerrain;
    public final Button mapModeButtonStandard;
    public final Button mapModeButtonSatellite;
    public final Button mapDetailsButton3d;
    public final Button mapDetailsButtonTraffic;
    public final NestedScrollView scrollContainer;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views are stored as given; nothing here checks them for null or type beyond the declared
     * parameter types.
     */
    public BaseAudioPlayerBinding(
            Object dataBindingComponent,
            View root,
            ImageView _coverImage,
            SeekBar _progressSeekBar,
            Button _playButton,
            Button _nextButton,
            Button _previousButton,
            Button _shuffleButton,
            Button _repeatButton,
            NestedScrollView _scrollContainer)
    {
        super(dataBindingComponent, root, 0);

        // layout view holders
        this.close = _coverImage;
        this.progressSeekBar = _progressSeekBar;
        // The buttons cross over by name: _playButton goes to mapDetailsButton3d, _nextButton to
        // mapDetailsButtonTraffic, _previousButton to mapModeButtonSatellite, _shuffleButton to
        // mapModeButtonStandard and _repeatButton to mapModeButtonTerrain, while _coverImage went
        // to close.
        this.mapDetailsButton3d = _playButton;
        this.mapDetailsButtonTraffic = _nextButton;
        this.mapModeButtonSatellite = _previousButton;
        this.mapModeButtonStandard = _shuffleButton;
        this.mapModeButtonTerrain = _repeatButton;
        this.scrollContainer = _scrollContainer;
    }

}//end of BaseAudioPlayerBinding
