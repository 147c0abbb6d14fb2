// Stand-in for the ByteDance drama SDK: the drama home widget's parameters (only the listener is used).
package com.bytedance.sdk.dp;

public class DPWidgetDramaHomeParams {

    IDPDramaHomeListener mListener;

    public static DPWidgetDramaHomeParams obtain() {
        return new DPWidgetDramaHomeParams();
    }

    public DPWidgetDramaHomeParams detailConfig(DPDramaDetailConfig config) {
        return this;
    }

    public DPWidgetDramaHomeParams listener(IDPDramaHomeListener listener) {
        mListener = listener;
        return this;
    }
}
