package click

import android.view.View
import com.milalia.eptt.android.adapter.AudioPathListAdapter
import com.milalia.eptt.android.domain.audiopath.AudioPath

/**
 * Click on the remove icon of an audio path row (kind 4): the widget's audio path use case moves
 * the path from the active to the available paths.
 */
class ClickHandler(
    private val adapter: AudioPathListAdapter,
    val kind: Int,
    private val path: AudioPath,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.uiExecutor.execute { audioPathViewModel.audioPathUseCase.removePath(path) }
    }
}
