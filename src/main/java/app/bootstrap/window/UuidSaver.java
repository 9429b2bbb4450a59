/*
 * Saves the device UUID to MMKV under "key_uuid" as a UUIDBean tagged with DeviceUuidFactory.name.
 * It writes when nothing is stored yet, and overwrites and reports when the stored UUID differs.
 */
package app.bootstrap.window;

import com.pridelor.libbase.bean.UUIDBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import app.text.StringUtils;

/**
 * Stores the device uuid in MMKV under "key_uuid", tagged with the current DeviceUuidFactory.name
 * source.
 */
public final class UuidSaver implements Runnable {
    public final String uuid;

    public UuidSaver(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        String str = this.uuid;
        UUIDBean decodeParcelable = MMKV.defaultMMKV().decodeParcelable("key_uuid", UUIDBean.class);
        if (decodeParcelable != null) {
            // An equal stored UUID means nothing is written, so the tag saved first is kept.
            if (!decodeParcelable.uuid.equals(str)) {
                String str2 = DeviceUuidFactory.name;
                String str3 = str;
                UUIDBean uUIDBean = new UUIDBean();
                uUIDBean.tag = str2;
                uUIDBean.uuid = str3;
                String str4 = str;
                UUIDBean uUIDBean2 = new UUIDBean();
                uUIDBean2.tag = str2;
                uUIDBean2.uuid = str4;
                MMKV.defaultMMKV().encode("key_uuid", uUIDBean2);
                // The report includes both the previous bean and the new one, so the change of
                // UUID and its source tag can be traced.
                CrashReport.postCatchedException(new Exception(StringUtils.wrap("同一个设备uuid不一样，上一个uuid:").append(decodeParcelable.toString()).append("现在这个个uuid").append(uUIDBean.toString()).toString()));
            }
        } else {
            String str5 = DeviceUuidFactory.name;
            String str6 = str;
            UUIDBean uUIDBean3 = new UUIDBean();
            uUIDBean3.tag = str5;
            uUIDBean3.uuid = str6;
            MMKV.defaultMMKV().encode("key_uuid", uUIDBean3);
        }
    }
}
