/*
 * Wraps an HTTP callback as a proxy that unwraps a QApiResult response into its AppConfigEntity
 * payload. The constructor hands only the callback to the proxy.
 */
package app.editor.puzzle.sticker;

import com.dravorio.app.library.entity.AppConfigEntity;

import qcom.common.QApiResult;
import qcom.zhouyou.http.callback.CallBack;
import qcom.zhouyou.http.callback.CallBackProxy;

public class AppConfigCallback extends CallBackProxy<QApiResult<AppConfigEntity>, AppConfigEntity> {

    /**
     * 构造方法
     */
    public AppConfigCallback(AppConfigViewModel model, CallBack callBack) {
        super(callBack);
    }
}
