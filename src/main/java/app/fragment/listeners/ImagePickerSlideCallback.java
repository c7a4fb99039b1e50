package app.fragment.listeners;

import android.view.View;

import com.milalia.eptt.android.fragment.ImagePickerFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ImagePickerSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View view, float f){
        // Nothing happens while the fragment has no view.
        View target = fragment.getView();
        if(target != null){
            float alpha;
            // Fades the target only for negative offsets. f = -0.25 gives alpha 0.75, and f = -1
            // gives 0. Any offset of 0 or more keeps it fully opaque.
            alpha = f < 0.0F ? 1.0F + f : 1.0F;
            target.setAlpha(alpha);
        }
    }

    @Override
    public final void onStateChanged(View view, int i){
        // Only state value 5 leads to dismiss(); every other state is ignored.
        if(i == 5)
            fragment.dismiss();
    }

    public final ImagePickerFragment fragment;

    public ImagePickerSlideCallback(ImagePickerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
