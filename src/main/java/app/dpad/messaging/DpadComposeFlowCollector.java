/*
 * Reacts to values emitted by flows observed by a DpadComposeFragment, with kind choosing what the
 * value is: 0 handles image save results, 1 screen actions, 2 soft key states, and any other kind
 * key events. Every branch acts only through the fragment, changing its toasts, attachments, focus
 * or soft key state, or sending a message, and emit always returns the constant vc.c_2.a.
 */
package app.dpad.messaging;

import android.app.Activity;
import android.view.Window;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.ImageSaveState;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

import app.channellist.ImageAttachmentAdapter;
import app.databinding.ContactGroupBinding;
import keyevent.KeyEventData;
import android.view.View;

public final class DpadComposeFlowCollector implements pd.d_2 {
  public final DpadComposeFragment fragment;

  /**
   * Fixed at construction; picks the branch of emit and so the type value must have, since each
   * branch casts value without a check.
   */
  public final int kind;

  public DpadComposeFlowCollector(DpadComposeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object emit(Object value, xc.c_2 continuation) {
    switch (this.kind) {
      case 0:
        ImageSaveState imageSaveState = (ImageSaveState) value;
        Debugger.i("DMCF", " observeUiState imageSaveState = " + imageSaveState);
        // Ordinal 0 shows the success toast and ordinal 1 the failure toast; both then clear the
        // fragment's image data, and any other ordinal is only logged.
        int saveOrdinal = imageSaveState.ordinal();
        if (saveOrdinal != 0) {
          if (saveOrdinal != 1) break;
          this.fragment.showToast(R.string.save_image_failure);
          this.fragment.setImageData(null);
        } else {
          this.fragment.showToast(R.string.save_image_sucess);
          this.fragment.setImageData(null);
        }
        break;
      case 1:
        ScreenAction screenAction = (ScreenAction) value;
        Debugger.i("DMCF", " observeScreenAction screenAction = " + screenAction);
        // Ordinal 4 jumps to new messages, 5 loads more messages with true, 15 empties the
        // attachment list and hides the bottom group, and 16 focuses the name input; any other
        // ordinal does nothing.
        int actionOrdinal = screenAction.ordinal();
        if (actionOrdinal != 4) {
          if (actionOrdinal != 5) {
            if (actionOrdinal != 15) {
              if (actionOrdinal == 16) {
                this.fragment.getComposeBinding().nameInput.requestFocus();
              }
            } else {
              // A fresh empty list replaces the images, so the count listener always receives 0
              // before the adapter is notified.
              ImageAttachmentAdapter imagesAdapter = this.fragment.getImagesAdapter();
              ArrayList images = new ArrayList<>();
              imagesAdapter.images = images;
              imagesAdapter.onCountChanged.invoke(Integer.valueOf(images.size()));
              imagesAdapter.notifyDataSetChanged();
              Group group = this.fragment.getComposeBinding().groupBottom;
              group.setVisibility(View.GONE);
            }
          } else {
            this.fragment.loadMoreMessages(true);
          }
        } else {
          Debugger.i("DMCF", "observeScreenAction  jump to new messages");
          this.fragment.jumpToNewMessages();
        }
        break;
      case 2:
        SoftKeyStates softKeyState = (SoftKeyStates) value;
        Debugger.i("DMCF", " observeUiState in DpadCompose softKeyState = " + softKeyState);
        // The state is stored before the activity check, so it is kept even when P() yields no
        // activity or the activity has no window and the soft keys cannot be shown.
        this.fragment.setSoftKeyState(softKeyState);
        Activity activity = this.fragment.P();
        if (activity == null) break;
        Window window = activity.getWindow();
        if (window == null) break;
        this.fragment.getDpadSoftKeyMng().showSoftKey(softKeyState, window);
        break;
      default:
        // Only three keys are handled: button 1, button 2, and the center key when the tunables
        // are KyoceraE4831; each key code is read from the fragment's dpadDevice.
        int keyCode = ((KeyEventData) value).keyCode;
        DpadDevice dpadDevice = this.fragment.dpadDevice;
        int button1KeyCode = dpadDevice.getButton1KeyCode();
        SoftKeyStates scrollState = SoftKeyStates.SCROLL;
        SoftKeyStates chatState = SoftKeyStates.CHAT;
        if (keyCode == button1KeyCode) {
          // Ordinal 2 sends the message; ordinal 1 acts only if the state is SCROLL, focusing the
          // name input and switching the soft keys to CHAT.
          int stateOrdinal = this.fragment.getSoftKeyState().ordinal();
          if (stateOrdinal != 1) {
            if (stateOrdinal == 2) {
              this.fragment.sendMessage();
            }
          } else if (this.fragment.getSoftKeyState() == scrollState) {
            this.fragment.getComposeBinding().nameInput.requestFocus();
            this.fragment.getDpadSoftKeyMng().updateSoftKeyState(chatState);
          }
        } else {
          dpadDevice = this.fragment.dpadDevice;
          if (keyCode == dpadDevice.getButton2KeyCode()) {
            DpadComposeFragment.handleSoftKeyState(this.fragment);
          } else {
            dpadDevice = this.fragment.dpadDevice;
            if (keyCode == dpadDevice.getCenterKeyCode() && (PlatformTunablesHelper.tunables() instanceof KyoceraE4831)) {
              Debugger.i("DMCF", "kyoceraMessageSoftKey currentSoftKeyStates=" + this.fragment.getSoftKeyState());
              ContactGroupBinding contactGroupBinding = this.fragment.getComposeBinding();
              SoftKeyStates currentState = this.fragment.getSoftKeyState();
              TextInputEditText textInputEditText = contactGroupBinding.nameInput;
              // In SCROLL the center key switches to CHAT when the input already has focus, and
              // otherwise only gives the input focus.
              if (currentState == scrollState && textInputEditText.hasFocus()) {
                this.fragment.getDpadSoftKeyMng().updateSoftKeyState(chatState);
              } else if (this.fragment.getSoftKeyState() == scrollState && !textInputEditText.hasFocus()) {
                this.fragment.getComposeBinding().nameInput.requestFocus();
              } else {
                // Example: in CHAT with focus on an input holding "hi", the first press moves
                // focus to iconTwo and the break ends the switch; on the next press the input
                // lacks focus, so the message is sent and the state returns to SCROLL. An empty
                // focused input sends at once.
                if (this.fragment.getSoftKeyState() == chatState && textInputEditText.hasFocus()) {
                  CharSequence charSequence = textInputEditText.getText();
                  if (charSequence != null && charSequence.length() != 0) {
                    this.fragment.getComposeBinding().iconTwo.requestFocus();
                    break;
                  }
                }
                if (this.fragment.getSoftKeyState() == chatState) {
                  this.fragment.sendMessage();
                  this.fragment.getDpadSoftKeyMng().updateSoftKeyState(scrollState);
                }
              }
            }
          }
        }
        break;
    }
    return vc.c_2.a;
  }
}
