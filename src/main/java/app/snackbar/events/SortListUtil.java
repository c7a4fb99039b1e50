/*
 * Keeps a user-ordered list of channel ids in step with the channel list: removeDeletedChannels
 * drops ids whose channels are gone, and insertNewItem places a new id beside one of its
 * neighbours in the sdk order, or at the end. Both change userSortedList in place and log under
 * USU.
 */
package app.snackbar.events;

import app.call.ChannelItem2;

import collections.CollectionUtils;

import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class SortListUtil {


    /**
     * Keeps only ids found among newList's entries, preserving their user order; e.g. [5, 3, 9]
     * with channels 3 and 5 becomes [5, 3] and logs 3 -> 2.
     */
    public static void removeDeletedChannels(List<Integer> userSortedList, ArrayList<ChannelItem2> newList) {
        int preSize = userSortedList.size();

        ArrayList<Integer> newIds = new ArrayList<>(CollectionUtils.sizeOrDefault(newList, 10));
        for (ChannelItem2 item : newList) {
            newIds.add(item.entry.id);
        }
        userSortedList.retainAll(newIds);

        Debugger.v("USU", "handleDeletedChannels newList size="  + newList.size() + " userSortList size " + preSize + " -> " + userSortedList.size());
    }

    /**
     * Inserts newChannelId before its sdk successor if that is in userSortedList, else after its
     * sdk predecessor, else at the end. With sdk order [4, 8, 2], new id 8 and user order [2, 4],
     * the successor 2 sits at index 0 and the result is [8, 2, 4]. No check is made for an id
     * already present.
     */
    public static void insertNewItem(LinkedList<Integer> newSortedList,
                   int newChannelId,
                   LinkedList<Integer> userSortedList) {

        try {
            int sdkItemIndex = newSortedList.indexOf(newChannelId);

            // neighbours of the new item in the sdk order, -1 where there is none
            int sdkPreviousIndex = sdkItemIndex - 1;
            int prevId = (sdkPreviousIndex > -1 && sdkPreviousIndex < newSortedList.size()) ?
                    newSortedList.get(sdkPreviousIndex) : -1;

            int sdkNextIndex = sdkItemIndex + 1;
            int sdkNextId = (sdkNextIndex > -1 && sdkNextIndex < newSortedList.size()) ?
                    newSortedList.get(sdkNextIndex) : -1;

            // -1 doubles as the no-neighbour marker, so a real channel id of -1 is treated as
            // absent.
            boolean sdkPreviousIndexIsValid = (prevId != -1) ;
            boolean sdkNextIndexIsValid = (sdkNextId != -1);


            Debugger.v("USU", "insertNewItem sdkItemIndex=" + sdkItemIndex
                    + " sdkPreviousIndexIsValid=" + sdkPreviousIndexIsValid + " sdkNextIndexIsValid=" + sdkNextIndexIsValid);

            // indexOf gives -1 when a neighbour is missing from the user list.
            int userSortPreviousIndex = userSortedList.indexOf(prevId);
            int userSortNextIndex = userSortedList.indexOf(sdkNextId);

            Debugger.v("USU", "insertNewItem userSortNextIndex=" + userSortNextIndex + " userSortPreviousIndex=" + userSortPreviousIndex);

            boolean requestComplete = false;

            if (sdkNextIndexIsValid) {
                Debugger.i("USU", "insertNewItem sdkNext case");

                if (userSortNextIndex != -1) {
                    Debugger.v("USU", "insertNewItem found sdkNext in user sort list userSortNextIndex=" + userSortNextIndex );
                    try {
                        userSortedList.add(userSortNextIndex, newChannelId);
                        requestComplete = true;

                    } catch (Exception e) {
                        Debugger.w("USU", "insertNewItem sdkNext e=" + e.getStackTrace());
                    }
                }
            }

            // Runs only when the successor path did not insert, e.g. the successor is missing from
            // the user list or the add threw.
            if (sdkPreviousIndexIsValid && !requestComplete) {
                Debugger.v("USU", "insertNewItem sdkPrev case");

                if (userSortPreviousIndex != -1) {
                    int newIndex = userSortPreviousIndex + 1;
                    Debugger.v("USU", "insertNewItem found sdkPrev in user sort list userSortPrevIndex=" + userSortPreviousIndex + " newIndex=" + newIndex);
                    try {
                        userSortedList.add(newIndex, newChannelId);
                        requestComplete = true;
                    } catch (Exception e) {
                        Debugger.w("USU", "insertNewItem sdkPrev e=" + e.getStackTrace());
                    }
                }

            }
            // Reached when no neighbour placement succeeded, so the new id goes last.
            if(!requestComplete)
            {
                try
                {
                    Debugger.v("USU", "insertNewItem worst case catch all. Append to end of list.");
                    userSortedList.add(newChannelId);
                } catch (Exception e) {
                    Debugger.w("USU", "insertNewItem worst case e=" + e.getStackTrace());
                }
            }

        } catch (Exception e) {
            Debugger.e("USU", "insertNewItem  e=" + e.getStackTrace());
        }
    }
}
