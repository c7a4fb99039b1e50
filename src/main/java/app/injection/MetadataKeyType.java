package app.injection;

import android.content.Context;

import com.renvetro.eptt.android.R;

/**
 * The label a contact row's presence icon carries as its tag: the name of the presence state
 * (codes 0 to 8, as the contact info dialog names them); any other code is "unknown".
 */
public final class MetadataKeyType {

    private static final int[] PRESENCE_LABELS = {
            R.string.presence_unavailable,
            R.string.presence_available,
            R.string.presence_in_call,
            R.string.presence_dnd,
            R.string.presence_not_responding,
            R.string.presence_silent,
            R.string.presence_urgent_comm_only,
            R.string.presence_circuit_call,
            R.string.presence_signed_out
    };

    public static String presenceLabel(Context context, int presence) {
        boolean known = presence >= 0 && presence < PRESENCE_LABELS.length;
        return context.getString(known ? PRESENCE_LABELS[presence] : R.string.presence_unknown);
    }
}
