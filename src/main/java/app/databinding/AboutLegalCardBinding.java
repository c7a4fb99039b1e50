/*
 * Binds the about screen's legal card, whose root includes a header layout and a body layout as
 * child bindings. The public constructor gathers the card and the two included layouts, and the
 * private one hands them to the base class. It then sets each child's p field to this card and
 * registers the card on the root. invalidateAll, hasPendingBindings and executeBindings first act
 * on the card's own dirty bits, then pass the call, or K, to the header and then the body.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the legal information card of the about screen.
 */
public final class AboutLegalCardBinding extends AboutLegalCardBaseBinding {

    public static final android.support.v4.media.session.n_2 includedLayouts;
    static {
        includedLayouts = new android.support.v4.media.session.n_2(4);
        // The 1 matches the LinearLayout that the private constructor casts from index 1. The
        // indexes 2 and 3 given here for the header and body layouts are the ones it casts back to
        // AboutLegalHeaderBinding and AboutLegalBodyBinding.
        includedLayouts.J(1,
        new String[] {"about_frag_card_view_legal_header" ,"about_frag_card_view_legal_body"},
        new int[] {2, 3},
        new int[] { R.layout.about_frag_card_view_legal_header
        , R.layout.about_frag_card_view_legal_body});

    }

    public long dirtyFlags = -1L;

    public AboutLegalCardBinding(View rootView) {
        // Passes 4, one more than the highest index the private constructor reads (3), and null in
        // place of an id table.
        this(rootView, Q(rootView, 4 , includedLayouts , null));
    }
    private AboutLegalCardBinding(View root, Object[] bindings) {
        super(null, root, ((AboutLegalBodyBinding) bindings[3])
                , ((androidx.cardview.widget.CardView) bindings[0])
                , ((AboutLegalHeaderBinding) bindings[2])
                );
        // link the included bindings to this one
        if (this.legalBodyBinding != null) {
            this.legalBodyBinding.p = this;
        }
        this.legalCardView.setTag(null);
        if (this.legalHeaderBinding != null) {
            this.legalHeaderBinding.p = this;
        }
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x4 rather than 0x1; any nonzero value makes hasPendingBindings
                // report true until executeBindings resets it to 0.
                dirtyFlags = 0x4L;
        }
        // Both included bindings must be non-null here, because each is called without a check.
        legalHeaderBinding.invalidateAll();
        legalBodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card's own bits are checked first, then the header, then the body; the first pending
        // one returns true.
        if (legalHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (legalBodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        legalHeaderBinding.K();
        legalBodyBinding.K();
    }
}
