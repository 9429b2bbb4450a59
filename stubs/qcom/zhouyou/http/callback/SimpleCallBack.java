// A small working replacement for RxEasyHttp's SimpleCallBack (relocated under "qcom"; not
// served): the plain CallBack that callers extend.
package qcom.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
