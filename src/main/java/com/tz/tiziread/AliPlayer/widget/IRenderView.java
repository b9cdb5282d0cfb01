/*
 * Contract for a render target that exposes its Android View and registers callbacks given a
 * Surface, new width and height, or destruction.
 */
package com.tz.tiziread.AliPlayer.widget;

import android.view.Surface;
import android.view.View;

public interface IRenderView {


    View getView();

    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    void addRenderCallback(IRenderCallback renderCallback);


}
