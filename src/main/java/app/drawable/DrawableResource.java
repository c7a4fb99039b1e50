/*
 * Base for drawable resources that holds a drawable checked as non-null at construction. get
 * returns a fresh drawable from the ConstantState when there is one, so each call yields a
 * separate instance. Otherwise every call returns the wrapped drawable itself.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.keystore.Logger2;

import resources.ImageResource;
import resources.PreparableResource;

public abstract class DrawableResource implements ImageResource, PreparableResource {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        Logger2.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }
}
