// Stand-in for the ByteDance drama SDK: the drama home listener.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaHomeListener {

    /** 剧集条目点击 */
    public void onItemClick(DPDrama drama, Map<String, Object> map) {
    }
}
