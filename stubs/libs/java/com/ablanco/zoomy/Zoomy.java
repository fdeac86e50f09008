/*
 * Stand-in for Zoomy (package com.ablanco.zoomy), an outside library that no Maven registry
 * serves. The app only calls Zoomy.Builder(activity).target(view).register() to make an image
 * zoomable. Here register() attaches nothing: no touch listener and no overlay are added, so the
 * target view keeps behaving exactly as it was laid out. The activity may be null (the caller
 * passes Fragment.getActivity()), which is harmless since neither it nor the target is kept.
 */
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.View;

public class Zoomy {

    public static class Builder {

        public Builder(Activity activity) {
        }

        public Builder target(View target) {
            return this;
        }

        /**
         * The zoom gesture is not reproduced, so there is nothing to register.
         */
        public void register() {
        }
    }
}
