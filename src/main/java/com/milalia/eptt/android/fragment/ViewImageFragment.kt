/*
 * Shows a chat image full screen and lets the user save it to device storage or share it through
 * another app. The view model's full-screen image LiveData feeds displayImageInFullScreen, which
 * draws the Base64 text with Glide and keeps it in imageBase64. Save and share both decode that
 * stored text again and write a bitmap through MediaSaver, then report the result with short
 * messages. Both first ask for the storage permission; when the answer comes back, pendingSaveOp
 * and pendingShareItem decide which action processPermissionResult repeats or which denial message
 * it shows.
 */
package com.milalia.eptt.android.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alexvasilkov.gestures.views.GestureImageView
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.messaging.ImageUtil
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.jcommon.Debugger
import com.sonimtech.csmlib.R as CsmR
import app.injection.ChatServiceConnection
import app.databinding.GalleryBindingBase
import glide.GlideImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import media.MediaSaver
import app.state.PermissionResultState
import ui.WindowUtil
import app.groupchat.MessageViewModel
import app.viewstate.ViewImageViewState
import androidx.core.view.isVisible

class ViewImageFragment : BaseFragment(ViewImageViewState), View.OnClickListener {

    @Inject
    lateinit var eschatFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageUtil: ImageUtil

    /**
     * Bound in onViewCreated from the layout binding, so it must not be read before that step.
     */
    private lateinit var toolBarTitle: TextView
    private lateinit var imageView: GestureImageView
    private var isImmersiveMode: Boolean = false
    /**
     * Null until the first image arrives and again after onDestroyView; while null, save reports a
     * failure and share does nothing.
     */
    private var imageBase64: String? = null
    private lateinit var viewImageBinding: GalleryBindingBase

    /**
     * Set to true by saveImage and to false by the share path, so it records which of the two last
     * asked for permission.
     */
    private var pendingSaveOp = false
    /**
     * The share menu item that was last chosen, kept so a granted permission can replay that
     * selection through onOptionsItemSelected.
     */
    private var pendingShareItem: MenuItem? = null

    /**
     * Built by the injected factory, so eschatFactory must be injected before this delegate is
     * first read.
     */
    private val viewMessVm: MessageViewModel by viewModels { eschatFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(isFragmentActive())
        with(viewImageBinding) {
            toolBarTitle = this.titleView
            this@ViewImageFragment.imageView = this.imageView
            imageView.setOnClickListener(this@ViewImageFragment)
        }

        // When orientation is not fixed, the binding's toolbar becomes the activity's action bar
        // with an up arrow that goes back; otherwise the whole app bar is hidden.
        if (!orientationManager.isFixed) {
            with(activity as AppCompatActivity) {
                setSupportActionBar(viewImageBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                toolBarTitle.text = this@ViewImageFragment.getString(R.string.view_image)
            }
            viewImageBinding.titleView.text = getString(R.string.view_image)
            viewImageBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        } else {
            viewImageBinding.appBarLayout.visibility = View.GONE
        }

        // Set up before the image observer below, so permission answers are handled while this
        // view is shown.
        collectPermissionResults()

        messageViewModel.getLiveFullScreenImage().observe(viewLifecycleOwner) { image ->
            displayImageInFullScreen(image)
        }
    }

    /**
     * Turns the stored Base64 text back into a bitmap and passes it to imageUtil.resizeImage.
     * Returns null without decoding when no image is stored; a failed bitmap decode is logged and
     * resizeImage receives null.
     */
    private fun decodeImageBitmap(): Bitmap? {
        return imageBase64?.let {
            val decoded = Base64.decode(it, Base64.URL_SAFE)
            var bitmap: Bitmap? = null
            try {
                val options = BitmapFactory.Options()
                // False is the normal mode, in which the full pixels are decoded and not just the
                // image size.
                options.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size, options)
            } catch (e: Exception) {
                Debugger.e("IU", "loadBitmap Error loading bitmap image", e)
            }
            imageUtil.resizeImage(bitmap)
        }
    }
    /**
     * Marks save as the pending action before the permission check, so a later grant can call this
     * method again.
     */
    private fun saveImage() {
        pendingSaveOp = true
        if (requestContextualPermission(this, PermissionIdEnum.WRITE_EXTERNAL_STORAGE)) {
            showMessage(length = 0, message = getString(R.string.save_image_progress))

            // The decode and the write run in a coroutine tied to the fragment's lifecycle, so the
            // work is tied to the fragment and not to its view.
            lifecycleScope.launch {
                val bitmap = decodeImageBitmap()
                // Success means MediaSaver returned a URI; a null bitmap from decoding counts as
                // failure through the elvis branch.
                val success = bitmap?.let {
                    try {
                        val uri = MediaSaver.saveBitmap(
                            requireContext(),
                            it,
                            showSuccessOrFailToast
                        )
                        uri != null
                    } catch (e: Exception) {
                        saveImageFailed()

                        // Leaves the coroutine early because saveImageFailed has already shown the
                        // failure message, so the check below does not show it a second time.
                        return@launch
                    }
                } ?: false // failed if decoding problems

                if (!success) {
                    showSuccessOrFailToast(false)
                }
            }
        } else {
            Debugger.w(TAG, "saveImage write storage perm is needed")
        }
    }

    // Save image operation success or failure callback.
    private val showSuccessOrFailToast: (Boolean) -> Unit = { success: Boolean ->
        if (success) {
            Debugger.i(TAG, "save image operation succeeded")
            showMessage(
                length = 0,
                message = getString(R.string.save_image_sucess)
            )
        } else saveImageFailed()
    }

    // Save image operation failed callback.
    private fun saveImageFailed() {
        Debugger.i(TAG, "save image operation failed")
        showMessage(
            length = 0,
            message = getString(R.string.save_image_failure)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared only when the toolbar is the action bar, so the image menu replaces
        // earlier items there; in fixed orientation it is added to what is already in the menu.
        if (!orientationManager.isFixed) menu.clear()
        inflater.inflate(R.menu.menu_view_image, menu)
    }

    /**
     * Callback for click events.
     *
     */
    override fun onClick(view: View) {
        // Only a view with the immersive-mode id does anything here; each click flips between
        // hiding and showing both the toolbar and the system bars.
        when (view.id) {
            R.id.imvImmersiveMode -> {
                if (!isImmersiveMode) {
                    viewImageBinding.toolbar.isVisible = false
                    activity?.run { WindowUtil.setSystemBarsVisible(window, false) }
                    isImmersiveMode = true
                } else {
                    viewImageBinding.toolbar.isVisible = true
                    activity?.run { WindowUtil.setSystemBarsVisible(window, true) }
                    isImmersiveMode = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here and used by onViewCreated, so this must run first, as the
        // fragment lifecycle ensures.
        viewImageBinding = GalleryBindingBase.inflate(inflater, container, false)
        return viewImageBinding.root
    }

    override fun processPermissionResult(event: PermissionResultState) {
        Debugger.w(TAG, "processPermissionResult=$event pendingOp=$pendingSaveOp allowed=${event.data.allowed}")
        // Answers for every other permission are ignored.
        when (event.data.permissionId) {
            PermissionIdEnum.WRITE_EXTERNAL_STORAGE -> {
                // A grant repeats the action that asked for the permission, and a denial shows
                // that action's own message.
                if (pendingSaveOp) {
                    if (event.data.allowed) saveImage()
                    else showMessage(
                        length = 0,
                        message = getString(R.string.save_image_perm)
                    )
                } else {
                    // Replays the stored share item, which runs the share path from the start and
                    // asks for the permission again.
                    if (event.data.allowed) pendingShareItem?.let { onOptionsItemSelected(it) }
                    else showMessage(
                        length = 0,
                        message = getString(R.string.share_image_perm)
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Callback for menu events.
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.save_image -> saveImage()

            // Share saves the image to storage first and then shares the saved URI, so it needs
            // the same write permission as save.
            R.id.share_image -> {
                pendingSaveOp = false
                pendingShareItem = item
                if (requestContextualPermission(this, PermissionIdEnum.WRITE_EXTERNAL_STORAGE)) {
                    // When no image is stored this branch is skipped and the user sees no message.
                    decodeImageBitmap()?.let {
                        showMessage(
                            length = 0,
                            message = getString(R.string.share_image_progress)
                        )
                        val uri = MediaSaver.saveBitmap(
                            requireContext(),
                            it,
                            showSuccessOrFailToast
                        )
                        if (uri != null) {
                            // The server name is taken from the chat service's file logger only if
                            // the service is bound and both service and logger exist; otherwise
                            // the not-available text is used. For a user named alice with no
                            // connection the subject ends with " from alice@" followed by that
                            // text.
                            run {
                                val connected = ChatServiceConnection.bound
                                val service = ChatServiceConnection.serviceCore?.service
                                val logger = service?.coreManager?.fileLogger
                                val serverUrl = if (connected && service != null && logger != null) {
                                    logger.enterpriseServerName
                                } else null

                                val myService = serverUrl ?: getString(R.string.na)
                                val myName = viewMessVm.commonUseCase.getConfiguration()?.username
                                    ?: getString(R.string.na)

                                val intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    type = "image/png"
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                    // Lets the app that receives the share read the saved image
                                    // URI.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        getString(R.string.share_image_subject).format(getString(CsmR.string.app_name)) + " from $myName@$myService"
                                    )
                                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_image_msg).format(getString(CsmR.string.app_name)))
                                }

                                try {
                                    // Verify that the intent will resolve to an activity
                                    intent.let {
                                        // Checks that some app can take the send intent before the
                                        // chooser opens; if none can, only a log line is written.
                                        if (it.resolveActivity(requireContext().packageManager) != null) {
                                            startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
                                        } else {
                                            Debugger.w(TAG, "Fail buildShareImageIntent: no app")
                                        }
                                    }
                                } catch (e: Exception) {
                                    Debugger.w(TAG, "Fail buildShareImageIntent: $e")
                                }
                            }
                        } else {
                            showMessage(
                                length = 0,
                                message = getString(R.string.share_image_failure)
                            )
                        }
                    }
                } else {
                    Debugger.w(TAG, "shareImage write storage perm is needed")
                }
            }
        }
        // Returns false for every item, including the two it handles, so normal menu handling
        // carries on after this.
        return false
    }

    /**
     * Used to display full screen image.
     *
     * @param base64Image image to display
     */
    private fun displayImageInFullScreen(base64Image: String) {
        Debugger.i(TAG, "displayImageInFullScreen the image and displaying to user")
        // The old bitmap is cleared first so the earlier image is not shown while Glide loads the
        // new one; without a context only a warning is logged.
        context?.let { ctx ->
            imageView.setImageBitmap(null)
            GlideImageLoader.loadBase64ImageDefault(imageView, base64Image, ctx)
        } ?: Debugger.w(TAG, "displayImageInFullScreen null context")
        // Stored even when no context was present, so save and share still work on the latest
        // image.
        this.imageBase64 = base64Image
    }

    override fun onDestroyView() {
        Debugger.w(TAG, "onDestroyView called in $this")
        // Clearing the stored image means a new view shows nothing to save or share until the
        // observer sends a new image.
        imageBase64 = null
        removeObservers()
        messageViewModel
            .getLiveFullScreenImage()
            .removeObserver { viewLifecycleOwner }
        viewImageBinding.unbind()
        super.onDestroyView()
    }

    companion object {

        private const val TAG = "VIMF"
    }
}
