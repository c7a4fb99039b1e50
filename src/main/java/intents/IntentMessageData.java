/*
 * Holds the recipients, text, image and request code of a message built from an intent. users and
 * group are fixed at construction, while text and imageUri stay writable so IntentProcessor can
 * fill them in after parseMessageData builds the object.
 */
package intents;

import android.net.Uri;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.MessageReceiver;

import java.util.ArrayList;

/**
 * Data class for holding pieces relating to outgoing messages
 * from an intent
 */
public final class IntentMessageData {
    public final ArrayList<MessageReceiver> users;

    public final MessageReceiver group;

    public String text;
    public Uri imageUri;

    /**
     * -1 when the intent gave no request code, as on the SEND path and as parseMessageData's
     * default.
     */
    public final int requestCode;

    public IntentMessageData(ArrayList<MessageReceiver> users, MessageReceiver group, String text, Uri imageUri, int requestCode) {
        this.users = users;
        this.group = group;
        this.text = text;
        this.imageUri = imageUri;
        this.requestCode = requestCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntentMessageData)) {
            return false;
        }
        IntentMessageData other = (IntentMessageData) obj;
        return a_2.d((Object) this.users, (Object) other.users)
                && a_2.d((Object) this.group, (Object) other.group)
                && a_2.d((Object) this.text, (Object) other.text)
                && a_2.d((Object) this.imageUri, (Object) other.imageUri)
                && this.requestCode == other.requestCode;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by adding its hash, with null giving 0, then multiplying by 31;
        // requestCode is added last without a multiply. With every field null and requestCode -1
        // the result is 0 plus -1, so -1. Reassigning text or imageUri changes the hash of an
        // object already stored in a hash set.
        ArrayList<MessageReceiver> arrayList = this.users;
        int result = (arrayList == null ? 0 : arrayList.hashCode()) * 31;
        result = (result + (this.group == null ? 0 : this.group.hashCode())) * 31;
        result = (result + (this.text == null ? 0 : this.text.hashCode())) * 31;
        result = (result + (this.imageUri != null ? this.imageUri.hashCode() : 0)) * 31;
        return Integer.hashCode(this.requestCode) + result;
    }

    @Override
    public String toString() {
        return d_2.j(new java.lang.StringBuilder("IntentMessageData(users=").append(this.users).append(", group=").append(this.group).append(", text=").append(this.text).append(", imageUri=").append(this.imageUri).append(", requestCode="), this.requestCode, ')');
    }
}
