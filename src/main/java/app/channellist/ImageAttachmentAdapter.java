/*
 * Shows a list of image URIs as attachment thumbnails, loading each into its row's image view
 * through GlideImageLoader. Each bind attaches a ClickDispatcher with code 2 and the URI to the
 * image and one with code 3 and the holder to the detach view, and hides the detach view when
 * hasCompactLayout is set. removeImage drops one entry, notifies the list and reports the new
 * count through onCountChanged.
 */
package app.channellist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.databinding.ImageAttachmentBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import w3.e_2;
import recycler.BaseAdapter;
import app.snackbar.ClickDispatcher;
import app.ui.tunable.PlatformFlags;
import com.renvetro.eptt.android.R;
import glide.GlideImageLoader;

import java.util.ArrayList;

public final class ImageAttachmentAdapter extends BaseAdapter {

    /**
     * Receives the remaining image count after each removal that removeImage actually performs.
     */
    public final Function1<Integer, Unit> onCountChanged;
    public ArrayList<Uri> images;
    public final Context context;

    public CallInfo itemListener;

    public final PlatformFlags settings;


    public ImageAttachmentAdapter(Function1<Integer, Unit> onCountChanged, Context context, PlatformFlags settings) {
        this.onCountChanged = onCountChanged;
        this.images = new ArrayList<Uri>();
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(int position, h_2 viewHolder) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Object item = this.images.get(position);
        com.google.gson.internal.bind.a_2.j("images[position]", item);
        Uri uri = (Uri) item;
        e_2 defaultOptions = GlideImageLoader.defaultOptions;
        ImageAttachmentBaseBinding binding = holder.binding;
        ImageView attachImage = binding.attachImageView;
        com.google.gson.internal.bind.a_2.j("binding.attachImageToSend", attachImage);
        ImageAttachmentAdapter adapter = holder.adapter;
        GlideImageLoader.loadImage(uri, attachImage, null, adapter.context, true);
        boolean compactLayout = adapter.settings.hasCompactLayout;
        View detachImage = binding.detachImageView;
        // Compact layout only hides the detach view; its click listener is still set below.
        if (compactLayout) {
            com.google.gson.internal.bind.a_2.j("binding.detachImage", detachImage);
            detachImage.setVisibility(View.GONE);
        }

        // ClickDispatcher gets a code plus a payload: the URI for a click on the image, and the
        // holder for a click on the detach view.
        ClickDispatcher attachClick = new ClickDispatcher(adapter, 2, uri);
        binding.attachImageView.setOnClickListener(attachClick);
        detachImage.setOnClickListener(new ClickDispatcher(adapter, 3, holder));
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int fieldCount = ImageAttachmentBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        ImageAttachmentBaseBinding binding = (ImageAttachmentBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.image_attachment_view, parent, false, null);
        com.google.gson.internal.bind.a_2.j("inflate(\n            Lay….context), parent, false)", binding);
        return new ItemViewHolder(this, binding);
    }

    public final void removeImage(int position) {
        // Out-of-range positions are ignored with no notification and no callback; with 3 images,
        // removeImage(1) leaves 2, notifies one item removed at 1 and passes 2 to onCountChanged.
        if (position >= 0 && position < this.images.size()) {
            this.images.remove(position);
            notifyItemRangeRemoved(position, 1);
            Integer count = this.images.size();
            this.onCountChanged.invoke(count);
        }

    }

}
