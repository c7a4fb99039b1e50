/*
 * Holds an image attachment binding and the ImageAttachmentAdapter that made it, and passes
 * binding.k to the superclass constructor.
 */
package app.channellist;

import androidx.annotation.NonNull;

import app.databinding.ImageAttachmentBaseBinding;

public final class ItemViewHolder extends androidx.recyclerview.widget.h_2 {
    public final ImageAttachmentBaseBinding binding;
    public final ImageAttachmentAdapter adapter;
    public static final int VIEW_TYPE_ITEM = 0;

    public ItemViewHolder(@NonNull ImageAttachmentAdapter adapter, ImageAttachmentBaseBinding binding) {
        super(binding.k);
        this.adapter = adapter;
        this.binding = binding;
    }
}
