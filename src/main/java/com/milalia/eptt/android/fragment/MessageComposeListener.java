/*
 * Serves a message compose fragment in two roles: it receives image-crop results and
 * pull-to-refresh events. A crop error shows a toast and is logged. A successful crop replaces the
 * fragment's pending image in the images adapter's list with the cropped image and makes the
 * attachment group visible. A refresh launches a coroutine in the fragment's lifecycle scope that
 * calls refreshMessages with the fragment.
 */
package com.milalia.eptt.android.fragment;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.jcommon.Debugger;

import app.kotlin.UnitValue;
import com.canhub.cropper.CropImageView.CropResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import builders.AlertUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.core.view.ViewKt;

public final class MessageComposeListener implements OnRefreshListener, ActivityResultCallback<CropResult> {
    public final MessageComposeFragment fragment;

    public MessageComposeListener(MessageComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onActivityResult(CropResult result) {
        int DEFAULT_VALUE = MessageComposeFragment.DEFAULT_VALUE;
        if (result.getError() != null) {
            this.fragment.showToast(R.string.error_cropping_image);
            Debugger.i("MCF", "error cropping image e=" + result.getError());
        } else {
            Uri uriSrc = this.fragment.pendingImageUri;
            Object handled;
            if (uriSrc != null) {
                // indexOf returns -1 when the pending image is no longer in the list, and then the
                // list is left unchanged.
                int i = this.fragment.getImagesAdapter().images.indexOf(uriSrc);
                StringBuilder builder = com.bumptech.glide.d_2.m("cropped image i=", i, " uriDst=");
                Debugger.s("MCF", builder.append(result.getUriContent()).append(" uriSrc=").append(result.getOriginalUri()).append(" sampleSize=").append(result.getSampleSize()).toString());
                if (i != -1 && result.getUriContent() != null) {
                    // The replacement does not keep the image's place: with images [a, b, c] and b
                    // pending, the result is [a, c, b'], with b' the cropped copy at the end.
                    this.fragment.getImagesAdapter().removeImage(i);
                    Group imageAttachmentView = this.fragment.imageAttachmentView;
                    ViewKt.setVisible(imageAttachmentView, true);
                    this.fragment.getImagesAdapter().images.add(result.getUriContent());
                }

                // This is set whenever a pending URI exists, even if nothing was replaced, so the
                // warning below fires only when the source URI is null.
                handled = UnitValue.INSTANCE;
            } else {
                handled = null;
            }

            if (handled == null) {
                Debugger.w("MCF", "error cropping image uriSrc null");
            }

        }
    }

    @Override
    public final void onRefresh() {
        int DEFAULT_VALUE = MessageComposeFragment.DEFAULT_VALUE;
        Debugger.i("MCF", "onRefresh");
        // The lambda ignores its scope argument and passes only the continuation to
        // refreshMessages; the refresh is cancelled if the fragment's lifecycle ends first.
        AlertUtils.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageComposeFragmentOnRefreshListener11Kt.refreshMessages(this.fragment, continuation), 3);
    }
}
