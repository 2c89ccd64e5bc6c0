/*
 * Fills the publishParams field of PublishZhaoGongSecondActivity from the Serializable intent
 * extra named "publishParams". When that extra is missing the field stays null, and the activity's
 * initData then closes the screen.
 */
package vip.bless.ijob.moudle.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishZhaoGongSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishZhaoGongSecondActivity substitute = (PublishZhaoGongSecondActivity)target;
    substitute.publishParams = (PublishParams) substitute.getIntent().getSerializableExtra("publishParams");
  }
}
