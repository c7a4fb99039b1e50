package app.evmelin;

/**
 * A marker with no members: the D-pad contact screen under the type its adapter's presence
 * tracker holds; a row's context menu is built on it (DpadContactViewHolder casts it to the
 * DpadContactFragment that shows the list).
 */
public interface ContactMenuHost {
}
