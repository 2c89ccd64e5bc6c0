/*
 * Copies the intent extra "detailId" into ZhaoHuoDetailActivity.detailId when inject is called
 * with that activity as its target.
 */
package vip.bless.ijob.moudle.hire;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZhaoHuoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZhaoHuoDetailActivity substitute = (ZhaoHuoDetailActivity)target;
    // The field's current value is the fallback, so a fresh activity keeps 0 when the intent has
    // no "detailId" extra.
    substitute.detailId = substitute.getIntent().getIntExtra("detailId", substitute.detailId);
  }
}
