package flc.ast.activity;


import stark.common.basic.retrofit.IReqRetCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Result of text recognition started in SelImgActivity: hides the progress dialog; recognised
 * text is stored as a record and shown in WordIdentifyActivity, otherwise the reason is toasted.
 */
public class WordOcrListener implements IReqRetCallback<String> {
    private final SelImgActivity activity;

    public WordOcrListener(SelImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, String text) {
        // The dialog closes first, whatever the outcome.
        activity.dismissDialog();
        // Blank recognised text counts as a failure, and only msg is toasted.
        if (success && text != null && !text.trim().isEmpty()) {
            SelImgActivity.saveRecords(activity, text);
            // filePath carries the recognised text itself, not a path.
            WordIdentifyActivity.filePath = text;
            activity.startActivity(WordIdentifyActivity.class);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
