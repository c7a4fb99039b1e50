package l1;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's renamed helper for androidx.exifinterface.media.ExifInterface: it reads the EXIF data
 * of an image stream and hands on to the library.
 */
public final class g_2 {
    private final ExifInterface exif;

    public g_2(InputStream inputStream) throws IOException {
        this.exif = new ExifInterface(inputStream);
    }

    /**
     * The EXIF orientation tag: 1 upright, 3 upside down, 6 and 8 turned a quarter; 1 when the
     * image has none.
     */
    public int c() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
