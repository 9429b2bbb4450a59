// A plain stand-in for the vendor's QApiResult (the ad library's common module, relocated under
// "qcom"; not served): the app server's response envelope, RxEasyHttp's ApiResult as it is.
package qcom.common;

import qcom.zhouyou.http.model.ApiResult;

public class QApiResult<T> extends ApiResult<T> {
}
