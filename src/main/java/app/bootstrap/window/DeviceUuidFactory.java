/*
 * Computes a device UUID once per process and keeps it in the static deviceUuid. The constructor
 * reuses a UUID saved in SharedPreferences. Otherwise it derives one from ANDROID_ID, then from
 * the telephony device ID, and as a last resort uses a random UUID, then saves it. name records
 * which source was chosen. getUuid reads the static value, so an instance must be constructed
 * first, and it hands the value to UuidSaver on a new thread.
 */
package app.bootstrap.window;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidFactory {

    public static UUID deviceUuid; // 设备唯一标识

    public static String name = "android_id"; // uuid类型

    /**
     * 获取设备唯一标识符
     *
     * @param context 上下文
     */
    public DeviceUuidFactory(Context context) {
        if (DeviceUuidFactory.deviceUuid == null) {
            synchronized (DeviceUuidFactory.class) {
                // The re-check inside the lock stops a thread that waited behind another from
                // recomputing the UUID.
                if (DeviceUuidFactory.deviceUuid == null) {
                    SharedPreferences preferences = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                    String id = preferences.getString("device_id", null);
                    if (id != null) {
                        // name is not set on this path, so it keeps its current value, which
                        // starts as "android_id".
                        DeviceUuidFactory.deviceUuid = UUID.fromString(id);
                    } else {
                        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                        Log.d("device_id", "androidId=" + androidId);
                        try {
                            // A null ANDROID_ID, or the one fixed value listed here, sends the
                            // code to the telephony fallback.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes builds a type 3, MD5-based UUID, so the same
                                // ANDROID_ID always yields the same UUID.
                                DeviceUuidFactory.deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
                                name = "android_id";
                            } else {
                                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                String deviceId = tm.getDeviceId();
                                Log.d("device_id", "deviceId=" + deviceId);
                                CrashReport.postCatchedException(new Exception("设备获取deviceId:" + deviceId + "，androidId:" + androidId));
                                UUID randomUUID = UUID.randomUUID();
                                // The random UUID is generated up front but is used only when
                                // deviceId is empty.
                                DeviceUuidFactory.deviceUuid = !TextUtils.isEmpty(deviceId) ? UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8")) : randomUUID;
                                if (TextUtils.isEmpty(deviceId)) {
                                    name = "random_id";
                                    CrashReport.postCatchedException(new Exception("设备获取UUID.randomUUID:" + randomUUID.toString()));
                                } else {
                                    name = "device_id";
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            CrashReport.postCatchedException(new Exception("UnsupportedEncodingException" + e.getMessage()));
                            // The exception is rethrown unchecked, which leaves deviceUuid unset
                            // and nothing saved.
                            throw new RuntimeException(e);
                        }

                        // commit writes synchronously, so later constructions read this value back
                        // instead of deriving it again.
                        preferences.edit().putString("device_id", DeviceUuidFactory.deviceUuid.toString()).commit();
                    }
                }
            }
        }
    }


    public String getUuid() {
        String uuid = DeviceUuidFactory.deviceUuid.toString();
        // Each call starts a fresh thread, so getUuid returns without waiting for the save to
        // finish.
        new Thread(new UuidSaver(uuid)).start();
        return uuid;
    }

}
