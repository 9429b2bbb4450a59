// A small working replacement for RxEasyHttp's ApiException (relocated under "qcom"; not served):
// the error handed to CallBack.onError, with a code (an HTTP status, the server's code or one of
// ERROR's values) and the cause's message.
package qcom.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class ERROR {
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
    }
}
