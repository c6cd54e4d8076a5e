package flc.ast.activity;

import android.view.View;

import java.util.List;

import stark.common.apis.base.IcrDataRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of the plant (kind 0) or car (kind 1) recognition of PlantIdentifyActivity, handled like
 * the animal result: the progress ends, the candidates are listed and, unless the screen was
 * opened from the records, the first one is stored as a record.
 */
public class IdentifyCallback implements IReqRetCallback<List<IcrDataRet>> {
    private final PlantIdentifyActivity activity;

    public IdentifyCallback(PlantIdentifyActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, List<IcrDataRet> data) {
        // The progress completes and the result area shows even on failure or an empty answer.
        activity.mDataBinding.sbProgress.setProgress(100);
        activity.mDataBinding.llIdentifying.setVisibility(View.GONE);
        activity.mDataBinding.llResult.setVisibility(View.VISIBLE);
        // With no candidates, the list keeps its old content and no record is stored.
        if (data != null && !data.isEmpty()) {
            PlantIdentifyActivity.getIdentifyAdapter(activity).setList(data);
            // isRecords is a static flag; only the first candidate becomes a record, and only when
            // the flag is false.
            if (!PlantIdentifyActivity.isRecords) {
                PlantIdentifyActivity.saveRecords(activity, data.get(0));
            }
        }
    }
}
