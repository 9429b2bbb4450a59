// A small working replacement for RxEasyHttp's ApiResult (relocated under "qcom"; not served):
// the JSON envelope {"code": 0, "msg": "...", "data": {...}}; code 0 means success.
package qcom.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ApiResult{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }
}
