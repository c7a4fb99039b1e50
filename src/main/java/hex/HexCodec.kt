package hex

import com.google.crypto.tink.subtle.Hex

/**
 * Hex text to bytes, as stored keysets are kept in preferences (Tink's Hex, handed on to).
 */
object HexCodec {
    /** Two hex digits per byte; odd length or a non-hex digit fails with IllegalArgumentException. */
    @JvmStatic
    fun decode(hex: String): ByteArray = Hex.decode(hex)
}
