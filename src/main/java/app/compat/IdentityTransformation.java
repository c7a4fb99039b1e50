/*
 * A resource transform that hands back every decoded resource unchanged, whatever size is asked
 * for, shared through INSTANCE.
 */
package app.compat;

import com.bumptech.glide.h_2;

import imageload.ResourceTransform;

import java.security.MessageDigest;

import resources.DecodedResource;

public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();
    /**
     * Adds nothing to the digest, so this transform leaves cache keys as they are.
     */
    @Override
    public final void updateKey(MessageDigest messageDigest) {}

    @Override
    public final DecodedResource transform(h_2 context, DecodedResource resource, int width, int height) {
        return resource;
    }
}
