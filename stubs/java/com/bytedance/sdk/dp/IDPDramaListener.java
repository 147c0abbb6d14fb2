// Stand-in for the ByteDance drama SDK: the drama detail listener.
package com.bytedance.sdk.dp;

public abstract class IDPDramaListener {
}
