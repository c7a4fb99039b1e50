package app.evmelin;

/**
 * A marker with no members: the D-pad contact screen under the type its adapter's call tracker
 * holds; a row that gains focus is handed to it (DpadContactViewHolder casts it to the
 * DpadContactFragment that shows the list).
 */
public interface ContactFragmentHost {
}
