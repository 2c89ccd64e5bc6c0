/*
 * ARouter injector for ZhaoGongDetailActivity that copies the int extra "detailId" from the
 * activity's launching intent into its detailId field.
 */
package vip.bless.ijob.moudle.hire;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZhaoGongDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZhaoGongDetailActivity substitute = (ZhaoGongDetailActivity)target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves detailId
    // unchanged.
    substitute.detailId = substitute.getIntent().getIntExtra("detailId", substitute.detailId);
  }
}
