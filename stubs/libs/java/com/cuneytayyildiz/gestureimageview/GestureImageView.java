/*
 * Stand-in for GestureImageView (package com.cuneytayyildiz.gestureimageview), an outside
 * library that no Maven registry serves. Only what the app uses is here: a plain ImageView with
 * the three View constructors, so layouts can inflate it and callers can find it by id and give
 * it a bitmap. The pinch/pan gestures of the real view are not reproduced.
 */
package com.cuneytayyildiz.gestureimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
