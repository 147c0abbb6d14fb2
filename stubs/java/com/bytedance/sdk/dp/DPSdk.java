// Stand-in for the ByteDance drama SDK: start marks the SDK started; the factory builds the drama home widget.
package com.bytedance.sdk.dp;

public class DPSdk {

    private static boolean sStarted;

    public static void start(StartListener listener) {
        sStarted = true;
        if (listener != null) {
            listener.onStartComplete(true, "");
        }
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            DPDramaHomeFragment fragment = new DPDramaHomeFragment();
            fragment.mParams = params;
            return fragment;
        };
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
