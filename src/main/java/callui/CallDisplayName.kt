package callui

import android.content.Context
import app.calls.util.CallUtilsKt
import com.milalia.eptt.android.service.EmergencyCall

/** The name a call is shown under: its group, or the private or ad hoc call label. */
fun EmergencyCall.displayName(context: Context): String = CallUtilsKt.getCallLabel(this, context)
