// Stand-in for the ByteDance drama SDK: a drama.
package com.bytedance.sdk.dp;

public class DPDrama {

    public long id;
    public String title;

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title='" + title + "'}";
    }
}
