/* Stand-in for GifView (com.cunoraz.gifview.library, Cutta): only the members the app calls. */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a GIF resource; this stand-in decodes and shows its first frame (no animation). */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        setImageBitmap(BitmapFactory.decodeStream(getResources().openRawResource(resId)));
    }
}
