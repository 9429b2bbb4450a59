// A small working replacement for RxEasyHttp's GetRequest (relocated under "qcom"; not served):
// runs the GET through OkHttp, parses the body with Gson into the proxy's ApiResult type and
// hands the data or the error to the wrapped callback on the main thread.
package qcom.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import qcom.zhouyou.http.callback.CallBack;
import qcom.zhouyou.http.callback.CallBackProxy;
import qcom.zhouyou.http.exception.ApiException;
import qcom.zhouyou.http.model.ApiResult;

public class GetRequest {
    private final OkHttpClient client;
    private final HttpUrl url;

    public GetRequest(OkHttpClient client, HttpUrl url) {
        this.client = client;
        this.url = url;
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final CallBack<T> callBack = proxy.getCallBack();
        final Type resultType = resultType(proxy.getClass());
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Call call = client.newCall(new Request.Builder().url(url).get().build());
        final Disposable disposable = Disposables.fromAction(call::cancel);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(new ApiException(e, ApiException.ERROR.NETWORD_ERROR));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(new ApiException(new IOException("HTTP " + response.code() + " " + response.message()), response.code()));
                        return;
                    }
                    ApiResult<T> result = new Gson().fromJson(body.charStream(), resultType);
                    if (result == null) {
                        deliverError(new ApiException(new JsonParseException("empty response"), ApiException.ERROR.PARSE_ERROR));
                    } else if (!result.isOk()) {
                        deliverError(new ApiException(new IOException(result.getMsg()), result.getCode()));
                    } else {
                        final T data = result.getData();
                        mainHandler.post(() -> {
                            if (!disposable.isDisposed() && callBack != null) {
                                callBack.onSuccess(data);
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    deliverError(new ApiException(e, ApiException.ERROR.PARSE_ERROR));
                }
            }

            private void deliverError(final ApiException e) {
                mainHandler.post(() -> {
                    if (!disposable.isDisposed() && callBack != null) {
                        callBack.onError(e);
                    }
                });
            }
        });
        return disposable;
    }

    /** The first type argument that the proxy's class gives CallBackProxy, e.g. QApiResult<X>. */
    private static Type resultType(Class<?> proxyClass) {
        for (Class<?> c = proxyClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == CallBackProxy.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        return ApiResult.class;
    }
}
