package binderutil

import android.os.IInterface
import android.os.Parcel

/**
 * Writes the values of the map proxies' binder transactions into their request parcels.
 */
object ParcelCodec {
    /** Writes the binder behind value, or a null binder when there is no value. */
    @JvmStatic
    fun writeInterface(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
