// A plain stand-in for Pangle's reward-video screen (ByteDance ad SDK; not served by any
// registry); the code only tests activities against this type.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTRewardVideoActivity extends Activity {
}
