// Part of a small working replacement for the X5 web core (com.tencent.smtt; not served by any
// registry): X5's ValueCallback, the platform's one under X5's name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
