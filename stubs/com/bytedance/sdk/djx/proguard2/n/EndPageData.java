// Stand-in for the novel SDK's closing page (com.bytedance.sdk.djx.proguard2.n.EndPageData).
package com.bytedance.sdk.djx.proguard2.n;

import com.bytedance.sdk.djx.proguard2.z.PageData;

public class EndPageData extends PageData {
}
