/*
 * Sets ProtocolActivity.protocolType from the "protocolType" int extra. If the extra is missing,
 * the field keeps its current value, 0 on a fresh activity; that value then picks the screen's
 * title and where its content comes from.
 */
package vip.bless.ijob.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    substitute.protocolType = substitute.getIntent().getIntExtra("protocolType", substitute.protocolType);
  }
}
