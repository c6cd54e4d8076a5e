/*
 * Shows a chosen picture, identifies it as a plant, animal or car, and stores a record of the
 * result. The caller fills the static kind, kindName and kindUrl fields before starting it,
 * because initData reads them rather than intent extras. initData loads the image and calls
 * setSeeBar, whose timed posts animate a progress bar for about one second and then send the image
 * URI to the recognizer chosen by kind. Static accessors at the end let outside callback classes
 * reach the adapter, SaveMyRecords and the identify methods.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import app.callback.CallbackDispatcher;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyIdentifyAdapter;
import flc.ast.bean.MyRecordsBean;
import flc.ast.databinding.ActivityPlantIdentifyBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.IcrDataRet;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import com.blankj.utilcode.util.GsonUtils;

public class PlantIdentifyActivity extends BaseAc<ActivityPlantIdentifyBinding> {
    private MyIdentifyAdapter identifyAdapter;
    /**
     * Selects the recognizer in setSeeBar: 3 is plant, 4 is animal and 1 is car. Any other value
     * shows the result panel but starts no request.
     */
    public static int kind;
    /**
     * Display name and image URI string of the item being identified; kindUrl is both loaded by
     * Glide and parsed into the URI sent to the recognizer.
     */
    public static String kindName = "";
    public static String kindUrl = "";
    public static boolean isRecords;
    private final Handler handler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_plant_identify;
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(kindUrl).into(mDataBinding.ivImage);
        mDataBinding.tvName.setText(kindName);
        Uri imageUri = Uri.parse(kindUrl);
        // The identifying panel shows first, and the result panel stays hidden until the last
        // timed step of setSeeBar swaps them.
        mDataBinding.llIdentifying.setVisibility(View.VISIBLE);
        mDataBinding.llResult.setVisibility(View.GONE);
        setSeeBar(imageUri);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.rvIdentify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        identifyAdapter = new MyIdentifyAdapter();
        mDataBinding.rvIdentify.setAdapter(identifyAdapter);
        // Item clicks go to this activity's own click callback inherited from BaseAc.
        identifyAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Builds one record from the recognizer result and appends it to the JSON list kept under the
     * "MyRecords" key; the fixed fallback text is used when baike_info or its description is null
     * or empty. If the key is empty, or it parses to a null or empty list, only the new record is
     * written; for example, a stored list of two records becomes three, with the new one last.
     */
    private void SaveMyRecords(IcrDataRet data) {
        List<MyRecordsBean> recordsBeans = new ArrayList<>();
        String content = data.baike_info != null && data.baike_info.description != null && !data.baike_info.description.isEmpty() ? data.baike_info.description : "暂无详情介绍";
        recordsBeans.add(new MyRecordsBean(kind, data.name, kindName, kindUrl, content));
        String myRecords = SPUtil.getString(mContext, "MyRecords", "");
        if (!TextUtils.isEmpty(myRecords)) {
            List<MyRecordsBean> beans = GsonUtils.fromJson(myRecords, new TypeToken<List<MyRecordsBean>>() {
            }.getType());
            if (beans != null && beans.size() > 0) {
                beans.addAll(recordsBeans);
                String jsonStr = GsonUtils.toJson(beans);
                SPUtil.putString(mContext, "MyRecords", jsonStr);
            } else {
                String jsonStr = GsonUtils.toJson(recordsBeans);
                SPUtil.putString(mContext, "MyRecords", jsonStr);
            }
        } else {
            String jsonStr = GsonUtils.toJson(recordsBeans);
            SPUtil.putString(mContext, "MyRecords", jsonStr);
        }
    }

    /**
     * Queues four steps, each timed from this call rather than from the previous step: progress 20
     * at 300 ms, 60 at 600 ms, 100 with the identifying panel hidden at 1000 ms, and at 1200 ms
     * the result panel shown and the request started. So the request starts only after the bar has
     * reached 100.
     */
    private void setSeeBar(Uri imageUri) {
        // The handler is bound to the main looper, so the view updates are allowed; what is still
        // pending when the screen is destroyed is dropped in onDestroy.
        handler.postDelayed(() -> mDataBinding.sbProgress.setProgress(20), 300);
        handler.postDelayed(() -> mDataBinding.sbProgress.setProgress(60), 600);
        handler.postDelayed(() -> {
            mDataBinding.sbProgress.setProgress(100);
            mDataBinding.llIdentifying.setVisibility(View.GONE);
        }, 1000);
        // kind is read when this step runs, 1200 ms later, so a change to the static field within
        // that gap changes which recognizer is used.
        handler.postDelayed(() -> {
            mDataBinding.llResult.setVisibility(View.VISIBLE);
            if (kind == 4) {
                identifyAnimal(imageUri);
            } else if (kind == 3) {
                identifyPlant(imageUri);
            } else if (kind == 1) {
                identifyCar(imageUri);
            }
        }, 1200);
    }

    /**
     * Each identify method starts an asynchronous request through ApiManager; the result comes
     * back through the callback object, not as a return value.
     */
    private void identifyAnimal(Uri imageUri) {
        ApiManager.imgApi().identifyAnimal(this, imageUri, new CallbackDispatcher(this, 19));
    }

    private void identifyPlant(Uri imageUri) {
        ApiManager.imgApi().identifyPlant(this, imageUri, new IdentifyCallback(this, 0));
    }

    private void identifyCar(Uri imageUri) {
        ApiManager.imgApi().identifyCar(this, imageUri, new IdentifyCallback(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message of this handler, not just those with one
        // token.
        handler.removeCallbacksAndMessages(null);
    }

    // Accessors used by the callback classes
    public static MyIdentifyAdapter getIdentifyAdapter(PlantIdentifyActivity activity) {
        return activity.identifyAdapter;
    }

    /**
     * Lets a callback outside this class save a result through the private SaveMyRecords.
     */
    public static void saveRecords(PlantIdentifyActivity activity, IcrDataRet ret) {
        activity.SaveMyRecords(ret);
    }

    public static void startIdentifyAnimal(PlantIdentifyActivity activity, Uri uri) {
        activity.identifyAnimal(uri);
    }

    public static void startIdentifyCar(PlantIdentifyActivity activity, Uri uri) {
        activity.identifyCar(uri);
    }

    public static void startIdentifyPlant(PlantIdentifyActivity activity, Uri uri) {
        activity.identifyPlant(uri);
    }
}
