package frames;

import android.graphics.Bitmap;

/** Gives the bitmaps that decoded frames are drawn into, and takes back those no longer used. */
public interface BitmapProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapFor(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
