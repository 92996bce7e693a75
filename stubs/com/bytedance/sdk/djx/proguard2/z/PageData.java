// Stand-in for the novel SDK's page of text (com.bytedance.sdk.djx.proguard2.z.PageData).
package com.bytedance.sdk.djx.proguard2.z;

public class PageData {
}
