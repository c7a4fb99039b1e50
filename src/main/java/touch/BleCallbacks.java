package touch;

import android.text.Editable;
import android.text.TextWatcher;

import com.milalia.eptt.android.fragment.ActivationFragment;

/**
 * The text watcher of a screen's input field; kind 1 (the one kind there is) watches the
 * activation code field of an ActivationFragment. After each change the IMEI/clear button is
 * refreshed, and the provision button turns light once a code is typed and dark again when the
 * field is emptied.
 */
public final class BleCallbacks implements TextWatcher {
    public final int kind;
    public final ActivationFragment fragment;
    // Whether the field held a code after the last change; the button only changes when this does.
    private boolean hasCode;

    public BleCallbacks(int kind, ActivationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean code = s != null && s.toString().trim().length() > 0;
        if (code != hasCode) {
            hasCode = code;
            fragment.transitionProvisionButton(code);
        }
        fragment.refreshSerialButton();
    }
}
