/*
 * Shows a bottom-sheet dialog with a grid of device images. The user can select images, take a new
 * photo or open an external gallery picker, and the selected Uris go back to an
 * ImagePickerListener. The listener is set in two places. onAttach takes the host activity, then
 * onCreateView replaces it with the parent fragment when that implements the interface.
 * onViewCreated builds the adapter and grid, binds the buttons and starts listening for permission
 * results. A camera tile tapped without camera permission sets pendingCameraCapture, and the first
 * granted result that arrives later starts the capture. Every change to the selection goes through
 * selectionCountChanged, which updates the buttons and can return the images at once.
 */
package com.milalia.eptt.android.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.ClickedView
import com.milalia.eptt.android.adapter.ImageGalleryAdapter
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper
import com.milalia.eptt.android.di.base.ESChatBottomSheetFragment
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import app.state.PermissionResultState
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.util.AutofitLayoutManager
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToastWhenStarted
import com.milalia.eptt.jcommon.Debugger
import app.databinding.MessageComposeBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as ImagePickerDialog
import imageloader.ImageLoaderCallbacks
import app.fragment.listeners.ImagePickerDialogShowListener
import app.fragment.listeners.ImagePickerListener
import app.fragment.listeners.ImagePickerResultCallback
import app.fragment.listeners.ImagePickerSlideCallback
import app.fragment.listeners.PickImageContract
import app.fragment.listeners.ReadUriPermissionContract
import imagequery.ImageQuery
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import media.getPhotoUri
import app.state.CheckPermission
import app.ui.tunable.PlatformFlags
import callback.ActionCallback

open class ImagePickerFragment : ESChatBottomSheetFragment(), ImageLoaderCallbacks, View.OnClickListener {

    /**
     * Passed to the adapter; because it is a constant true, the camera tile is always offered, as
     * is the gallery tile below.
     */
    private val showCameraTile = true

    private val showGalleryTile = true

    @JvmField val peekHeightRes = R.dimen.imagePickerPeekHeight

    /**
     * Dimension resource handed to AutofitLayoutManager as the column size, and only used when the
     * layout is not compact.
     */
    val columnSizeRes = R.dimen.imagePickerColumnSize

    val emptyStringRes = R.string.imagePickerEmpty

    /** The empty gallery's text (emptyStringRes), read once the fragment is attached. */
    @JvmField var emptyMessage: String? = null

    /** The device's tunables, as the image loader caps the gallery by them. */
    val flags: PlatformFlags
        get() = uiTunables

    /** The device's tunables, as the camera result handling reads its traits. */
    val deviceTraits: PlatformFlags
        get() = uiTunables

    /**
     * Assigned from the binding in onViewCreated; reading it or the two views below earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnCancelSelection: ImageButton

    lateinit var btnSelectionDone: ImageButton

    lateinit var selectedImagesCount: TextView

    /**
     * Assigned only in setUpImagesAdapter, and only when a context is present at that point.
     */
    lateinit var imagesAdapter: ImageGalleryAdapter

    /**
     * Set when a camera capture waits for the camera permission.
     */
    @JvmField var pendingCameraCapture = false

    /**
     * Injected before use; flags and deviceTraits both return this same instance.
     */
    @Inject
    lateinit var uiTunables: PlatformFlags

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    /**
     *  Binding for the image picker
     */
    lateinit var imagePickerBinding: MessageComposeBaseBinding

    /**
     *  The listener (MessageComposeFragment) that will respond to picked images
     */
    @JvmField var imagePickerListener: ImagePickerListener? = null

    /**
     * Behavior of the bottom sheet
     */
    @JvmField internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null


    /**
     * Kept as a field so launchGallery can build its test intent from the same contract the
     * gallery launcher uses.
     */
    private val pickImageContract = PickImageContract()


    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as registerForActivityResult requires. The result
     * callback gets 0 here and 1 for the camera, which keeps the two launchers apart.
     */
    private val galleryLauncher = registerForActivityResult(
        pickImageContract,
        ImagePickerResultCallback(this@ImagePickerFragment, 0)
    )

    /**
     * Launcher that opens the camera with the photo Uri
     */
    private val cameraLauncher = registerForActivityResult(
        ReadUriPermissionContract(),
        ImagePickerResultCallback(this@ImagePickerFragment, 1)
    )

    /**
     * Image Uri that will hold the location of the saved photo
     */
    @JvmField var photoUri: Uri? = null

    /**
     * Callback for the bottom sheet behavior.
     */
    val _bottomSheetCallback by lazy { ImagePickerSlideCallback(this) }

    /** The same callback as a Lazy, as the dialog's show listener registers it on the sheet. */
    @JvmField val bottomSheetCallback: Lazy<ImagePickerSlideCallback> = lazy { _bottomSheetCallback }

    /**
     * Runs each time the fragment resumes, so the camera permission is checked again after the
     * user returns from settings or another app.
     */
    override fun onResume() {
        super.onResume()
        if (requestPermission(PermissionIdEnum.CAMERA)) {
            // The loader is started only when requestPermission reports camera access as already
            // allowed.
            e_2.imageLoaders(this)
                .initLoader(this)
        } else {
            // Here requestPermission has already queued a contextual request. Dropping the flag
            // means a grant caused by this resume check does not also launch the camera.
            pendingCameraCapture = false
        }
    }

    /**
     * Initializes the views.
     *
     * @param view               The View returned by
     *                           [.onCreateView].
     * @param savedInstanceState The previously saved state.
     * @see .onCreateView
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen for granted permissions while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and stops when it
            // falls below that, so results are handled only while the picker is visible.
            PermissionStateEnum.listenerEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterIsInstance<PermissionResultState>()
                .collect {
                    // Any granted permission result resumes a waiting capture, whatever its id. The
                    // flag is cleared before capturing so a second event cannot launch the camera
                    // twice.
                    if (pendingCameraCapture && it.data.allowed) {
                        pendingCameraCapture = false
                        captureImage()
                    }
                }
        }

        // Order matters: selectionCountChanged below reads imagesAdapter, and both it and
        // setClickListenersEnabled touch the buttons, so the adapter and the views must be
        // assigned first.
        setUpImagesAdapter()
        btnCancelSelection = imagePickerBinding.btnCancelSelection
        btnSelectionDone = imagePickerBinding.btnSelectionDone
        selectedImagesCount = imagePickerBinding.txtSelectedImagesCount
        setUpImagesRv()
        setClickListenersEnabled(true)
        // Brings the label and buttons into line with the adapter's selection; a count of 0 leaves
        // both buttons disabled at alpha 0.2.
        selectionCountChanged(imagesAdapter.selectedPositions.size)
    }

    /**
     * Creates the dialog and sets its show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below assumes the base class returns a BottomSheetDialog; any other Dialog type
        // would throw ClassCastException.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)


        // Set listener to the dialog.
        bottomSheetDialog.setOnShowListener(
            ImagePickerDialogShowListener(
                bottomSheetDialog as ImagePickerDialog,
                this
            )
        )
        return bottomSheetDialog
    }

    /**
     * Set up the adapter for the images.
     */
    private fun setUpImagesAdapter() {
        val context = context
        if (context != null) {
            imagesAdapter = ImageGalleryAdapter(
                context = context,
                showCameraTile = showCameraTile,
                showGalleryTile = showGalleryTile,
                imageLongClickListener =
                { clickedView ->
                    when (clickedView) {
                        is ClickedView.Camera -> {

                            // Captures at once if the permission is granted. Otherwise
                            // requestPermission has queued the request and the flag makes the
                            // permission collector in onViewCreated run captureImage after a
                            // grant.
                            if (requestPermission(PermissionIdEnum.CAMERA)) {
                                captureImage()

                            } else {
                                pendingCameraCapture = true
                            }
                        }

                        is ClickedView.Gallery -> {
                            // The gallery tile does not need a permission check here; it hands off
                            // to the external picker.
                            launchGallery()
                        }
                    }
                },
                selectionCountListener = { imageCount ->
                    selectionCountChanged(imageCount)
                },
                maxLevelMessage = {
                    dialogFactory.showYesDialog(
                        getString(R.string.max_image_title),
                        getString(R.string.max_image_message),
                        getString(R.string.ok),
                        ActionCallback {

                        },
                        "TAG_MAX_IMAGE_SIZE"
                    )
                }
            )
        } else {
            // With no context the adapter stays unassigned and only a warning is logged.
            Debugger.w(TAG, "setUpImagesAdapter cxt is null")
        }
    }

    /**
     * Opens the camera to capture a new image.
     */
    fun captureImage() {
        val context = context
        // Returns silently when detached. The first check compares against false, so a null
        // packageManager gives null, is not false, and moves on to the second check.
        if(context == null) return
        // Only continue if the device has a camera
        if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == false) {
            Debugger.w(TAG, "Fail captureImage: device does not support camera")
            activity?.let {
                showToastWhenStarted(
                    it,
                    getString(R.string.error_no_camera),
                    Toast.LENGTH_SHORT
                )
            }
            return
        } else if (!PlatformTunablesHelper.hasCamera(context)) {
            Debugger.w(TAG, "Fail captureImage: device does not support hasCamera")
            activity?.let {
                showToastWhenStarted(
                    it,
                    getString(R.string.error_no_camera),
                    Toast.LENGTH_SHORT
                )
            }
            return
        }

        // A failure from getPhotoUri ends the capture with only a log line and no toast. On
        // success the Uri is kept in the public photoUri field.
        try {
            photoUri = context.getPhotoUri()
            Debugger.i(
                TAG,
                "captureImage: success creating a photo uri $photoUri"
            )
        } catch (ex: Exception) {
            Debugger.w(TAG, "Fail captureImage getPhotoUri $ex")
            return
        }

        // Copied to a local because photoUri is a mutable property, which Kotlin cannot smart-cast
        // after the null check.
        val uri = photoUri
        if (uri != null) {
            try {
                // Launches the camera with the photo Uri
                cameraLauncher.launch(uri)
            } catch (e: Exception) {
                Debugger.e(TAG, "captureImage exception=${e.message}")
            }
        } else {
            Debugger.w(TAG, "null photo Uri")
        }
    }

    private fun launchGallery() {
        val cxt = context
        if (cxt != null) {
            val intent: Intent = pickImageContract.createIntent(cxt, "image/*")
            if (intent.resolveActivity(cxt.packageManager) != null) {
                try {
                    galleryLauncher.launch("image/*")
                } catch (e: Exception) {
                    Debugger.e(TAG, "launchGallery exception=${e.message}")
                }
            } else {
                // No app resolves the intent, so the user gets a toast when the activity is
                // started. With no context the whole method does nothing.
                Debugger.w(TAG, "Fail launchGallery")
                val activity = activity
                activity?.let {
                    showToastWhenStarted(
                        it,
                        getString(com.renvetro.eptt.android.R.string.error_no_gallery),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }

    }

    private fun setUpImagesRv() {
        val context = context
        if (context != null) {
            // Compact layouts get a one-column GridLayoutManager; other layouts size their columns
            // from columnSizeRes.
            val compactLayout = uiTunables.hasCompactLayout

            // Compact screens use a single column grid
            val layoutManager = if (compactLayout) {
                GridLayoutManager(
                    context,
                    1
                )
            } else {
                AutofitLayoutManager(
                    context,
                    columnSizeRes
                )
            }

            val imagesRv = imagePickerBinding.messageList
            imagesRv.layoutManager = layoutManager
            imagesRv.adapter = imagesAdapter
            // Puts focus on the grid so key navigation starts in the images.
            imagesRv.requestFocus()
        } else {
            Debugger.i(TAG, "setUpImagesRv skip cxt is null")
        }
    }

    /**
     * Sends back the image uris selected and closes this fragment.
     */
    fun returnSelectedImages() {
        // Send selected images back to the MessageComposeFragment

        imagePickerListener?.let {
            // Selected positions are mapped to Uris through getOrNull, so a position outside
            // imageUris is skipped. For example, selection {0, 5} over 3 Uris sends a list with
            // one Uri.
            val selectedPositions = imagesAdapter.selectedPositions
            val cnt = ArrayList<Uri>(selectedPositions.size)

            selectedPositions.forEach { position ->
                val item = imagesAdapter.imageUris.getOrNull(position)
                if (item == null) return@forEach
                cnt.add(item)
            }
            (it as MessageComposeFragment).onImagesSelected(cnt)
        }
        // Dismisses even when no listener is set, so the picker closes either way.
        dismissImagePicker()
        Debugger.i(TAG, "dismissImagePicker selectedImagesSize=${imagesAdapter.selectedPositions.size}")
    }

    private fun dismissImagePicker() {
        dismiss()
    }

    /**
     * onAttach runs before onCreateView, so a parent fragment that implements the interface later
     * replaces the activity set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so that onCameraPermissionDenied has the text without needing a context later.
        emptyMessage = context.getString(emptyStringRes)
        if (context is ImagePickerListener) {
            Debugger.i(TAG, "attaching image selection and camera listeners")
            imagePickerListener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters both launchers once the fragment is destroyed, so no result is delivered to
        // it after that.
        cameraLauncher.unregister()
        galleryLauncher.unregister()
    }

    override fun onClick(view: View) {
        when {
            view.id == R.id.btnCancelSelection -> {
                imagesAdapter.apply {
                    // Replaces the selection with an empty set and redraws every item. Passing 0
                    // then disables both buttons without returning any images.
                    selectedPositions = HashSet()
                    notifyDataSetChanged()
                    this@ImagePickerFragment.selectionCountChanged(0)
                }
            }

            view.id == R.id.btnSelectionDone -> {
                returnSelectedImages()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        imagePickerBinding = MessageComposeBaseBinding.inflate(
            inflater,
            container,
            false
        )

        val parent = parentFragment
        // Overrides a listener set in onAttach, so a parent fragment listener takes precedence
        // over the host activity.
        if (parent is ImagePickerListener) {
            // Use the parent fragment as listener when it implements it
            this.imagePickerListener = parent
        }


        return imagePickerBinding.root
    }


    override fun onDestroyView() {
        Debugger.i(TAG, "onDestroyView :: called for image attachment")

        // Release view binding during destroy
        setClickListenersEnabled(false)
        imagePickerBinding.unbind()
        // Closes any context or options menu still open on the host activity.
        activity?.apply {
            this.closeContextMenu()
            this.closeOptionsMenu()
        }
        super.onDestroyView()
    }

    /**
     * Builds a query over external storage images that reads only _ID and SIZE; requireContext
     * throws IllegalStateException when the fragment is detached.
     */
    fun createImageQuery(): ImageQuery {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ImageQuery(
            requireContext(),
            uri,
            arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.SIZE)
        )
    }

    /**
     * Set the listeners on click to given option.
     */
    private fun setClickListenersEnabled(on: Boolean) {
        // Passing false clears each listener; true sets this fragment as the handler that onClick
        // dispatches on by view id.
        btnCancelSelection.setOnClickListener(if (on) this else null)
        btnSelectionDone.setOnClickListener(if (on) this else null)
    }

    /**
     * Returns true only when the permission is already allowed. Otherwise it queues a contextual
     * CheckPermission on the view lifecycle scope and returns false, and the outcome arrives later
     * through the permission event flow.
     */
    fun requestPermission(pie: PermissionIdEnum): Boolean {
        return when (val context = context) {
            null -> {
                // With no context, no request is queued and the caller sees false.
                Debugger.w(TAG, "skip requestPermission id=$pie context null")
                false
            }

            else -> {
                with(PermissionQueueUseCase.getPermissionItem(context, pie)) {
                    if (allowed) {
                        true
                    } else {
                        PermissionQueueUseCase.handleInput(
                            CheckPermission(
                                context,
                                PermissionScopeEnum.CONTEXTUAL,
                                pie
                            ), viewLifecycleOwner.lifecycleScope
                        )
                        false
                    }
                }
            }
        }

    }

    /**
     * The camera permission was refused while no capture waited for it: the gallery can't load,
     * so the picker shows its empty state.
     */
    fun onCameraPermissionDenied() {
        Debugger.w(TAG, "onCameraPermissionDenied")
        // Hides the progress indicator and shows the empty-gallery text in its place.
        imagePickerBinding.loadingProgress.visibility = View.GONE
        imagePickerBinding.emptyText.text = emptyMessage
    }

    fun selectionCountChanged(imageCount: Int) {
        selectedImagesCount.text =
            resources.getString(R.string.images_selected, imageCount)

        // On compact layouts one selected image ends the picking: a count of 1 returns it at once,
        // while a count of 2 never does, since the count grows by one per selection.
        val singleImageSelected = imageCount == 1 && uiTunables.hasCompactLayout
        if (singleImageSelected) {
            // This dismisses the sheet, and the button updates below still run on the views
            // afterwards.
            returnSelectedImages()
        }

        // Enable cancel button and update alpha
        btnCancelSelection.isEnabled = imageCount > 0
        // Both buttons are enabled only when at least one image is selected, with full alpha when
        // enabled and 0.2 when not.
        btnCancelSelection.animate().alpha(if (btnCancelSelection.isEnabled) 1f else 0.2f)

        // Enable selection done button and update alpha
        btnSelectionDone.isEnabled = imageCount > 0
        btnSelectionDone.animate()
            .alpha(if (btnSelectionDone.isEnabled) 1f else 0.2f)
    }

    companion object {
        /**
         * Log tag passed to every Debugger call in this class.
         */
        private const val TAG = "IPF"

        /** The position of no picked image. */
        const val NO_SELECTION_INDEX = -1
    }
}
