// A plain stand-in for Pangle's TTAdManager (ByteDance ad SDK; not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
