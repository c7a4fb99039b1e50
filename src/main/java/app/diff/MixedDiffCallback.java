/*
 * One comparer for two kinds of list, chosen by the kind passed to the constructor. Kind 0 means
 * both lists hold Participant objects; any other value means they hold RecordedTalkBurst objects.
 * Every method switches on kind, so list contents that don't match the kind make the casts throw
 * ClassCastException. A and B return the new and old sizes in both cases, while g and f differ in
 * how identity and content are decided.
 */
package app.diff;

import app.state.CoreStateAccessor;

import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;
import com.google.gson.internal.bind.a_2;

import java.util.Arrays;
import java.util.List;

public final class MixedDiffCallback extends com.bumptech.glide.e_2 {

    public final List oldList;
    public final List newList;
    public final CoreStateAccessor helper;

    /**
     * Fixed at construction. 0 selects Participant handling, and any other value selects
     * RecordedTalkBurst handling.
     */
    public final int kind;

    public MixedDiffCallback(List list1, List list2, CoreStateAccessor cucu, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 0: {
                a_2.k("oldList", list1);
                a_2.k("newList", list2);
                a_2.k("cuc", cucu);
                oldList = list1;
                newList = list2;
                helper = cucu;
                break;
            }
            default: {
                a_2.k("oldList", list1);
                a_2.k("newList", list2);
                a_2.k("cuc", cucu);
                oldList = list1;
                newList = list2;
                helper = cucu;
            }
        }
    }

    @Override
    public int A() {
        switch (kind) {
            case 0: {
                return newList.size();
            }
            default: {
                return newList.size();
            }
        }
    }

    @Override
    public int B() {
        switch (kind) {
            case 0: {
                return oldList.size();
            }
            default: {
                return oldList.size();
            }
        }
    }

    @Override
    public boolean g(int oldItemPosition, int newItemPosition) {
        switch (kind) {
            case 0: {
                // Participants are identified by their index field alone.
                return ((Participant) oldList.get(oldItemPosition)).index == ((Participant) newList.get(newItemPosition)).index;
            }
            default: {
                final RecordedTalkBurst oldBurst = ((RecordedTalkBurst) oldList.get(oldItemPosition));
                final RecordedTalkBurst newBurst = ((RecordedTalkBurst) newList.get(newItemPosition));

                // A talk burst is the same item only when both uuid and index match. For example,
                // two bursts sharing a uuid but with index 3 and 4 are distinct items.
                return a_2.d(oldBurst.uuid, newBurst.uuid) && oldBurst.index == newBurst.index;
            }
        }
    }

    @Override
    public boolean f(int oldItemPosition, int newItemPosition) {
        boolean same;
        switch (kind) {
            case 0: {
                final Participant oldPart = (Participant) oldList.get(oldItemPosition);
                final Participant newPart = (Participant) newList.get(newItemPosition);

                final var cucInstance = helper;
                // getClass throws NullPointerException on a null helper, so a missing helper fails
                // before any comparison.
                cucInstance.getClass();
                a_2.k("entry", oldPart);
                a_2.k("other", newPart);

                // Eight fields must all match. index, userId, isEmergency, state and listenOnly
                // are compared with ==.
                same = a_2.d(oldPart.name, newPart.name) &&
                        (oldPart.index == newPart.index) &&
                        (oldPart.userId == newPart.userId) &&
                        (a_2.d(oldPart.firstName, newPart.firstName)) &&
                        (a_2.d(oldPart.lastName, newPart.lastName)) &&
                        (oldPart.isEmergency == newPart.isEmergency) &&
                        (oldPart.state == newPart.state) &&
                        (oldPart.listenOnly == newPart.listenOnly);
                        break;
            }
            default: {
                final RecordedTalkBurst oldBurst = (RecordedTalkBurst) oldList.get(oldItemPosition);
                final RecordedTalkBurst newBurst = (RecordedTalkBurst) newList.get(newItemPosition);

                final var cucInstance = helper;
                cucInstance.getClass();
                a_2.k("entry", oldBurst);
                a_2.k("other", newBurst);

                // First pass compares the sender, frame count, timestamp, flags, uuid and ts
                // fields.
                same = a_2.d(oldBurst.username, newBurst.username) &&
                        oldBurst.userId == newBurst.userId &&
                        a_2.d(oldBurst.firstName, newBurst.firstName) &&
                        a_2.d(oldBurst.lastName, newBurst.lastName) &&
                        oldBurst.totalFrames == newBurst.totalFrames &&
                        a_2.d(oldBurst.timestamp, newBurst.timestamp) &&
                        oldBurst.isOriginator == newBurst.isOriginator &&
                        oldBurst.error == newBurst.error &&
                        a_2.d(oldBurst.uuid, newBurst.uuid) &&
                        oldBurst.ts == newBurst.ts;
                // Runs only when the first pass matched. key and nonce are compared element by
                // element through Arrays.equals, which also counts two null arrays as equal,
                // rather than by reference.
                if (same) {
                    same = (oldBurst.globalSequenceStart == newBurst.globalSequenceStart) &&
                       (Arrays.equals(oldBurst.key, newBurst.key)) &&
                               (Arrays.equals(oldBurst.nonce, newBurst.nonce)) &&
                               (oldBurst.index == newBurst.index) &&
                               (oldBurst.callFrameStart == newBurst.callFrameStart);
                }
            }
        }
        // Holds the result of whichever branch ran; both branches assign it.
        return same;
    }
}
