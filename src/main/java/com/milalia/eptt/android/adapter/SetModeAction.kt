/*
 * Stores in a shared ObjectRef the audio path list that matches the widget's current mode. The
 * caller reads the chosen list from the ref after invoking this.
 */
package com.milalia.eptt.android.adapter

import com.milalia.eptt.android.domain.audiopath.AudioPath
import com.milalia.eptt.android.domain.audiopath.AudioPathList
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class SetModeAction(private val listRef: Ref.ObjectRef<CopyOnWriteArrayList<AudioPath>>) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as AudioPathWidgetFragment
        // AVAILABLE picks the available paths, and any other mode picks the active paths. A
        // missing view model value gives a new empty list instead of null.
        listRef.element = when (frag.currentMode) {
            AudioPathList.Type.AVAILABLE -> {
                frag.audioPathViewModel.activePathsData.value?.availablePaths
                    ?: CopyOnWriteArrayList()
            }
            else -> (
                frag.audioPathViewModel.activePathsData.value?.activePaths ?:
                    CopyOnWriteArrayList()
                )
        }
    }
}
