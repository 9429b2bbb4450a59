// A plain stand-in for GDT's reward-video screen (Tencent ad SDK; not served by any registry);
// the code only tests activities against this type.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoLandscapeADActivity extends Activity {
}
