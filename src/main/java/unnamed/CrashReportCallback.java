/*
 * Callback for uploading a crash report: success needs no action, while a failed upload hands the
 * collected exception text to CrashManager so it is saved instead of lost.
 */
package unnamed;

import com.lannoro.vis.utils.CrashManager;
import com.lannoro.vis.utils.IRequestCallBack;

/**
 * <p> 崩溃上传回调 </p>
 */

public final class CrashReportCallback implements IRequestCallBack {

    public final CrashManager crashManager;
    public final StringBuffer exceptionInfoSb;

    public CrashReportCallback(CrashManager crashManager, StringBuffer exceptionInfoSb) {
        this.crashManager = crashManager;
        this.exceptionInfoSb = exceptionInfoSb;
    }

    @Override
    public void onSucceed(String result) {
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        //提交错误信息失败，则缓存
        crashManager.saveExceptionInfo(exceptionInfoSb);
    }
}
