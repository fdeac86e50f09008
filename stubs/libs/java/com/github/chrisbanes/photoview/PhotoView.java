/*
 * Stand-in for PhotoView (package com.github.chrisbanes.photoview), an outside library that no
 * Maven registry serves under this package. Only what the app uses is here: a plain ImageView
 * with the three View constructors, so layouts can inflate it and callers can set its image. The
 * zoom gestures of the real view are not reproduced.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
