/*
 * Shows a bottom sheet of share targets in a four-column grid. When one is tapped, it closes the
 * sheet and sends a web-page share through ShareSDK. newInstance stores the ShareParams in the
 * arguments bundle. initView builds the grid and an adapter over the shareItems list, and initData
 * then fills that list and reads the params back, so initView must run before initData. Each
 * item's detail string is passed to startShare as the ShareSDK platform name.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.moudle.hire.bean.GeneralItemBean;
import vip.bless.ijob.moudle.hire.bean.ShareParams;

public class ShareDialog extends BaseFragmentDialog {

  /**
   * Created in initView over shareItems. initData relies on it existing when it calls
   * notifyDataSetChanged.
   */
  BaseQuickAdapter adapter;
  @BindView(R.id.rv_share_list_view)
  RecyclerView recyclerView;

  /**
   * Read from the arguments in initData. startShare reads its title, content, image URL and link,
   * so it must be set before any item is tapped.
   */
  ShareParams sParams;

  /**
   * Backing list shared with the adapter. Items added to it appear only after
   * notifyDataSetChanged.
   */
  List<GeneralItemBean> shareItems = new ArrayList<>();

  public ShareDialog() {

  }

  public static ShareDialog newInstance(ShareParams params) {
    ShareDialog dialog = new ShareDialog();
    Bundle bundle = new Bundle();
    // Putting the params in the arguments bundle lets the fragment read them back in initData.
    // putSerializable requires ShareParams to be Serializable.
    bundle.putSerializable("params",params);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    setAnimStyle(R.style.bottomDialog);
    setShowGrivity(Gravity.BOTTOM);
    setOutCancel(true);
    // Four items per row, so the two items added in initData fill half of one row.
    GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
    recyclerView.setLayoutManager(manager);
    adapter = new BaseQuickAdapter<GeneralItemBean, BaseViewHolder>(R.layout.item_share,shareItems) {
      @Override
      protected void convert(BaseViewHolder helper, GeneralItemBean item) {
        helper.setText(R.id.tv_channel_name,item.getTitle());
        helper.setImageResource(R.id.iv_channel_icon,item.getNormalIcon());
      }
    };
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item is read from shareItems by adapter position, so the list and the adapter
        // must stay in the same order.
        dismiss();
        startShare(shareItems.get(position).getDetail(),shareItems.get(position).getId());
      }
    });
  }

  @Override
  protected void initData(Context context) {
    shareItems.add(new GeneralItemBean(1001,"微信好友", Wechat.NAME, R.mipmap.icon_weixinhaoyou));
    shareItems.add(new GeneralItemBean(1004,"微信朋友圈", WechatMoments.NAME,R.mipmap.icon_penyouquan));
    // The adapter already holds this list from initView, so one notify after both adds is enough
    // to show them.
    adapter.notifyDataSetChanged();
    sParams = (ShareParams) getArguments().getSerializable("params");

    if (shareItems == null) {
      dismiss();
    }
  }

  @Override
  protected int initLayout() {
    return R.layout.dialog_share;
  }

  @OnClick({R.id.bt_cancel})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.bt_cancel:
        dismiss();
        break;
    }
  }

  /**
   * Builds a SHARE_WEBPAGE request whose title, text, image URL and link all come from the params
   * passed to newInstance. It then sends the request on the platform that ShareSDK returns for
   * platformName.
   */
  private void startShare(String platformName, int id) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setTitle(sParams.getTitle());//分享标题
    shareParams.setText(sParams.getContent());//分享文本
    shareParams.setActivity(getActivity());
    shareParams.setImageUrl(sParams.getImageUrl());
    shareParams.setShareType(Platform.SHARE_WEBPAGE);
    Platform platform = ShareSDK.getPlatform(platformName);
    shareParams.setUrl(sParams.getUrl());
    // All three callbacks are empty, so nothing reports the share's outcome to the rest of the
    // app.
    platform.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
      }

      @Override
      public void onCancel(Platform platform, int i) {
      }
    });
    /*执行图文分享*/
    platform.share(shareParams);
  }
}
