// A small working replacement for RxEasyHttp's EasyHttp (zhou-you, relocated under "qcom"; not
// served by any registry). It keeps the called members and hands each request on to OkHttp.
// Setting: the system property "easyhttp.hosts" (or the environment variable EASYHTTP_HOSTS),
// "host=target[,host=target...]", resolves a host name of the base URL to another host, e.g.
// "www.api-host.example=localhost" to reach a server on this machine; without it, names resolve
// through the system's DNS.
package qcom.zhouyou.http;

import android.app.Application;
import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import qcom.zhouyou.http.request.GetRequest;

public final class EasyHttp {
    private static Application sContext;
    private static volatile EasyHttp singleton;

    private HttpUrl baseUrl;
    private final OkHttpClient okHttpClient;

    private EasyHttp() {
        okHttpClient = new OkHttpClient.Builder().dns(new HostsDns(readHosts())).build();
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 EasyHttp.init() 初始化！");
        }
        return sContext;
    }

    public static EasyHttp getInstance() {
        getContext();
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = HttpUrl.get(baseUrl);
        return this;
    }

    public static GetRequest get(String url) {
        EasyHttp easyHttp = getInstance();
        HttpUrl resolved = easyHttp.baseUrl != null ? easyHttp.baseUrl.resolve(url) : HttpUrl.parse(url);
        if (resolved == null) {
            throw new IllegalArgumentException("cannot resolve url " + url + " against " + easyHttp.baseUrl);
        }
        return new GetRequest(easyHttp.okHttpClient, resolved);
    }

    private static Map<String, String> readHosts() {
        String setting = System.getProperty("easyhttp.hosts");
        if (setting == null) {
            setting = System.getenv("EASYHTTP_HOSTS");
        }
        Map<String, String> hosts = new HashMap<>();
        if (setting != null) {
            for (String entry : setting.split(",")) {
                int eq = entry.indexOf('=');
                if (eq > 0) {
                    hosts.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
                }
            }
        }
        return hosts;
    }

    /** Resolves the host names given in the setting to their targets, the rest as usual. */
    private static final class HostsDns implements Dns {
        private final Map<String, String> hosts;

        HostsDns(Map<String, String> hosts) {
            this.hosts = hosts;
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            String target = hosts.get(hostname);
            return target != null ? Arrays.asList(InetAddress.getAllByName(target)) : Dns.SYSTEM.lookup(hostname);
        }
    }
}
