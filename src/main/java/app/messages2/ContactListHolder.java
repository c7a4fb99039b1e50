/*
 * List row holder keeping a call view binding, a date formatter, a context and a click callback.
 * The binding's k view goes to the superclass, and ActionClickListener calls clickCallback with a
 * message's image string.
 */
package app.messages2;

import android.content.Context;

import androidx.recyclerview.widget.h_2;

import kotlin.jvm.functions.Function1;

import app.databinding.CallViewBinding;

import datetime.DateTimeFormatHelper;

public final class ContactListHolder extends h_2 {
    public final CallViewBinding binding;
    public final DateTimeFormatHelper dc;
    public final Context cxt;
    public final Function1 clickCallback;

    public ContactListHolder(
            CallViewBinding binding,
            DateTimeFormatHelper dc,
            Context cxt,
            final Function1 clickCallback) {
        super(binding.k);

        this.binding = binding;
        this.dc = dc;
        this.cxt = cxt;
        this.clickCallback = clickCallback;
    }
}
