/*
 * Reads the optional "wxStr" string from the launching intent's extras into SettingActivity.wxStr.
 * If the intent has no extras bundle or the key is missing, the field keeps its value, which is
 * null on a fresh activity.
 */
package vip.bless.ijob.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.wxStr = substitute.getIntent().getExtras() == null ? substitute.wxStr : substitute.getIntent().getExtras().getString("wxStr", substitute.wxStr);
  }
}
