package com.dratero.ashokar_kathaigal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with one colour:
 * withContext(context).withColor(color).withDrawable(drawable).tint().get().
 */
public class DrawableHelper {

    private int color;
    private Drawable drawable;

    // The colour is an ARGB int, not a resource, so the context isn't needed to resolve it.
    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper();
    }

    public DrawableHelper withColor(int color) {
        this.color = color;
        return this;
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DrawableHelper tint() {
        // The drawable is mutated so the tint stays off other users of the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return this;
    }

    public Drawable get() {
        return drawable;
    }
}
