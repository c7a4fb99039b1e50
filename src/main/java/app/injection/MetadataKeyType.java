package app.injection;

import android.content.Context;

import com.renvetro.eptt.android.R;

/**
 * The label that a contact row tags its presence icon with: the words the contact info dialog
 * shows for the same presence state.
 */
public final class MetadataKeyType {

    /** States 0 to 8 have their own words; any other state reads "unknown". */
    public static String presenceLabel(Context context, int presence) {
        int resId;
        switch (presence) {
            case 0: resId = R.string.presence_unavailable; break;
            case 1: resId = R.string.presence_available; break;
            case 2: resId = R.string.presence_in_call; break;
            case 3: resId = R.string.presence_dnd; break;
            case 4: resId = R.string.presence_not_responding; break;
            case 5: resId = R.string.presence_silent; break;
            case 6: resId = R.string.presence_urgent_comm_only; break;
            case 7: resId = R.string.presence_circuit_call; break;
            case 8: resId = R.string.presence_signed_out; break;
            default: resId = R.string.presence_unknown; break;
        }
        return context.getString(resId);
    }
}
