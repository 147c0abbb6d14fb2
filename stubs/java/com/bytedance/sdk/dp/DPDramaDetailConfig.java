// Stand-in for the ByteDance drama SDK: the drama detail settings (accepted, not used).
package com.bytedance.sdk.dp;

/**
 * Obtain and every setter ignore their argument here, while the SDK's config keeps each setting.
 */
public class DPDramaDetailConfig {

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        return this;
    }

    public DPDramaDetailConfig showCellularToast(boolean show) {
        return this;
    }

    public DPDramaDetailConfig freeSet(int count) {
        return this;
    }

    public DPDramaDetailConfig lockSet(int count) {
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        return this;
    }
}
