/*
 * Home tab that lists records stored as one JSON array under the "MyRecords" key. A kind tab
 * filters the list (0 for all, 1 to 4 for a single kind), and the user can open, check and delete
 * records. The list is reloaded from storage on every resume and every tab change. Edit mode shows
 * the delete bar, sets the adapter's isEditMode and broadcasts "HIDE_HOME" with a boolean; cancel
 * undoes this. The kind images and record rows pass data to other activities through the static
 * fields of those activities before starting them. typeK is shared by loading and deleting, and
 * deletion assumes the adapter rows were built from storage under the same filter.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.IdentifyDesActivity;
import flc.ast.activity.SelImgActivity;
import flc.ast.activity.WordIdentifyActivity;
import flc.ast.adapter.MyRecordsAdapter;
import flc.ast.bean.MyRecordsBean;
import flc.ast.databinding.FragmentHomePageBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

public class HomePageFragment extends BaseNoModelFragment<FragmentHomePageBinding> {

    private MyRecordsAdapter recordsAdapter;

    /**
     * Current kind filter: 0 shows every record, and 1 to 4 show only records whose getReKind
     * equals it. getRecordData and delRecords both read it.
     */
    private int typeK = 0;

    @Override
    public int onCreate() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mDataBinding.kind1Image.setOnClickListener(this);
        mDataBinding.kind2Image.setOnClickListener(this);
        mDataBinding.kind3Image.setOnClickListener(this);
        mDataBinding.kind4Image.setOnClickListener(this);
        mDataBinding.editView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.allTab.setOnClickListener(this);
        mDataBinding.kind1Tab.setOnClickListener(this);
        mDataBinding.kind3Tab.setOnClickListener(this);
        mDataBinding.kind2Tab.setOnClickListener(this);
        mDataBinding.kind4Tab.setOnClickListener(this);

        mDataBinding.recordsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordsAdapter = new MyRecordsAdapter();
        mDataBinding.recordsList.setAdapter(recordsAdapter);
        // Only these two row children report child clicks. The fragment listens for both item
        // clicks and child clicks.
        recordsAdapter.addChildClickViewIds(R.id.llRecordContent, R.id.ivRecordCheck);
        recordsAdapter.setOnItemClickListener(this);
        recordsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that were saved while another screen was in
        // front.
        getRecordData();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.kind1Image) {
            // The kind number and title reach SelImgActivity through its statics. Kinds 1 to 4 are
            // the same values the tab filter uses.
            gotoSelImg(1, getString(R.string.kind1_title));
        } else if (id == R.id.kind2Image) {
            gotoSelImg(2, getString(R.string.kind2_title));
        } else if (id == R.id.kind3Image) {
            gotoSelImg(3, getString(R.string.kind3_title));
        } else if (id == R.id.kind4Image) {
            gotoSelImg(4, getString(R.string.kind4_title));
        } else if (id == R.id.allTab) {
            // clearView resets all five tabs before the chosen tab is marked. In the reverse
            // order, the new tab would be reset as well.
            clearView();
            typeK = 0;
            mDataBinding.allTab.setBackgroundResource(R.drawable.bg_tab_selected);
            mDataBinding.allTab.setTextColor(Color.parseColor("#FFFFFF"));
            // The reload reads typeK, so it has to come after the assignment.
            getRecordData();
        } else if (id == R.id.kind1Tab) {
            clearView();
            typeK = 1;
            mDataBinding.kind1Tab.setBackgroundResource(R.drawable.bg_tab_selected);
            mDataBinding.kind1Tab.setTextColor(Color.parseColor("#FFFFFF"));
            getRecordData();
        } else if (id == R.id.kind2Tab) {
            clearView();
            typeK = 2;
            mDataBinding.kind2Tab.setBackgroundResource(R.drawable.bg_tab_selected);
            mDataBinding.kind2Tab.setTextColor(Color.parseColor("#FFFFFF"));
            getRecordData();
        } else if (id == R.id.kind3Tab) {
            clearView();
            typeK = 3;
            mDataBinding.kind3Tab.setBackgroundResource(R.drawable.bg_tab_selected);
            mDataBinding.kind3Tab.setTextColor(Color.parseColor("#FFFFFF"));
            getRecordData();
        } else if (id == R.id.kind4Tab) {
            clearView();
            typeK = 4;
            mDataBinding.kind4Tab.setBackgroundResource(R.drawable.bg_tab_selected);
            mDataBinding.kind4Tab.setTextColor(Color.parseColor("#FFFFFF"));
            getRecordData();
        } else if (id == R.id.editView) {
            // getSendBroad hides both the edit and cancel buttons, so cancelView is shown again
            // after it. The whole list is redrawn so that every row picks up isEditMode.
            mDataBinding.editLayout.setVisibility(View.VISIBLE);
            getSendBroad(true);
            mDataBinding.cancelView.setVisibility(View.VISIBLE);
            recordsAdapter.isEditMode = true;
            recordsAdapter.notifyDataSetChanged();
        } else if (id == R.id.cancelView) {
            mDataBinding.editLayout.setVisibility(View.INVISIBLE);
            // The same pattern as entering edit mode: both buttons are hidden, then edit is shown
            // again. The list is reloaded from storage rather than just redrawn.
            getSendBroad(false);
            mDataBinding.editView.setVisibility(View.VISIBLE);
            recordsAdapter.isEditMode = false;
            getRecordData();
        } else if (id == R.id.deleteView) {
            delRecords();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // The tapped child decides the action: the row body opens the record, and the check icon
        // toggles the row's checked flag and redraws only that row.
        if (id == R.id.llRecordContent) {
            gotoIdentify(recordsAdapter.getItem(position).getReKind(), recordsAdapter.getItem(position));
        } else if (id == R.id.ivRecordCheck){
            // checked is kept on the adapter's item object, which delRecords reads. It is not
            // written to storage here.
            recordsAdapter.getItem(position).checked = !recordsAdapter.getItem(position).checked;
            recordsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    private void gotoIdentify(int kind, MyRecordsBean myRecordsBean) {
        // Kinds 1, 3 and 4 share one detail screen and kind 2 uses another. Any other kind opens
        // nothing. The record fields are copied into the target's statics before it starts.
        switch (kind){
            case 1:
            case 3:
            case 4:
                IdentifyDesActivity.kindTitle = myRecordsBean.recordImage;
                IdentifyDesActivity.kindName = myRecordsBean.recordName;
                IdentifyDesActivity.kindUrl = myRecordsBean.recordTime;
                IdentifyDesActivity.kindDes = myRecordsBean.recordPath;
                startActivity(IdentifyDesActivity.class);
                break;
            case 2:
                WordIdentifyActivity.fileUrl = myRecordsBean.recordTime;
                WordIdentifyActivity.filePath = myRecordsBean.recordPath;
                startActivity(WordIdentifyActivity.class);
                break;
            default:
                break;
        }
    }

    private void gotoSelImg(int type,String title){
        SelImgActivity.kind = type;
        SelImgActivity.kindName = title;
        startActivity(SelImgActivity.class);
    }

    private void getRecordData() {
        // The view starts in the empty state and switches to the list only when at least one
        // record passes the filter. An empty stored string leaves the empty layout showing.
        mDataBinding.recordsList.setVisibility(View.GONE);
        mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        String recordTemp = SPUtil.getString(mContext, "MyRecords", "");
        if (!TextUtils.isEmpty(recordTemp)) {
            // records can be null if parsing produces nothing, and that case is checked before
            // use.
            List<MyRecordsBean> records = GsonUtils.fromJson(recordTemp, new TypeToken<List<MyRecordsBean>>() {
            }.getType());
            List<MyRecordsBean> kindRecords = new ArrayList<>();
            if (records != null && records.size() > 0) {
                if (typeK == 0) {
                    recordsAdapter.setList(records);
                    mDataBinding.recordsList.setVisibility(View.VISIBLE);
                    mDataBinding.emptyLayout.setVisibility(View.GONE);
                } else {
                    // The scan keeps stored order, which delRecords relies on to pair rows with
                    // records. For example, stored kinds [1,2,1] with typeK 1 give rows for the
                    // first and third records.
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).getReKind() == typeK){
                            kindRecords.add(records.get(i));
                        }
                    }
                    // When no record matches, setList is not called. Only the visibility stays at
                    // the empty state.
                    if (kindRecords.size()>0){
                        recordsAdapter.setList(kindRecords);
                        mDataBinding.recordsList.setVisibility(View.VISIBLE);
                        mDataBinding.emptyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Removes the checked rows from the stored records. The rows list the stored records of the
     * chosen kind in their stored order, so records of other kinds are all kept.
     */
    private void delRecords(){
        String recordTemp = SPUtil.getString(mContext, "MyRecords", "");
        // With nothing stored there is nothing to delete, and storage is left unchanged.
        if (TextUtils.isEmpty(recordTemp)) return;
        List<MyRecordsBean> records = GsonUtils.fromJson(recordTemp, new TypeToken<List<MyRecordsBean>>() {}.getType());
        // Remove the records whose rows were checked; those that the filter hides stay
        if (records != null) {
            // Requires the adapter rows to have been built by getRecordData from the current
            // stored list under the current typeK, one row per record that passes the filter.
            Iterator<MyRecordsBean> rows = recordsAdapter.getValidData().iterator();
            // && skips rows.next() for any record the filter hides, so each visible record takes
            // exactly one row. Trace with stored kinds [1,2,1], typeK 1 and rows [unchecked,
            // checked]: the first record takes row 0 and stays, the kind 2 record stays without
            // taking a row, and the third record takes row 1 and is removed.
            records.removeIf(record -> (typeK == 0 || record.getReKind() == typeK) && rows.next().checked);
        }
        // The remaining list is written back whole and then reloaded, so the screen matches
        // storage.
        SPUtil.putString(mContext, "MyRecords", GsonUtils.toJson(records));
        getRecordData();
    }

    /**
     * Puts all five tabs in the unselected background and text color. Each caller then marks one
     * tab as selected.
     */
    private void clearView(){
        mDataBinding.allTab.setBackgroundResource(R.drawable.bg_tab_unselected);
        mDataBinding.kind1Tab.setBackgroundResource(R.drawable.bg_tab_unselected);
        mDataBinding.kind3Tab.setBackgroundResource(R.drawable.bg_tab_unselected);
        mDataBinding.kind2Tab.setBackgroundResource(R.drawable.bg_tab_unselected);
        mDataBinding.kind4Tab.setBackgroundResource(R.drawable.bg_tab_unselected);

        mDataBinding.allTab.setTextColor(Color.parseColor("#5E09433B"));
        mDataBinding.kind1Tab.setTextColor(Color.parseColor("#5E09433B"));
        mDataBinding.kind3Tab.setTextColor(Color.parseColor("#5E09433B"));
        mDataBinding.kind2Tab.setTextColor(Color.parseColor("#5E09433B"));
        mDataBinding.kind4Tab.setTextColor(Color.parseColor("#5E09433B"));
    }

    /**
     * Hides both edit buttons and broadcasts action "HIDE_HOME" with extra "Message", which is
     * true when entering edit mode and false on cancel. Callers show the right button afterwards.
     */
    private void getSendBroad(boolean hide){
        mDataBinding.editView.setVisibility(View.GONE);
        mDataBinding.cancelView.setVisibility(View.GONE);
        Intent intent = new Intent("HIDE_HOME");
        intent.putExtra("Message", hide);
        mContext.sendBroadcast(intent);
    }
}
