package android.support.v4.media.session;

/**
 * A binding's table of included layouts: for each view slot that holds include tags, the
 * include names, the slots their bindings take and their layout ids. The binding base
 * (androidx.databinding.e_2.Q) hands the table on to the library's include mapping.
 */
public final class n_2 {
    /** The include names of each slot, or null for a slot with none. */
    public final String[][] layouts;
    /** The binding slots the includes of each slot take. */
    public final int[][] indexes;
    /** The layout ids of the includes of each slot. */
    public final int[][] layoutIds;

    public n_2(int bindingCount) {
        this.layouts = new String[bindingCount][];
        this.indexes = new int[bindingCount][];
        this.layoutIds = new int[bindingCount][];
    }

    /** Records the includes found in the view of slot index. */
    public void J(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }
}
