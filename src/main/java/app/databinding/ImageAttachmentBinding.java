/*
 * Binds the image attachment layout: a root FrameLayout, an inner FrameLayout around the
 * thumbnail, the attach and detach image views, and the selected image. The constructor looks up
 * views by the ids in viewIndexes and gives the attach (2) and detach (3) views to the base. It
 * then clears the root's tag, registers itself on the root and marks itself dirty.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the image attachment layout.
 */
public final class ImageAttachmentBinding extends ImageAttachmentBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.thumbnailBounds, 1);
        viewIndexes.put(R.id.attachImageToSend, 2);
        viewIndexes.put(R.id.detachImage, 3);
        viewIndexes.put(R.id.selectedImage, 4);
    }

    public long dirtyFlags = -1L;

    public ImageAttachmentBinding(View rootView) {
        // 5 is one more than the highest index, 4 (selectedImage); index 0 is the root
        // FrameLayout.
        this(rootView, Q(rootView, 5 , null , viewIndexes));
    }
    private ImageAttachmentBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.ImageView)bindings[2])
                , ((android.widget.ImageView)bindings[3])
                );
        android.widget.ImageView selectedImage = ((android.widget.ImageView) bindings[4]);
        android.widget.FrameLayout attachImageContainer = ((android.widget.FrameLayout) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and executeBindings resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
