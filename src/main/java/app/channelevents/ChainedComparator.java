/*
 * Builds one ordering from a list of comparators so that later comparators only break ties left by
 * earlier ones.
 */
package app.channelevents;

import com.milalia.eptt.android.service.EmergencyCall;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Applies the comparators in order; the first non-zero result wins
 */
public final class ChainedComparator implements Comparator {

    public final ArrayList comparators;

    public ChainedComparator(ArrayList comparators) {
        this.comparators = comparators;
    }

    @Override
    public final int compare(Object c1, Object c2) {
        EmergencyCall first = (EmergencyCall) c1;
        EmergencyCall second = (EmergencyCall) c2;
        // Works on an array snapshot of the list taken at the start of each comparison.
        Object[] comparatorArray = this.comparators.toArray();
        int count = comparatorArray.length;

        for (int j = 0; j < count; j++) {
            Object element = comparatorArray[j];
            Comparator comparator = (Comparator) element;

            // A deciding comparator is invoked twice, once to test and once to return, so it must
            // answer the same both times.
            if (comparator.compare(first, second) != 0) {
                return comparator.compare(first, second);
            }
        }

        // An empty list or all-tie results make the two calls equal.
        return 0;
    }
}
