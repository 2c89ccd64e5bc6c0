// Stand-in for ViewCapture 1.4 (HelloHuDi, com.hd.viewcapture), which no registry reached here serves:
// entry point: ViewCapture.with(view).asJPG()...save() draws the view into a picture file.
package com.hd.viewcapture;

import android.view.View;

public class ViewCapture {

    public static <T extends View> CaptureType<T> with(T view) {
        return new CaptureType<>(view);
    }
}
