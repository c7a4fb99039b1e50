/*
 * Compares old and new group-member lists position by position. g matches members whose member.id
 * values are equal, and f compares the fields of each matched pair's member entry. A and B return
 * the new and old sizes.
 */
package app.diff;

import app.call.GroupMember;
import app.state.CoreStateAccessor;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;

/**
 * Diff callback used for comparing Group Member lists.
 */
public final class GroupMemberDiffCallback extends com.bumptech.glide.e_2 {

    public final ArrayList oldMembers;
    public final ArrayList newMembers;
    public final CoreStateAccessor helper;

    /**
     * Only oldList goes through a_2.k. newList and cuc are stored as given, so a null cuc only
     * surfaces later, when getClass is called on it in f.
     */
    public GroupMemberDiffCallback(ArrayList oldList, ArrayList newList, CoreStateAccessor cuc) {
        super();
        a_2.k("oldList", oldList);
        this.oldMembers = oldList;
        this.newMembers = newList;
        this.helper = cuc;
    }

    @Override
    public int A() {
        return newMembers.size();
    }

    @Override
    public int B() {
        return oldMembers.size();
    }

    @Override
    public boolean g(int oldItemPosition, int newItemPosition) {
        // Only member.id decides identity; no other field of the entries is read here.
        return (((GroupMember) oldMembers.get(oldItemPosition)).member.id) ==
                (((GroupMember) newMembers.get(newItemPosition)).member.id);
    }

    @Override
    public boolean f(int oldItemPosition, int newItemPosition) {
        final GroupMember oldMember = (GroupMember) oldMembers.get(oldItemPosition);
        final GroupMember newMember = (GroupMember) newMembers.get(newItemPosition);

        final var cucInstance = helper;
        cucInstance.getClass();
        var entry1 = oldMember.member;
        a_2.k("entry", entry1);
        var entry2 = newMember.member;
        a_2.k("other", entry2);

        // All thirteen comparisons must hold, and the && chain stops at the first difference.
        // userId, canInitiate, isReceiver, talkerPrioirty, listenOnly and presence use ==.
        boolean same = (a_2.d(entry1.username, entry2.username)) &&
                (entry1.userId == entry2.userId) &&
                (a_2.d(entry1.firstName, entry2.firstName)) &&
                (a_2.d(entry1.lastName, entry2.lastName)) &&
                (a_2.d(entry1.customer,  entry2.customer)) &&
                (a_2.d(entry1.countryCode, entry2.countryCode)) &&
                (a_2.d(entry1.phoneNumber, entry2.phoneNumber)) &&
                (a_2.d(entry1.customer, entry2.customer)) &&
                (entry1.canInitiate == entry2.canInitiate) &&
                (entry1.isReceiver == entry2.isReceiver) &&
                (entry1.talkerPrioirty == entry2.talkerPrioirty) &&
                (entry1.listenOnly == entry2.listenOnly) &&
                (entry1.presence == entry2.presence);
        return same;
    }
}
