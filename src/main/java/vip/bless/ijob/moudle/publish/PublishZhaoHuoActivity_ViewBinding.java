/*
 * Connects the view fields and the one click handler of PublishZhaoHuoActivity to the views found
 * under a root view, then undoes that wiring on unbind. The constructor looks up each required
 * view by id and casts it into the matching field on the target. For the six clickable views it
 * wraps target.onClick in a debouncing listener and keeps the view in a private field. unbind
 * nulls the target fields, detaches those listeners through the kept views and then calls the base
 * unbind, so it must run exactly once after construction; a second call throws.
 */
package vip.bless.ijob.moudle.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class PublishZhaoHuoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value is how a repeated unbind is detected.
     */
    private PublishZhaoHuoActivity target;

    /**
     * These six fields exist only so unbind can remove the click listeners set below, because by
     * then the matching target fields are already null.
     */
    private View view2131296670;
    private View view2131296671;
    private View view2131296490;
    private View view2131296477;
    private View view2131296472;
    private View view2131296394;

    public PublishZhaoHuoActivity_ViewBinding(PublishZhaoHuoActivity target) {
        // Binds against the window's decor view, so the layout must already be set; a required
        // view that is absent makes the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PublishZhaoHuoActivity_ViewBinding(final PublishZhaoHuoActivity target, View source) {
        // The base class binds its own fields first against the same root view.
        super(target, source);

        this.target = target;

        View view;
        // The description string only feeds the error raised when the id is missing or the view
        // has the wrong type.
        target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'voiceLl' and method 'onClick'");
        target.voiceLl = Utils.castView(view, R.id.ll_voice, "field 'voiceLl'", LinearLayout.class);
        view2131296670 = view;
        // The debouncing listener drops a tap that arrives while an earlier debounced click is
        // still being handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice_doing, "field 'voiceDoingLl' and method 'onClick'");
        target.voiceDoingLl = Utils.castView(view, R.id.ll_voice_doing, "field 'voiceDoingLl'", LinearLayout.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrowIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_skill, "field 'skillEt' and method 'onClick'");
        target.skillEt = Utils.castView(view, R.id.et_skill, "field 'skillEt'", FormEditText.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceEt' and method 'onClick'");
        target.experienceEt = Utils.castView(view, R.id.et_experience, "field 'experienceEt'", FormEditText.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_address, "field 'addressEt' and method 'onClick'");
        target.addressEt = Utils.castView(view, R.id.et_address, "field 'addressEt'", FormEditText.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These three fields get no listener, so no view reference is kept for them.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'nameEt'", FormEditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'phoneEt'", FormEditText.class);
        target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
        // The submit button has no field on the target; only its view is kept, for removing the
        // listener later.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishZhaoHuoActivity target = this.target;
        // A second unbind fails here instead of reaching the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step so that the check above trips on every later call.
        this.target = null;

        target.navTitleTv = null;
        target.voiceLl = null;
        target.voiceDoingLl = null;
        target.mArrowIv = null;
        target.skillEt = null;
        target.experienceEt = null;
        target.addressEt = null;

        target.nameEt = null;
        target.phoneEt = null;
        target.noteEt = null;
        // The listeners are removed through the kept views because the target fields have already
        // been nulled above.
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        // The base unbind runs last, after this class has dropped all of its own references.
        super.unbind();
    }
}
