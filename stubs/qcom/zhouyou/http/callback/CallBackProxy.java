// A small working replacement for RxEasyHttp's CallBackProxy (relocated under "qcom"; not
// served): wraps a CallBack; its subclass's first type argument is the envelope type the
// response body is parsed into (see GetRequest).
package qcom.zhouyou.http.callback;

import qcom.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }
}
