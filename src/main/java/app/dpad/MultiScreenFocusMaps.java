/*
 * Holds four tables that map one view id to another view id, chosen by the constructor argument.
 * The values 3, 1 and 2 each get their own tables, and every other value gets the default set. The
 * tables are built once and exposed through final fields, and LinkedHashMap keeps the pairs in the
 * order written here. Case 2 and the default fill only the first two tables and leave the others
 * as empty maps rather than null, so a lookup there simply finds no entry.
 */
package app.dpad;

import com.renvetro.eptt.android.R;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.fragment.listeners.AppHelperBase;

public final class MultiScreenFocusMaps extends AppHelperBase {

    public final LinkedHashMap primaryFocusMap;
    public final LinkedHashMap secondaryFocusMap;
    public final LinkedHashMap tertiaryFocusMap;
    public final LinkedHashMap quaternaryFocusMap;

    public MultiScreenFocusMaps(int data) {
        super();
        LinkedHashMap focusMap;
        // Every branch assigns all four final fields and returns at once, as Java requires each
        // final field to be set exactly once on every path.
        switch (data) {
            case 3:
                focusMap =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.rvImagePicker, R.id.btnCancelSelection),
                        new Pair<>(R.id.rvImagePicker, R.id.btnSelectionDone),
                        new Pair<>(R.id.ivIcon, R.id.btnCancelSelection),
                        new Pair<>(R.id.ivImage, R.id.btnCancelSelection)
                    );
                this.primaryFocusMap = focusMap;
                LinkedHashMap focusMap1 =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.rvImagePicker, R.id.btnCancelSelection)
                    );
                this.secondaryFocusMap = focusMap1;
                LinkedHashMap focusMap2 =
                    MapsKt.linkedMapOf( new Pair<>(R.id.btnCancelSelection, R.id.btnSelectionDone));
                // The two button tables point at each other: cancel leads to done in the third
                // table, and done leads back to cancel in the fourth.
                this.tertiaryFocusMap = focusMap2;
                LinkedHashMap focusMap3 = MapsKt.linkedMapOf( new Pair<>(R.id.btnSelectionDone, R.id.btnCancelSelection));
                this.quaternaryFocusMap = focusMap3;
                return;
            case 1:
                // The compose field and the message list form a two-way pair across the first two
                // tables.
                focusMap =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.edtMessageCompose, R.id.rvMessages)
                    );
                this.primaryFocusMap = focusMap;
                LinkedHashMap focusMap4 =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.rvMessages, R.id.edtMessageCompose)
                    );
                this.secondaryFocusMap = focusMap4;
                LinkedHashMap focusMap5 =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.edtMessageCompose, R.id.ivAttach),
                        new Pair<>(R.id.ivAttach, R.id.edtMessageCompose),
                        new Pair<>(R.id.imvSend, R.id.edtMessageCompose)
                    );
                // From the compose field, the third table leads to the attach icon and the fourth
                // to the send icon, while attach and send both lead back to the compose field in
                // either table.
                this.tertiaryFocusMap = focusMap5;
                LinkedHashMap focusMap6 =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.ivAttach, R.id.edtMessageCompose),
                        new Pair<>(R.id.edtMessageCompose, R.id.imvSend),
                        new Pair<>(R.id.imvSend, R.id.edtMessageCompose)
                    );
                this.quaternaryFocusMap = focusMap6;
                return;
            case 2:
                // The first table runs from the message field to the phone number to the email,
                // and from the email out to the app bar layout. The second table runs the same
                // chain the other way, email to phone to message, with no exit.
                focusMap =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.email_adr, R.id.dpadAppBarLayout),
                        new Pair<>(R.id.msg, R.id.phone_num),
                        new Pair<>(R.id.phone_num, R.id.email_adr)
                    );
                this.primaryFocusMap = focusMap;
                LinkedHashMap focusMap7 =
                    MapsKt.linkedMapOf(
                        new Pair<>(R.id.email_adr, R.id.phone_num),
                        new Pair<>(R.id.phone_num, R.id.msg)
                    );
                this.secondaryFocusMap = focusMap7;
                LinkedHashMap focusMap8 = new LinkedHashMap();
                this.tertiaryFocusMap = focusMap8;
                LinkedHashMap focusMap9 = new LinkedHashMap();
                this.quaternaryFocusMap = focusMap9;
                return;
            default:
                // Walks the six inputs downward from the sixth to the first, and then on to the
                // custom radio option.
                focusMap =
                    MapsKt.linkedMapOf(
                        new Pair<>(
                            R.id.input_6_email_after_call_num,
                            R.id.input5_start_delay
                        ),
                        new Pair<>(
                            R.id.input5_start_delay,
                            R.id.input4_floor_granted_duration
                        ),
                        new Pair<>(
                            R.id.input4_floor_granted_duration,
                            R.id.input3_delay_between_calls
                        ),
                        new Pair<>(
                            R.id.input3_delay_between_calls,
                            R.id.input2_floor_idle_duration
                        ),
                        new Pair<>(
                            R.id.input2_floor_idle_duration,
                            R.id.input1_voice_bursts_per_call
                        ),
                        new Pair<>(
                            R.id.input1_voice_bursts_per_call,
                            R.id.auto_call_radio_custom
                        )
                    );
                this.primaryFocusMap = focusMap;
                // The reverse walk goes from the first input up to the sixth, then past the switch
                // to the start/stop button, so this table has seven entries against the first
                // table's six.
                LinkedHashMap focusMap10 =
                    MapsKt.linkedMapOf(
                        new Pair<>(
                            R.id.input1_voice_bursts_per_call,
                            R.id.input2_floor_idle_duration
                        ),
                        new Pair<>(
                            R.id.input2_floor_idle_duration,
                            R.id.input3_delay_between_calls
                        ),
                        new Pair<>(
                            R.id.input3_delay_between_calls,
                            R.id.input4_floor_granted_duration
                        ),
                        new Pair<>(
                            R.id.input4_floor_granted_duration,
                            R.id.input5_start_delay
                        ),
                        new Pair<>(
                            R.id.input5_start_delay,
                            R.id.input_6_email_after_call_num
                        ),
                        new Pair<>(
                            R.id.input_6_email_after_call_num,
                            R.id.switcharoo
                        ),
                        new Pair<>(R.id.switcharoo, R.id.act_start_stop_button)
                    );
                this.secondaryFocusMap = focusMap10;
                LinkedHashMap focusMap11 = new LinkedHashMap();
                this.tertiaryFocusMap = focusMap11;
                LinkedHashMap focusMap12 = new LinkedHashMap();
                this.quaternaryFocusMap = focusMap12;
                return;
        }
    }
}
