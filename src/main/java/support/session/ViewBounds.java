/*
 * Holds the left, top, right and bottom edges of a view; the default constructor marks each as -1,
 * and captureBounds copies them from the View in an h_2 holder.
 */
package support.session;

import android.view.View;

import androidx.recyclerview.widget.h_2;

public final class ViewBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds() {
        this.left = -1;
        this.top = -1;
        this.right = -1;
        this.bottom = -1;
    }

    public ViewBounds(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * Ignores its argument and leaves every edge at 0, not -1.
     */
    public ViewBounds(int i) {
    }

    public void captureBounds(h_2 holder) {
        View view = holder.a;
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
    }
}
