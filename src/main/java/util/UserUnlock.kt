package util

import android.content.Context
import android.os.UserManager

/**
 * True once the device user has unlocked the device since boot, so that credential-protected
 * storage (and with it the crash reporter's files) can be used.
 */
fun isUserUnlocked2(context: Context): Boolean =
    (context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked
