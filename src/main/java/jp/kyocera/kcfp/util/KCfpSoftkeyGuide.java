/*
 * Stand-in for the device vendor's soft-key guide (a keypad phone's bar of soft-key labels under the
 * window). Not the vendor's SDK: it keeps, per window, the labels the app sets and the listeners it
 * registers, and hands the window's soft-key presses (the left and right soft keys, as key events
 * reach the window) to the listener registered for that key, as the device does; a key without a
 * listener goes on to the window. So the app's code runs without the device.
 */
package jp.kyocera.kcfp.util;

import android.view.KeyEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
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
            guide.takeSoftKeys(window);
        }
        return guide;
    }

    /** The window's key events pass through the guide first, which takes the soft keys it has listeners for. */
    private void takeSoftKeys(Window window) {
        Window.Callback app = window.getCallback();
        if (app == null) {
            return;
        }
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("dispatchKeyEvent") && onKey((KeyEvent) args[0])) {
                        return true;
                    }
                    try {
                        return method.invoke(app, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }

    /** A soft key with a listener: its release selects it; the press is taken with it. */
    private boolean onKey(KeyEvent event) {
        int index = event.getKeyCode() == KeyEvent.KEYCODE_SOFT_LEFT ? INDEX_SK1
                : event.getKeyCode() == KeyEvent.KEYCODE_SOFT_RIGHT ? INDEX_SK2 : -1;
        SoftkeyEventListener listener = index < 0 ? null : listeners[index];
        if (listener == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            listener.onSoftkeySelected(index);
        }
        return true;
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
