package flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * The app's LiveData-to-flow adapter: the library's asFlow, which emits the live data's values
 * while collected.
 */
fun <T> FlowAdapter(liveData: LiveData<T>): Flow<T> = liveData.asFlow()
