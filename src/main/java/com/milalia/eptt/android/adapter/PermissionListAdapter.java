/*
 * Shows permissions grouped under scope headers in a RecyclerView. entries holds both permission
 * rows and divider rows, told apart by the sign of statusImageResId. getItemViewType maps them to
 * 0 or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in either
 * the icon, name and category colour or the scope title. A static drawableCache is filled by
 * initDrawableCache.
 */
package com.milalia.eptt.android.adapter;

import recycler.BaseAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemCallback;

import app.channellist.BindingViewHolder;
import app.channellist.ClickableViewHolder;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.permissions.PermissionIdEnum;

import app.databinding.BaseStatusBinding;
import app.databinding.PermissionNameBindingBase;

import lazy.LazyValue;

import app.permission.PermissionItemData;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionListAdapter extends BaseAdapter {
    /**
     * Shared by all instances; its value is looked up by a row's statusImageResId and cast to
     * Drawable when an item row is bound.
     */
    public static final LazyValue scopeIcons = new LazyValue(16, 0);

    /**
     * Holds both the item rows and the divider rows; the list is created in the constructor and is
     * filled from outside.
     */
    public final ArrayList<PermissionItemData> entries;

    /**
     * Kept for callers; the click handling of item rows comes from the callback object built in
     * onCreateViewHolder.
     */
    public final ItemCallback listener;

    @Override
    public final int getItemViewType(int position) {
        // 0: permission item, 1: scope divider
        return position != -1 ? entries.get(position).statusImageResId >= 0 ? 0 : 1 : -1;
    }

    @Override
    public final void onBindViewHolder(int position, androidx.recyclerview.widget.h_2 holder) {
        ArrayList<PermissionItemData> entries = this.entries;
        // The cases use the same 0 and 1 values that getItemViewType returns and that
        // onCreateViewHolder builds holders for.
        switch (holder.f) {
            case 0: {
                ClickableViewHolder itemHolder = (ClickableViewHolder) holder;
                getItemViewType(position);
                PermissionItemData item = entries.get(position);
                BaseStatusBinding binding = itemHolder.binding;
                binding.statusIcon.setImageDrawable((Drawable) PermissionListAdapter.scopeIcons.getValue().get(item.statusImageResId));
                AppCompatTextView name = binding.statusText;
                Context context = name.getContext();
                PermissionIdEnum permissionId = item.permissionId;
                name.setText(context.getString(permissionId.nameResId));
                // The name colour comes from the permission's category, so each category keeps one
                // colour across rows.
                name.setTextColor(name.getContext().getColor(permissionId.category.getColorResId()));
                break;
            }
            case 1: {
                BindingViewHolder dividerHolder = (BindingViewHolder) holder;
                getItemViewType(position);
                PermissionItemData item = entries.get(position);
                AppCompatTextView title = dividerHolder.binding.nameView;
                Context context = title.getContext();
                int scope = item.statusImageResId;
                // The divider's negative value picks the title: -2 is provisioned, -1 is
                // necessary, and any other value is contextual.
                title.setText(context.getString(scope != -2 ? scope != -1 ? R.string.scope_contextual : R.string.scope_necessary
                        : R.string.scope_provisioned));
                title.setTextColor(title.getContext().getColor(R.color.white));
                break;
            }
        }

    }

    @Override
    public final androidx.recyclerview.widget.h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        androidx.recyclerview.widget.h_2 holder;
        // Only type 0 gets the clickable item layout; every other value, including -1, gets the
        // divider layout.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            BaseStatusBinding baseStatus = (BaseStatusBinding) androidx.databinding.e_2.N(inflater,
                    R.layout.permission_list_item, parent, false, null);
            holder = new ClickableViewHolder(baseStatus, new PermissionListAdapter$onCreateViewHolder$1(this));
        } else {
            LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
            PermissionNameBindingBase permissionNameBase = (PermissionNameBindingBase) androidx.databinding.e_2.N(
                    inflater1, R.layout.permission_list_divider_item, parent, false, null);
            holder = new BindingViewHolder(permissionNameBase);
        }
        return holder;

    }

    public PermissionListAdapter(ItemCallback listener) {
        this.listener = listener;
        this.entries = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    /**
     * Created with initial capacity 6 to match the six icons that initDrawableCache stores.
     */
    public static final HashMap drawableCache = new HashMap<>(6);

    /**
     * Loads the six status icons a permission row can show (PermissionCheckerKt.getIconResId) into
     * drawableCache, by resource id, for the rows that scopeIcons serves.
     */
    public static void initDrawableCache(Context context) {
        int[] icons = {R.drawable.user_green, R.drawable.user_grey, R.drawable.user_red,
                R.drawable.triangle_green, R.drawable.triangle_grey, R.drawable.triangle_red};
        // The map is locked for all six puts, and calling the method again replaces each drawable
        // with a fresh one from the given context.
        synchronized (drawableCache) {
            for (int icon : icons) {
                drawableCache.put(icon, context.getDrawable(icon));
            }
        }
    }
}
