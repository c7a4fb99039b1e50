/*
 * Binds audio paths to icon-and-name rows in a RecyclerView whose layout depends on the current
 * list type (mode). setMode fetches the list for a new type through uiExecutor and passes it to
 * setListData. setListData diffs that list against entries, swaps the contents and dispatches the
 * updates, and moveItem reorders rows through the same path. Row icons come from the shared
 * drawableMap, which initDrawables must fill before rows bind. Clicks go to AudioPathClickListener
 * and ClickHandler with the holder's adapter and a numeric code.
 */
package com.milalia.eptt.android.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import channellist.AudioPathClickListener
import click.ClickHandler
import app.databinding.ItemIconNameBinding as AudioPathListItemBinding
import app.diff.MixedListDiffCallback
import logging.Logger2

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.audiopath.AudioPath
import com.milalia.eptt.android.domain.audiopath.AudioPathList

import tracking.ChangeTracker
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import androidx.core.view.isVisible

/**
 * Uses a unifying design - although the list could be AVAILABLE or ACTIVE type, operation is mostly the same. This class
 * provides the data model implementation.
 */
class AudioPathListAdapter(
    private val editable: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows, replaced wholesale by setListData and read by position in onBindViewHolder.
     */
    val entries = CopyOnWriteArrayList<AudioPath>()
    val uiExecutor = ChangeTracker<AudioPathWidgetFragment>()

    /**
     * Starts as UNINITIALIZED, so the first setMode call with any other type loads that type's
     * list.
     */
    private var mode = AudioPathList.Type.UNINITIALIZED

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * Every row gets the same view type, the ordinal of the current mode, and onBindViewHolder
     * uses it to choose which extra icons show.
     */
    override fun getItemViewType(position: Int): Int {
        return mode.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = AudioPathListItemBinding.inflate(inflater, parent, false)

        return AudioPathListViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if the holder is not an AudioPathListViewHolder, and onCreateViewHolder
        // only creates that type.
        holder as AudioPathListViewHolder
        holder.selectedIndex = getItemViewType(position)

        val path = entries[position]
        Logger2.log(
            StringBuilder("bind ").append(path).append(' ')
                .append(path.device.isRemoveable && !path.device.available).append(", "),
            holder.selectedIndex,
            "APWA"
        )

        apply {
            // Inside this block this is the holder's adapter, so the row click listener below gets
            // the same adapter as the icon and text listeners.
            holder.audioPathAdapter.apply {
                val layout = holder.binding

                if (editable) {
                    layout.rootLayout.setOnClickListener(AudioPathClickListener(this, holder, 0))
                }

                layout.imageView2.apply {
                    // Being in use takes precedence over being available, so a device that is both
                    // gets inUseIcon. Icons are looked up by resource id, and an id missing from
                    // drawableMap yields null.
                    setImageDrawable(drawableMap[when {
                        path.device.inUse -> path.inUseIcon
                        path.device.available -> path.icon
                        else -> path.unavailableIcon
                    }])

                    setOnClickListener(AudioPathClickListener(holder.audioPathAdapter, holder, 1))
                }

                layout.textView.apply {
                    // The device name is added to the label only when it differs from Build.MODEL,
                    // so the phone's own device shows the label alone.
                    val name = if (path.device.name != Build.MODEL) {
                        context.getString(R.string.audio_path_name, context.getString(path.getLabelRes()), path.device.name)
                    } else {
                        context.getString(path.getLabelRes())
                    }
                    text = name

                    setOnClickListener(AudioPathClickListener(holder.audioPathAdapter, holder, 2))
                }

                // Only the ACTIVE list shows the remove icon, and only for a removeable device
                // that is not available; imageView1 shows when the list is not editable. AVAILABLE
                // hides both icons, and for any other mode their visibility is left as it was.
                if (holder.selectedIndex == AudioPathList.Type.ACTIVE.ordinal) {
                    layout.imageView3.apply {
                        if (path.device.isRemoveable && !path.device.available) {
                            setImageDrawable(drawableMap[R.drawable.ic_audiowidget_remove])
                            setOnClickListener(ClickHandler(holder.audioPathAdapter, 4, path))
                        }
                        this.isVisible = path.device.isRemoveable && !path.device.available
                    }
                    layout.imageView1.isVisible = !editable
                } else if (holder.selectedIndex == AudioPathList.Type.AVAILABLE.ordinal) {
                    layout.imageView3.isVisible = false
                    layout.imageView1.isVisible = false
                }
            }
        }
    }

    fun setListData(list: CopyOnWriteArrayList<AudioPath>, notifyChange: Boolean) {
        list.also { result ->
            entries.also {
                // The diff must be computed before entries changes, because the callback compares
                // the old contents with the new list.
                val diffResult = DiffUtil.calculateDiff(MixedListDiffCallback(it, result))
                it.removeAll(it)
                it.addAll(result)

                diffResult.dispatchUpdatesTo(this)
            }
            // With notifyChange set, a full refresh is posted through uiExecutor on top of the
            // dispatched diff.
            if (notifyChange) {
                uiExecutor.post {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns true if the list obtained for the new mode is empty.
     */
    fun setMode(mode: AudioPathList.Type): Boolean {
        var notify = false
        if (mode != this.mode) {
            this.mode = mode
            var data: CopyOnWriteArrayList<AudioPath>? = null
            // data is set only if this block runs before the check below; while data is null
            // nothing is loaded and the method returns false.
            uiExecutor.notify {
                data = audioPathList[mode]
            }
            // An empty list still replaces the old entries, so the previous type's rows disappear,
            // and it makes the method return true.
            data?.also {
                if (it.isNotEmpty()) {
                    setListData(it, false)
                } else {
                    setListData(CopyOnWriteArrayList(), false)
                    notify = true
                }
            }
        }
        return notify
    }

    companion object {
        /**
         * Shared by all adapters and keyed by drawable resource id; only initDrawables fills it.
         */
        val drawableMap = HashMap<Int, Drawable>(14)

        /** Loads every audio path icon the rows show (per output type, the defaults and remove). */
        fun initDrawables(context: Context) {
            val ids = AudioPath.iconByOutputType.values + AudioPath.unavailableIconByType.values +
                AudioPath.inUseIconByType.values + listOf(R.drawable.ic_audiowidget_speaker_phone,
                R.drawable.ic_audiowidget_speaker_phone_unavailable, R.drawable.ic_audiowidget_speaker_phone_in_use,
                R.drawable.ic_audiowidget_remove)
            // Ids whose drawable cannot be loaded are skipped, so rows that use them get a null
            // drawable.
            ids.forEach { id ->
                id as Int
                ContextCompat.getDrawable(context, id)?.let { drawableMap[id] = it }
            }
        }

        /**
         * Moves the entry at position to the top, and does nothing for position 0 or below or when
         * there is at most one entry.
         */
        fun AudioPathListAdapter.moveItemToTopIfNeeded(position: Int) {
            if (position > 0 && entries.size > 1) {
                moveItem(position, 0)
            }
        }
    }

    fun moveItem(from: Int, to: Int) {
        // Out-of-range indices are ignored silently. Example: for entries [A, B, C], moveItem(2,
        // 0) removes C and inserts it at 0, giving [C, A, B], which is then set with notifyChange
        // true.
        if (from < 0 || from >= entries.size || to < 0 || to >= entries.size) return
        entries.toMutableList().let { mutableList ->
            mutableList.add(to, mutableList.removeAt(from))
            setListData(CopyOnWriteArrayList(mutableList), true)
        }
    }
}
