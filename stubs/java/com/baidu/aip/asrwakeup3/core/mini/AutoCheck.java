// Stand-in for AutoCheck from Baidu's speech demo "core" module (com.baidu.aip.asrwakeup3.core.mini), which
// is demo source, not part of any package: checks what the recogniser stand-in and the real SDK need
// (record and internet permissions, the app's Baidu keys in the manifest meta-data or the params, a
// numeric pid, no offline engine) and then hands itself to the handler with what == 100.
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoCheck {

    public static final int MESSAGE_WHAT = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errors.clear();
            checkPermission(Manifest.permission.RECORD_AUDIO);
            checkPermission(Manifest.permission.INTERNET);
            Bundle metaData = null;
            try {
                metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                errors.add("读取应用信息失败：" + e.getMessage());
            }
            checkKey(params, metaData, "appid", "com.baidu.speech.APP_ID");
            checkKey(params, metaData, "key", "com.baidu.speech.API_KEY");
            checkKey(params, metaData, "secret", "com.baidu.speech.SECRET_KEY");
            Object pid = params.get("pid");
            if (pid != null && !(pid instanceof Number)) {
                errors.add("参数pid应为数字：" + pid);
            }
            if (enableOffline) {
                errors.add("离线识别不可用：未集成离线引擎");
            }
        }
        handler.sendMessage(handler.obtainMessage(MESSAGE_WHAT, this));
    }

    private void checkPermission(String permission) {
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            errors.add("缺少权限：" + permission);
        }
    }

    private void checkKey(Map<String, Object> params, Bundle metaData, String paramName, String metaName) {
        boolean inParams = params.get(paramName) != null && !TextUtils.isEmpty(params.get(paramName).toString());
        boolean inMeta = metaData != null && metaData.get(metaName) != null
                && !TextUtils.isEmpty(metaData.get(metaName).toString());
        if (!inParams && !inMeta) {
            errors.add("未设置" + paramName + "：AndroidManifest.xml 中缺少 meta-data " + metaName);
        }
    }

    /** The problems found by the last check, one a line, or a line saying there were none. */
    public synchronized String obtainErrorMessage() {
        if (errors.isEmpty()) {
            return "集成自动排查工具：未发现错误";
        }
        return "集成自动排查工具：发现以下错误\n" + TextUtils.join("\n", errors);
    }
}
