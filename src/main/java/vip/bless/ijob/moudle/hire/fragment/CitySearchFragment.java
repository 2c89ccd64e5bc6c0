/*
 * Filters a city and district list by text and lets the user pick one result. The host first hands
 * the full list to bindDatas, which builds the adapter and replays any query received earlier.
 * bindQueryText then filters through SearchAdapter's Filter, which writes the matches into
 * searchDatas and toggles the no-result view. A tap turns the chosen match into a LocationBean
 * stored in DataShareManager, posts an EventMessage with the CityBean and finishes the activity.
 */
package vip.bless.ijob.moudle.hire.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.fragment.LazyFragment;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.utils.EventBusUtils;

public class CitySearchFragment extends LazyFragment {

    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_result)
    TextView noResultTv;

    SearchAdapter searchAdapter;
    /**
     * Full, unfiltered source list; bindDatas replaces this reference, and the filter reads
     * whatever it holds when it runs.
     */
    List<CityBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_city_search);
        // No adapter is created here; bindDatas creates it once data arrives, so the views must
        // already be bound by the time bindDatas runs.
        unbinder = ButterKnife.bind(this, contentView);
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(divider);


        recyclerView.setAdapter(searchAdapter=new SearchAdapter(R.layout.item_city_list));

        searchAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from searchDatas, the filtered list the adapter shows, not from the full
                // listDatas.
                CityBean bean = searchAdapter.searchDatas.get(position);
                LocationBean locationBean = new LocationBean();
                locationBean.setLat(bean.getLat());
                locationBean.setLng(bean.getLnt());
                locationBean.setAdCode(String.valueOf(bean.getId()));
                locationBean.setProvince(bean.getProvince_name());
                // A deep value of 3 is handled as an area, with its name as the area and city_name
                // as the city; any other deep value is treated as a city.
                if (bean.getDeep() == 3) {
                    locationBean.setCity(bean.getCity_name());
                    locationBean.setArea(bean.getName());
                } else {
                    locationBean.setCity(bean.getName());
                }
                DataShareManager.getInstance().setAreaBean(locationBean);
                EventBusUtils.post(new EventMessage(100001, bean));
                getActivity().finish();
            }
        });
    }

    private class SearchAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> implements Filterable {

        /**
         * This is the same object the adapter displays, set in the constructor, so clearing it,
         * refilling it and notifying updates the rows.
         */
        public List<CityBean> searchDatas ;

        public SearchAdapter(int layoutResId) {
            super(layoutResId);
            setNewInstance(searchDatas = new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Other rows get an empty detail set explicitly, because a reused holder could
            // otherwise still show a previous row's text.
            if (item.getDeep() == 3) {
                helper.setText(R.id.tv_detail, item.getProvince_name() + "-" + item.getCity_name());
            } else {
                helper.setText(R.id.tv_detail, "");
            }
        }

        /**
         * One Filter for the adapter: its queries run in turn and a new one cancels any still
         * waiting, so an older query can no longer replace the newer results.
         */
        private Filter filter;

        @Override
        public Filter getFilter() {
            if (filter != null) return filter;
            return filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Runs on the Filter's worker thread and keeps each entry whose name contains
                    // the query as a case-sensitive substring; for example, query "ou" keeps
                    // "Zhou" and drops "Ping".
                    ArrayList<CityBean> arrayList = new ArrayList<>();

                    for(CityBean ele: listDatas){
                        if(ele.getName().contains(charSequence)){
                            arrayList.add(ele);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count=arrayList.size();
                    filterResults.values=arrayList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread and replaces the shown list as a whole with this
                    // query's matches.
                    ArrayList<CityBean> filterList = (ArrayList<CityBean>)filterResults.values;

                    searchDatas.clear();
                    searchDatas.addAll(filterList);

                    // With no matches, tv_no_result is shown; otherwise it becomes INVISIBLE,
                    // which keeps its layout space.
                    if(filterResults.count==0){
                        noResultTv.setVisibility(View.VISIBLE);
                    } else {
                        noResultTv.setVisibility(View.INVISIBLE );
                    }
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Lowercased query kept until bindDatas can apply it; it is never cleared, so a later
     * bindDatas call applies it again.
     */
    private String mQueryText;
    public void bindQueryText(String queryText){
        // A null list also only stores the query, for bindDatas to apply.
        if (listDatas == null){
            mQueryText=queryText.toLowerCase();
            return;
        }
        // An empty query returns here, which leaves the previous results on screen.
        if (TextUtils.isEmpty(queryText))return;
        // Data not bound yet: keep the query for bindDatas
        if (searchAdapter == null){
            mQueryText=queryText.toLowerCase();
            return;
        }
        // Lowercasing here matches the form stored in mQueryText for replay.
        searchAdapter.getFilter().filter(queryText.toLowerCase());
    }

    /**
     * Builds the adapter against the given list, so it must run after onCreateViewLazy has bound
     * recyclerView; any stored query is then applied at once.
     */
    public void bindDatas(List<CityBean> datas){
        listDatas=datas;
        initAdapter();
        if (mQueryText != null )searchAdapter.getFilter().filter(mQueryText);

    }
}
