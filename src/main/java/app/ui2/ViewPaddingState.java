/*
 * Immutable snapshot of six padding values, the physical left, top, right and bottom beside the
 * relative start and end, compared by value.
 */
package app.ui2;

import com.bumptech.glide.d_2;

import textutil.Logger2;

public final class ViewPaddingState {
    public final int bottom;
    public final int end;
    public final int left;
    public final int right;
    public final int start;
    public final int top;

    /**
     * All six values are stored as given; nothing resolves start and end against left and right,
     * so a state with start 8 and left 0 differs from one with left 8.
     */
    public ViewPaddingState(int left, int top, int right, int bottom, int start, int end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    /**
     * Equal only when all six ints match, checked in constructor order.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewPaddingState)) {
            return false;
        }
        ViewPaddingState that = (ViewPaddingState) other;
        if (this.left != that.left) {
            return false;
        }
        if (this.top != that.top) {
            return false;
        }
        if (this.right != that.right) {
            return false;
        }
        if (this.bottom != that.bottom) {
            return false;
        }
        if (this.start != that.start) {
            return false;
        }
        return this.end == that.end;
    }

    /**
     * Starts from the hash of left times 31, feeds top, right, bottom and start in turn through
     * Logger2.hashCombine with 31, and adds the hash of end last, so every field affects the
     * result.
     */
    public final int hashCode() {
        return Integer.hashCode(this.end) + Logger2.hashCombine(this.start, Logger2.hashCombine(this.bottom, Logger2.hashCombine(this.right, Logger2.hashCombine(this.top, Integer.hashCode(this.left) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewPaddingState(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        return d_2.j(sb, this.end, ')');
    }
}
