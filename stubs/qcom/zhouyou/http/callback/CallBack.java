// A small working replacement for RxEasyHttp's CallBack (relocated under "qcom"; not served):
// the result callback of a request, called on the main thread.
package qcom.zhouyou.http.callback;

import qcom.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
