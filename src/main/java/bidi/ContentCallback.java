package bidi;

/** Finds the text direction of a run of text: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface ContentCallback {
    int getTextDirection(CharSequence text, int count);
}
