/*
 * Callback for a config request: a failure only logs the message, while a non-null result is
 * logged and then posted to the view model's config LiveData.
 */
package app.editor.puzzle.sticker;

import com.dravorio.app.library.entity.AppConfigEntity;
import com.tencent.bugly.crashreport.BuglyLog;

import qcom.zhouyou.http.callback.SimpleCallBack;
import qcom.zhouyou.http.exception.ApiException;

/**
 * Logs the AppConfig request result and publishes a loaded config to the view model.
 */
public class AdSaveClickListener extends SimpleCallBack {

    public final AppConfigViewModel viewModel;


    public AdSaveClickListener(AppConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(ApiException e) {
        BuglyLog.d(AppConfigViewModel.ResetObserver,  "加载AppConfig失败"+e.getMessage());
    }

    @Override
    public void onSuccess(Object response) {
        AppConfigEntity config = (AppConfigEntity) response;
        if (null != config) {
            BuglyLog.d(AppConfigViewModel.ResetObserver,  "加载AppConfig成功" + config.toString());
            // postValue hands the config to observers on the main thread whatever thread this
            // callback runs on; a null response posts nothing and logs nothing.
            viewModel.config.postValue(config);
        }
    }


}
