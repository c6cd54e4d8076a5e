/*
 * Shows an image and a block of recognized text, both handed in through static fields set before
 * launch. The user can copy that text to the clipboard or open TranslationActivity with it.
 */
package flc.ast.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWordIdentifyBinding;

import stark.common.basic.event.EventStatProxy;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 文字识别
 */
public class WordIdentifyActivity extends BaseAc<ActivityWordIdentifyBinding> {
    /**
     * The image source that initData loads into ivWordImage with Glide.
     */
    public static String fileUrl = "";
    /**
     * Despite its name, this holds the text shown in tvWordContent, and the same text is passed on
     * for translation.
     */
    public static String filePath = "";
    @Override
    public int onCreate() {
        return R.layout.activity_word_identify;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivWordFinish.setOnClickListener(this);
        mDataBinding.tvWordCopy.setOnClickListener(this);
        mDataBinding.llTrans.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Glide.with(mContext).load(fileUrl).into(mDataBinding.ivWordImage);
        mDataBinding.tvWordContent.setText(filePath);
    }

    /**
     * 复制
     */
    private void getWordCopy(String value) {
        // This uses the android.content ClipboardManager and stores the value as plain text.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(value); // 设置剪贴板内容
        cmb.getText();      // 获取剪贴板内容
        ToastUtils.showShort(R.string.copy_success);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivWordFinish:
                finish();
                break;
            case R.id.tvWordCopy:
                // The trimmed text on screen is what gets copied. Empty or whitespace-only text is
                // skipped, with no toast.
                String text = mDataBinding.tvWordContent.getText().toString().trim();
                if (!text.isEmpty()) {
                    getWordCopy(text);
                }
                break;
            case R.id.llTrans:
                // The hand-off goes through a static field, which must be set before the activity
                // starts. It passes the untrimmed filePath rather than the text on screen.
                TranslationActivity.desStr = filePath;
                startActivity(TranslationActivity.class);
                break;
        }
    }
}
