package usecase

import android.content.Context
import app.state.CheckPermissionsWithRescan
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import kotlinx.coroutines.CoroutineScope

/**
 * What the main activity runs once the core is registered: the permissions of the provisioned
 * scope are checked again, with a rescan.
 */
class PostRegistrationUseCase(private val context: Context) {
    fun execute(scope: CoroutineScope) {
        PermissionStateEnum.connectedToServer = true
        PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(context, PermissionScopeEnum.PROVISIONED, 4), scope)
    }
}
