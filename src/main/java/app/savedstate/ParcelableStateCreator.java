/*
 * Recreates saved view state from a Parcel, picking the result type by the kind fixed at
 * construction: 0 gives the shared empty AbsSavedState, 1 a ParcelableSparseArray, any other value
 * an ExtendableSavedState. Both createFromParcel overloads run the same switch, the one-argument
 * form with a null class loader. newArray makes an array of the type that matches the kind.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Chooses the branch in every method, so one creator only ever yields one state type.
     */
    public final int kind;

    public ParcelableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        Object state;
        switch(kind) {
            case 0:
                // The parcel must hold a null super state, because only the empty singleton is
                // returned; a non-null one throws IllegalStateException.
                Parcelable superState = parcel.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                state = AbsSavedState.EMPTY_STATE;
                break;
            case 1:
                state = new ParcelableSparseArray(parcel, loader);
                break;
            default:
                state = new ExtendableSavedState(parcel, loader);
                break;
        }
        return state;
    }

    @Override
    public final Object[] newArray(int length) {
        switch(kind) {
            case 0:
                return new AbsSavedState[length];
            case 1:
                return new ParcelableSparseArray[length];
            default:
                return new ExtendableSavedState[length];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object state;
        switch(kind) {
            case 0:
                // Same check as the loader overload, but the super state is read with a null class
                // loader.
                Parcelable superState = parcel.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                state = AbsSavedState.EMPTY_STATE;
                break;
            case 1:
                state = new ParcelableSparseArray(parcel, null);
                break;
            default:
                state = new ExtendableSavedState(parcel, null);
                break;
        }
        return state;
    }
}
