/*
 * Lists work modules in a vertical RecyclerView. The list comes from WorkMoudleDataStore, each row
 * shows a name, a description and an icon, and tapping a row opens the activity class that entry
 * carries. initView does all of the setup, and initData has nothing to load.
 */
package com.elrelia.yzt.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyLazyFragment;
import com.elrelia.yzt.project.work.WorkMoudleDataStore;

/**
 * 项目主页类
 */
public class WorkFragment extends MyLazyFragment<MainActivity> {

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        WorkMoudleAdapter workMoudleAdapter = new WorkMoudleAdapter();
        rvContent.setAdapter(workMoudleAdapter);
        // Data is set after the adapter is attached and is fetched from the store each time the
        // view is built.
        workMoudleAdapter.setNewData(WorkMoudleDataStore.getWorkListDatas());
        workMoudleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter returns an untyped item, so the instanceof check guards the
                // cast; entries whose class is null are ignored on tap.
                Object object = adapter.getItem(position);
                if (object instanceof WorkMoudleDataStore.WorkMouleEntity) {
                    WorkMoudleDataStore.WorkMouleEntity workMouleEntity = (WorkMoudleDataStore.WorkMouleEntity) object;
                    if (null != workMouleEntity.getZlass()) {
                        startActivity(workMouleEntity.getZlass());
                    }
                }
            }
        });
    }



    @Override
    protected void initData() {
        
    }
    
    /**
     * Bound to one row layout; convert fills the row's three views from an entry each time a row
     * is bound.
     */
    class WorkMoudleAdapter extends BaseQuickAdapter<WorkMoudleDataStore.WorkMouleEntity, BaseViewHolder> {

        public WorkMoudleAdapter() {
            super(R.layout.item_work_moudle);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkMoudleDataStore.WorkMouleEntity item) { //填充数据
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(item.getName());
            
            TextView tvDesc = helper.getView(R.id.tvDesc);
            tvDesc.setText(item.getDesc());
            
            ImageView ivFlag = helper.getView(R.id.ivFlag);
            // getResId must return a drawable resource id, since setImageResource loads the image
            // from it.
            ivFlag.setImageResource(item.getResId());
        }
    }
    
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }
}
