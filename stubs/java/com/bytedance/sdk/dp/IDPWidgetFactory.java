// Stand-in for the ByteDance drama SDK: creates widgets.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDramaHome(DPWidgetDramaHomeParams params);
}
