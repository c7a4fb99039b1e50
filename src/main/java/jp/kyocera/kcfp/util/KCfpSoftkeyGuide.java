/*
 * Stand-in for the device vendor's soft-key guide (a keypad phone's bar of soft-key labels under the
 * window). Not the vendor's SDK: it keeps, per window, the labels the app sets and the listeners it
 * registers, so the app's code runs without the device.
 */
package jp.kyocera.kcfp.util;

import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

public final class KCfpSoftkeyGuide {
    public static final int INDEX_SK1 = 0;
    public static final int INDEX_CSK = 1;
    public static final int INDEX_SK2 = 2;

    private static final Map<Window, KCfpSoftkeyGuide> GUIDES = new WeakHashMap<>();

    public interface SoftkeyEventListener {
        void onSoftkeySelected(int index);
    }

    private final String[] pendingTexts = new String[3];
    private final String[] shownTexts = new String[3];
    private final SoftkeyEventListener[] listeners = new SoftkeyEventListener[3];
    private boolean shown;

    private KCfpSoftkeyGuide() {
    }

    /** One guide per window; a null window gets a guide of its own that nothing shows. */
    public static synchronized KCfpSoftkeyGuide getSoftkeyGuide(Window window) {
        if (window == null) {
            return new KCfpSoftkeyGuide();
        }
        KCfpSoftkeyGuide guide = GUIDES.get(window);
        if (guide == null) {
            guide = new KCfpSoftkeyGuide();
            GUIDES.put(window, guide);
        }
        return guide;
    }

    public void setText(int index, String text) {
        pendingTexts[index] = text;
    }

    /** Redraws the labels: the texts set since the last redraw become the ones shown. */
    public void invalidate() {
        System.arraycopy(pendingTexts, 0, shownTexts, 0, shownTexts.length);
    }

    public void show() {
        shown = true;
    }

    public void setSoftkeyEventListener(int index, SoftkeyEventListener listener) {
        listeners[index] = listener;
    }
}
