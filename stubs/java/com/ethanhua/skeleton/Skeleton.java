/* Stand-in for Skeleton 1.1 (com.ethanhua.skeleton): only the members the app calls. */
package com.ethanhua.skeleton;

import android.view.View;

/** Entry point: shows a placeholder layout in place of a view while it loads. */
public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
