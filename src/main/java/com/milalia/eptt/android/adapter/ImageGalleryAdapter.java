/*
 * Feeds a RecyclerView gallery of image URIs, optionally preceded by one or two camera tiles
 * switched on by two constructor flags. getItemCount, getItemViewType and onBindViewHolder each
 * derive row positions from the same two flags, so the tile positions and the offset into
 * imageUris must stay in agreement across all three. onCreateViewHolder inflates either a camera
 * tile or an image tile for each view type, and wires each camera tile to its own click action.
 * Binding an image row shows or hides its selection mark from selectedPositions, then loads the
 * URI with Glide into a 480x320 target, tied to the nearest hosting fragment or activity.
 */
package com.milalia.eptt.android.adapter;

import recycler.BaseAdapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.e_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.channellist.AddItemViewHolder;
import app.channellist.CameraViewHolder;
import app.channellist.ChannelBaseViewHolder;
import collection.CompactMap;
import app.databinding.AddItemBinding;
import app.databinding.IconBaseBinding;

import callback.ActionCallback;
import functions.Function1;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;
import kotlin.collections.EmptyList;
import logging.Logger2;
import request.BaseRequestOptions;
import signature.AppVersionSignature;
import signature.UiModeSignature;
import signature.VersionKey;
import util.GlideUtil;

// Адаптер для галереи изображений
public final class ImageGalleryAdapter extends BaseAdapter {

    public final Context context;
    /**
     * When true, a camera tile of view type 1 occupies adapter position 0 and shifts every image
     * row down by one.
     */
    public final boolean showLeadingCameraItem;
    /**
     * When true, a camera tile of view type 2 sits right after the leading tile, or at position 0
     * if there is none, and shifts image rows down by one more.
     */
    public final boolean showTrailingCameraItem;
    public final Function1 imageSelectListener;
    public final Function1 imageLongClickListener;
    public final ActionCallback cameraClickListener;

    /**
     * Callers replace this list and then call refresh; every row count and image index is computed
     * from it at the time of the call.
     */
    public List<Uri> imageUris;
    /**
     * Holds adapter positions, not indexes into imageUris, so an entry lines up with a row only
     * while the camera tile flags and the list stay unchanged.
     */
    public HashSet<Integer> selectedPositions;

    /**
     * Starts with no images and no selection, so until imageUris is assigned the adapter shows
     * only the enabled camera tiles.
     */
    public ImageGalleryAdapter(Context context, boolean showLeadingCameraItem, boolean showTrailingCameraItem, Function1 imageSelectListener, Function1 imageLongClickListener, ActionCallback cameraClickListener) {
        this.context = context;
        this.showLeadingCameraItem = showLeadingCameraItem;
        this.showTrailingCameraItem = showTrailingCameraItem;
        this.imageSelectListener = imageSelectListener;
        this.imageLongClickListener = imageLongClickListener;
        this.cameraClickListener = cameraClickListener;
        this.imageUris = EmptyList.INSTANCE;
        this.selectedPositions = new HashSet();
    }

    /** Shows the current imageUris: every row is bound again. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Example: with both tiles on and three URIs the count is 3 + 1 + 1 = 5; with both off it
        // is just the list size.
        return imageUris.size() + (showLeadingCameraItem ? 1 : 0) + (showTrailingCameraItem ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 yields type 1 only when the leading item is on. The next position yields
        // type 2 only when the trailing item is on. Every other position is an image row
        // (type 3). These values must match the cases in onCreateViewHolder.
        int trailingPosition = showLeadingCameraItem ? 1 : 0;
        // With both tiles on, positions 0 and 1 give types 1 and 2 and positions 2 to 4 give
        // images; with only the trailing tile on, position 0 gives type 2.
        return (position == 0 && showLeadingCameraItem) ? 1 : (position == trailingPosition && showTrailingCameraItem) ? 2 : 3;
    }

    @Override
    public final void onBindViewHolder(int position, h_2 holder) {
        ChannelBaseViewHolder baseHolder = (ChannelBaseViewHolder) holder;
        // Removes one row for each enabled camera tile to reach the list index; with both on,
        // position 2 maps to imageUris[0], and with only the leading tile on, position 1 maps to
        // imageUris[0].
        int imageIndex = position - (showTrailingCameraItem ? 1 : 0) - (showLeadingCameraItem ? 1 : 0);
        // Camera tiles are not AddItemViewHolder instances, so for them this method does nothing.
        AddItemViewHolder addHolder = baseHolder instanceof AddItemViewHolder ? (AddItemViewHolder) baseHolder : null;
        if (addHolder != null) {
            ImageTileClick listener = new ImageTileClick(ImageGalleryAdapter.this);
            Uri uri = imageUris.get(imageIndex);
            // The lookup uses the adapter position, which matches how selectedPositions is keyed.
            boolean isSelected = selectedPositions.contains(position);
            a_2.k("uri", uri);
            addHolder.callback = listener;
            AddItemBinding binding = addHolder.binding;
            View ivSelect = binding.ivSelect;
            a_2.j("binding.ivSelect", ivSelect);
            // GONE rather than INVISIBLE, so an unselected tile takes no room for the mark.
            ivSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            ImageView ivImage = binding.ivImage;
            com.bumptech.glide.manager.m_2 retriever = com.bumptech.glide.b_2.b(ivImage.getContext());
            retriever.getClass();
            com.bumptech.glide.o_2 requestManager;
            // Off the main thread the request is bound to the application context, so it follows
            // no fragment or activity lifecycle.
            if (GlideUtil.isOnBackgroundThread()) {
                requestManager = retriever.f(ivImage.getContext().getApplicationContext());
            } else {
                if (ivImage.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                // Bind the load to the closest fragment hosting the view, else to its activity
                Activity activity = com.bumptech.glide.manager.m_2.a(ivImage.getContext());
                if (activity != null) {
                    boolean isSupportActivity = activity instanceof b0_2;
                    com.bumptech.glide.manager.f_2 frameWaiter = retriever.i;
                    if (isSupportActivity) {
                        b0_2 supportActivity = (b0_2) activity;
                        CompactMap supportFragments = retriever.f;
                        // The map is cleared before it is filled so no stale fragment roots from
                        // an earlier bind are matched.
                        supportFragments.clear();
                        // Fills the map with the root view of each support fragment in the
                        // activity, keyed by view.
                        com.bumptech.glide.manager.m_2.c(supportActivity.L().H(), supportFragments);
                        View content = supportActivity.findViewById(android.R.id.content);
                        y_2 supportFragment = null;
                        // Walks up from the image view toward the content view and stops at the
                        // first ancestor that is a fragment root, or when the parent is no longer
                        // a View.
                        for (View current = ivImage; !current.equals(content); current = (View) current.getParent()) {
                            supportFragment = (y_2) supportFragments.getOrDefault(current, null);
                            if (supportFragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        // Clearing again after the lookup keeps the shared map from holding on to
                        // views between binds.
                        supportFragments.clear();
                        if (supportFragment != null) {
                            // A fragment with no context is not attached, so no request can be
                            // scoped to it.
                            if (supportFragment.R() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }
                            if (GlideUtil.isOnBackgroundThread()) {
                                requestManager = retriever.f(supportFragment.R().getApplicationContext());
                            } else {
                                if (supportFragment.P() != null) {
                                    supportFragment.P();
                                    frameWaiter.b();
                                }
                                s0_2 childManager = supportFragment.Q();
                                Context fragmentContext = supportFragment.R();
                                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(fragmentContext.getApplicationContext());
                                // The request manager is built from the fragment's lifecycle and
                                // child fragment manager, so loads pause and stop with that
                                // fragment.
                                requestManager = retriever.j.a(fragmentContext, glide, supportFragment.getLifecycle(), childManager, supportFragment.h0());
                            }
                        } else {
                            // No fragment hosts the view, so the request is scoped to the whole
                            // activity.
                            requestManager = retriever.g(supportActivity);
                        }
                    } else {
                        // Same lookup as above, for platform fragments, in the map kept for them.
                        CompactMap fragments = retriever.g;
                        fragments.clear();
                        retriever.b(activity.getFragmentManager(), fragments);
                        View content = activity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        for (View current = ivImage; !current.equals(content); current = (View) current.getParent()) {
                            fragment = (Fragment) fragments.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        fragments.clear();
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            // Unlike the support path, a detached platform fragment raises
                            // IllegalArgumentException here.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!GlideUtil.isOnBackgroundThread()) {
                                if (fragment.getActivity() != null) {
                                    fragment.getActivity();
                                    frameWaiter.b();
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // The context resolves to no activity, so the application context is used.
                    requestManager = retriever.f(ivImage.getContext().getApplicationContext());
                }
            }
            requestManager.getClass();
            // Builds a request whose result type is Drawable.
            com.bumptech.glide.m_2 glideRequest = new com.bumptech.glide.m_2(requestManager.a, requestManager, Drawable.class, requestManager.b);

            BaseRequestOptions request = glideRequest.B(uri);
            BaseRequestOptions finalRequest = request;
            // Only android.resource URIs get the theme and a cache signature, since their content
            // can change with the app version or the night mode.
            if ("android.resource".equals(uri.getScheme())) {
                BaseRequestOptions themedRequest = (com.bumptech.glide.m_2) request.quality(glideRequest.E.getTheme());
                Context context = glideRequest.E;
                ConcurrentHashMap cachedSignatures = AppVersionSignature.signatures;
                String packageName = context.getPackageName();
                ConcurrentHashMap signatures = AppVersionSignature.signatures;
                // One key per package is kept in a shared concurrent map, so package info is
                // looked up at most once per package unless two threads race here.
                CacheKey signature = (CacheKey) signatures.get(packageName);
                
                if (signature == null) {
                    PackageInfo info = null;
                    try {
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    }
                    // Without package info the key falls back to a random UUID, so it will not
                    // match keys created after the process restarts.
                    VersionKey newSignature = new VersionKey(info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString());
                    // putIfAbsent returns the value already stored if another thread got there
                    // first, and that value is used so all callers share one key.
                    signature = (CacheKey) signatures.putIfAbsent(packageName, newSignature);
                    if (signature == null) {
                        signature = newSignature;
                    }
                }
                // Masking leaves only the night mode bits, so light and dark variants of the same
                // resource are cached under different keys.
                int nightMode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                BaseRequestOptions signatureRequest = (com.bumptech.glide.m_2) themedRequest.signature(new UiModeSignature(nightMode, signature));
                finalRequest = signatureRequest;
            }
            
            ((com.bumptech.glide.m_2) finalRequest.override(480, 320)).z(ivImage);
        }
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChannelBaseViewHolder holder;
        // Type 1 is the leading camera tile; its holder gets ImageGalleryDividerAction and the
        // index 0.
        if (viewType == 1) {
            int w = IconBaseBinding.defaultValue;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            IconBaseBinding binding = (IconBaseBinding) e_2.N(inflater, R.layout.camera_gallery_icon_view, parent, false, null);
            a_2.j("inflate(inflater,parent,false)", binding);
            ImageGalleryDividerAction clickListener = new ImageGalleryDividerAction(ImageGalleryAdapter.this);
            holder = new CameraViewHolder(binding, clickListener, 0);
        } else if (viewType != 2) {
            if (viewType != 3) {
                String msg = Logger2.concat("Unknown viewType ", viewType);
                // Any view type outside 1 to 3 means getItemViewType and this method disagree, so
                // it fails at once.
                throw new IllegalStateException(msg);
            }
            int x = AddItemBinding.x;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            AddItemBinding binding = (AddItemBinding) e_2.N(inflater, R.layout.image_view, parent, false, null);
            a_2.j("inflate(inflater,parent,false)", binding);
            holder = new AddItemViewHolder(binding);
        } else {
            int w = IconBaseBinding.defaultValue;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            IconBaseBinding binding = (IconBaseBinding) e_2.N(inflater, R.layout.camera_gallery_icon_view, parent, false, null);
            a_2.j("inflate(inflater,parent,false)", binding);
            ImageGallerySearchAction clickListener = new ImageGallerySearchAction(ImageGalleryAdapter.this);
            // Type 2 uses the same layout as type 1, told apart by ImageGallerySearchAction and
            // the index 1.
            holder = new CameraViewHolder(binding, clickListener, 1);
        }
        return holder;
    }
}
