/*
 * Copies the "defaultSelectIndex" int extra from the launching intent into MyOrderActivity. If the
 * extra is missing, the field keeps its current value, which is 0 on a fresh activity.
 */
package vip.bless.ijob.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.defaultSelectIndex = substitute.getIntent().getIntExtra("defaultSelectIndex", substitute.defaultSelectIndex);
  }
}
