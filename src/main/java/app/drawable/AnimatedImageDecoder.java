/*
 * Decodes animated WebP, and animated AVIF from API 31, with the platform ImageDecoder. The type
 * selects the input: 0 takes a ByteBuffer, and any other value takes an InputStream that is first
 * converted with BufferUtils.fromStream. canDecode parses the header with the parser list in
 * wrapper.b; the stream variant also uses the ArrayCache in wrapper.c. decode passes the resulting
 * source to j_2.t with the requested size and options. The input object must match the type, or
 * the casts fail.
 */
package app.drawable;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.support.v4.media.j_2;

import bufferutils.BufferUtils;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import decoding.DecodeOptions;
import decoding.ImageResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pools.ArrayCache;

import resources.ImageResource;

import utils.AlertUtils;

public final class AnimatedImageDecoder implements ImageResourceDecoder {
    public final int type;
    public final j_2 wrapper;

    public AnimatedImageDecoder(j_2 wrapper, int type) {
        this.type = type;
        this.wrapper = wrapper;
    }

    @Override
    public final ImageResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                return j_2.t(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
            default:
                return j_2.t(ImageDecoder.createSource(BufferUtils.fromStream((InputStream) obj)), width, height, options);
        }
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageHeaderParser$ImageType bufferType = AlertUtils.parseImageType((List) this.wrapper.b, byteBuffer);
                // Any other parsed type returns false. On API 30, an ANIMATED_AVIF buffer also
                // returns false.
                return bufferType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && bufferType == ImageHeaderParser$ImageType.ANIMATED_AVIF);
            default:
                InputStream inputStream = (InputStream) obj;
                ImageHeaderParser$ImageType streamType = AlertUtils.parseStreamImageType((ArrayCache) this.wrapper.c, inputStream, (List) this.wrapper.b);
                return streamType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && streamType == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
    }
}
