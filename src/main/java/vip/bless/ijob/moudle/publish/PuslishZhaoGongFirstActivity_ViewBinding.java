/*
 * Wires PuslishZhaoGongFirstActivity's fields and handlers to the views under a root view and
 * removes that wiring on unbind. Four clickable fields and the next button reach target.onClick
 * through debouncing listeners. The price field sends each finished edit to afterTextChanged
 * through a TextWatcher whose other two callbacks do nothing, and the checkbox forwards every
 * change to checkChange. Each view that gets a listener is kept in a private field so unbind can
 * detach it after the target fields are nulled. unbind runs once; a repeat throws.
 */
package vip.bless.ijob.moudle.publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class PuslishZhaoGongFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as released.
     */
    private PuslishZhaoGongFirstActivity target;

    private View view2131296670;
    private View view2131296671;
    private View view2131296490;
    private View view2131296472;
    /**
     * Unlike the click listeners, the watcher itself is kept, because removeTextChangedListener
     * needs the same instance that was added.
     */
    private TextWatcher view2131296487TextWatcher;
    private View view2131296487;
    private View view2131296414;
    private View view2131296385;

    public PuslishZhaoGongFirstActivity_ViewBinding(PuslishZhaoGongFirstActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PuslishZhaoGongFirstActivity_ViewBinding(final PuslishZhaoGongFirstActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'voiceLl' and method 'onClick'");
        target.voiceLl = Utils.castView(view, R.id.ll_voice, "field 'voiceLl'", LinearLayout.class);
        view2131296670 = view;
        // The debouncing listener drops a tap that comes in while an earlier debounced click is
        // still in progress.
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
        // The note field gets no listener; voice results reach it through the activity's onEvent.
        target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
        view = Utils.findRequiredView(source, R.id.et_skill, "field 'skillEt' and method 'onClick'");
        target.skillEt = Utils.castView(view, R.id.et_skill, "field 'skillEt'", FormEditText.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The worker count field is a plain field with no handler.
        target.workerNumEt = Utils.findRequiredViewAsType(source, R.id.et_worker_num, "field 'workerNumEt'", FormEditText.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'addressEt' and method 'onClick'");
        target.addressEt = Utils.castView(view, R.id.et_address, "field 'addressEt'", FormEditText.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price field gets a watcher instead of a click listener, and the watcher fires on
        // every edit, including the "0" that checkChange writes.
        view = Utils.findRequiredView(source, R.id.et_price, "field 'priceEt' and method 'afterTextChanged'");
        target.priceEt = Utils.castView(view, R.id.et_price, "field 'priceEt'", FormEditText.class);
        view2131296487 = view;
        // Only afterTextChanged forwards to the target; the other two callbacks are left empty.
        view2131296487TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296487TextWatcher);
        // The checkbox listener has no debouncing, so every toggle, whether the user's or the
        // code's, reaches checkChange.
        view = Utils.findRequiredView(source, R.id.cb_negotiable, "field 'negotiableBox' and method 'checkChange'");
        target.negotiableBox = Utils.castView(view, R.id.cb_negotiable, "field 'negotiableBox'", CheckBox.class);
        view2131296414 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.checkChange(p0, p1);
            }
        });
        // The next button has no field on the target; only its view is kept, for removing the
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PuslishZhaoGongFirstActivity target = this.target;
        // A second unbind fails here instead of reaching the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTitleTv = null;
        target.voiceLl = null;
        target.voiceDoingLl = null;
        target.mArrowIv = null;
        target.noteEt = null;
        target.skillEt = null;
        target.workerNumEt = null;
        target.addressEt = null;
        target.priceEt = null;
        target.negotiableBox = null;

        // The listeners are detached through the kept views, because the target fields were nulled
        // just above.
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        ((TextView) view2131296487).removeTextChangedListener(view2131296487TextWatcher);
        // The watcher reference is dropped only after its removal, because that removal needs this
        // instance.
        view2131296487TextWatcher = null;
        view2131296487 = null;
        ((CompoundButton) view2131296414).setOnCheckedChangeListener(null);
        view2131296414 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
