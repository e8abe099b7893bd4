/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry reachable here
 * serves. The app only uses it as an image view that Glide loads into, so it is one; it does not
 * zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Lacks the library's scale and tap-listener methods, such as setScale.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
