/*
 * Reacts to a radio group's selection, and kind chooses the screen. Kind 0 sets the active mode of
 * ActFragment's view model from the checked button. Any other kind records a group-type choice on
 * CreateGroupFragment. The fragment field is typed as the shared base class and cast in each
 * branch, so a kind paired with the wrong fragment fails with ClassCastException.
 */
package app.fragment.listeners;

import android.widget.RadioGroup;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.util.datastructures.ModeType;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i){
        switch(this.kind){
            case 0:
                ActFragment actfragment = (ActFragment) fragment;
                int j = ActFragment.DEFAULT_INDEX;
                a_2.k("this$0", actfragment);
                // Each of the four radio ids maps to one ModeType. An id that matches none leaves
                // the mode unchanged.
                if(i == R.id.auto_call_radio_default){
                    actfragment.getViewModel().setActiveMode(ModeType.DEFAULT);
                    break;
                }
                if(i == R.id.auto_call_radio_history){
                    actfragment.getViewModel().setActiveMode(ModeType.HISTORY);
                    break;
                }
                if(i == R.id.auto_call_radio_recording){
                    actfragment.getViewModel().setActiveMode(ModeType.RECORDING);
                    break;
                }

                if(i == R.id.auto_call_radio_custom){
                    actfragment.getViewModel().setActiveMode(ModeType.CUSTOM);
                    break;
                }
                break;
            default:
                CreateGroupFragment createfragment = (CreateGroupFragment) fragment;
                int k = CreateGroupFragment.BACK_PRESS_LOG_TAG_ID;
                a_2.k("this$0", createfragment);
                // The member button marks the group temporary and the personal button marks it not
                // temporary. Any other id keeps the previous value of isTemporaryGroup.
                if(i == R.id.member_radio_button) {
                    createfragment.isTemporaryGroup = true;
                }
                else if(i == R.id.personal_radio_button)
                    createfragment.isTemporaryGroup = false;

                // Both flags are set before configureSubmitButton runs, so it sees the new choice.
                // hasRadioBeenSelected becomes true even for an id that matched neither button.
                createfragment.hasRadioBeenSelected = true;
                createfragment.configureSubmitButton();
        }
    }

    public final ESChatDaggerFragment fragment;

    public RadioCheckListener(ESChatDaggerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
