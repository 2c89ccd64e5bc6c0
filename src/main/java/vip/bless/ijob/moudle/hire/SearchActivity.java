package vip.bless.ijob.moudle.hire;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.moudle.hire.fragment.ZhaoGongFrament;

/**
 * 搜索: HireFragment opens it with searchType 1, the hiring posts. A search puts the keyword into a
 * ZhaoGongFrament, which lists the posts of the stored area that hold it; an empty keyword shows
 * the box's hint instead.
 */
@Route(path = "/main/search")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.et_search)
    EditText searchEt;

    /**
     * Added on the first search, so the screen lists nothing before a keyword is given.
     */
    ZhaoGongFrament zhaoGongFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        navTitleTv.setText("搜索");
        // The keyboard's search key searches like the button.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    void onClickView(View view) {
        search();
    }

    private void search() {
        String keyword = searchEt.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToast(searchEt.getHint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        if (zhaoGongFrament == null) {
            // Not yet shown: update only stores the keyword for the first request.
            zhaoGongFrament = new ZhaoGongFrament();
            zhaoGongFrament.update(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, zhaoGongFrament).commit();
        } else {
            zhaoGongFrament.update(bundle);
        }
    }
}
