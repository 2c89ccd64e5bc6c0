// Stand-in for ViewCapture 1.4 (HelloHuDi, com.hd.viewcapture), which no registry reached here serves:
// picks the picture format of a capture.
package com.hd.viewcapture;

import android.graphics.Bitmap;
import android.view.View;

public class CaptureType<T extends View> {

    private final T view;

    CaptureType(T view) {
        this.view = view;
    }

    public CaptureManager asJPG() {
        return new CaptureManager(view, Bitmap.CompressFormat.JPEG, ".jpg");
    }
}
