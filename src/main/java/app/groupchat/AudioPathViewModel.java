/*
 * Keeps the audio path use case's listener list and active list in step with this view model's
 * lifecycle. Construction creates the two LiveData fields, then registers this object as a
 * listener, adding it at most once, and asks the use case for the active paths. onCleared removes
 * it again. currentAudioPathDrawable maps the in-use path's output type to an icon and falls back
 * to the no-path icon. setActivePaths replaces the use case's active list with the given paths,
 * empties its available list, numbers each path and then has the use case store them.
 */
package app.groupchat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.domain.audiopath.AudioPath;
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase;
import com.milalia.eptt.jcommon.Debugger;

import com.milalia.eptt.android.domain.audiopath.AudioPathList;
import app.audio.path.AudioPathListener;

import app.keystore.Logger2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioPathViewModel
    extends ViewModel
    implements AudioPathListener
{

    /**
     * Shared with other listeners; this class reads and edits the use case's listeners,
     * activePaths, availablePaths and nextIndex fields directly.
     */
    public final AudioPathUseCase audioPathUseCase;

    public final MutableLiveData<AudioPaths> activePathsData;

    public final MutableLiveData<Boolean> availablePathsData;

    @Override
    public void onCleared() {
        Debugger.i("APVM", "onCleared: " + this);
        final AudioPathUseCase useCase = audioPathUseCase;
        final ArrayList listeners = useCase.listeners;
        Debugger.i("APUC",
                "removeListener: size=" + listeners.size() + " contains=" + listeners.contains(this) + " l=" + this
                + " " + useCase);
        // registerListener adds this object at most once, so removing the first match leaves no
        // entry behind; a second onCleared finds nothing and changes nothing.
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
        super.onCleared();
    }

    public AudioPathViewModel(final AudioPathUseCase audioPathUseCase) {
        super();
        this.audioPathUseCase = audioPathUseCase;
        activePathsData = new MutableLiveData<>();
        availablePathsData = new MutableLiveData<>();
        Debugger.i("APVM", "init " + this.hashCode());
        // Registration comes after both LiveData fields are set, so they exist before the use case
        // holds this object as a listener.
        registerListener();
    }

    /**
     * Returns a drawable resource id. With no in-use path, or with an output type that has no
     * entry in showPathIconByType, the result is ic_audiowidget_show_no_path_selected; otherwise
     * it is the mapped icon.
     */
    public final int currentAudioPathDrawable() {
        final Integer value;
        final AudioPath currentPath = audioPathUseCase.getInUsePath();

        if (currentPath != null) {
            Debugger.v("APVM", "getCurrentAudioPathDrawable");
            final AudioDevice device = currentPath.device;
            final int outputType = device.outputType;
            Debugger.v("APVM",
                    "getCurrentAudioPathDrawable path=" + (String) AudioPath.nameByType.get(outputType)
                    + " outputType=" + device.outputType);
            final Integer drawable = (Integer) AudioPath.showPathIconByType.get(outputType);
            value = drawable != null ? drawable : Integer.valueOf(R.drawable.ic_audiowidget_show_no_path_selected);
        }
        else {
            value = null;
        }
        // value is null only when no path is in use, and that case also yields the no-path icon.
        return value != null ? value : R.drawable.ic_audiowidget_show_no_path_selected;
    }

    public final void registerListener() {
        Debugger.i("APVM", "onStarted: " + this);
        final AudioPathUseCase useCase = audioPathUseCase;
        final ArrayList listeners = useCase.listeners;
        Debugger.i("APUC",
                "addListener: size=" + listeners.size() + " contains=" + listeners.contains(this) + " l=" + this
                + " " + useCase);
        // The contains check keeps the list free of duplicates when registerListener is called
        // again after the constructor has run it.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        // The use case is asked for the active paths only after this listener is in its list.
        useCase.getPaths(AudioPathList.Type.ACTIVE);
    }

    /**
     * The use case's active list ends up holding exactly the given paths in their given order,
     * with each path's order set to its position: three paths get order 0, 1 and 2. nextIndex is
     * reset to 0 and the available list is left empty.
     */
    public final void setActivePaths(final CopyOnWriteArrayList<AudioPath> activePaths) {
        final AudioPathUseCase useCase = audioPathUseCase;
        int index = 0;
        useCase.nextIndex = 0;
        final AudioPathList activeGroup = useCase.activePaths;
        activeGroup.paths.clear();
        useCase.availablePaths.paths.clear();
        final CopyOnWriteArrayList paths = activeGroup.paths;
        paths.addAll(activePaths);
        // number each path by its position in the list
        for (Object path : paths) {
            final int next = index + 1;
            // index goes negative only if it wraps past Integer.MAX_VALUE; the loop then stops by
            // throwing instead of writing a negative order.
            if (index < 0) {
                Logger2.throwIndexOverflow();
                throw null;
            }
            ((AudioPath) path).order = index;
            index = next;
        }
        // Storing happens after every path has its order, so the stored entries carry the new
        // numbering.
        useCase.storePaths(true);
    }
}
