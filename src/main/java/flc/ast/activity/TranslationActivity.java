/*
 * Translates the static desStr text and lets the user pick a language from a bottom wheel dialog.
 * initView loads the language list, builds the dialog once, shows desStr in the source pane and
 * starts a translation right away. The confirm button stores the picked code in mCurSelLanCode and
 * translates again. Every request uses automatic source detection with mCurSelLanCode as the
 * target, and static accessors at the end expose pos and mNextContent outside the class.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.stark.translator.util.LanUtil;

import app.callback.CallbackDispatcher;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTranslationBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.other.LanCode;
import wheel.LanguageAdapter;
import com.blankj.utilcode.util.ToastUtils;

public class TranslationActivity extends BaseAc<ActivityTranslationBinding> {
    private Dialog myLanguageDialog;
    private WheelView wheelLanguage;
    private List<LanCode> languageList;
    /**
     * Records which label opened the dialog, 1 for the source label and 2 for the target label;
     * confirm writes the chosen name to that label.
     */
    private int pos = 2;
    /**
     * Static, so the last confirmed language carries over to the next time this screen opens; it
     * starts as English.
     */
    static LanCode mCurSelLanCode = LanCode.EN;
    private String mNextContent;
    /**
     * Text to translate, set by the caller before start; when it is empty, translate does nothing.
     */
    public static String desStr = "";

    @Override
    public int onCreate() {
        return R.layout.activity_translation;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        languageList = LanUtil.getLanguageList();
        // The dialog must be built after languageList is loaded, because its wheel items come from
        // that list.
        LanguageDialog();
        mDataBinding.tvSource.setMovementMethod(new ScrollingMovementMethod());
        mDataBinding.tvResult.setMovementMethod(new ScrollingMovementMethod());
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.sourceHintTv.setOnClickListener(this);
        mDataBinding.targetHintTv.setOnClickListener(this);
        mDataBinding.ivChange.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        // The source pane is filled before translate runs, so the original text shows while the
        // request is in flight.
        mDataBinding.tvSource.setText(desStr);
        translate();
    }

    private void getWordCopy(String text) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces whatever is on the clipboard with the given text.
        cm.setText(text);
        cm.getText();
        ToastUtils.showShort(getString(R.string.copy_success));
    }

    private void LanguageDialog() {
        myLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_language, null);
        myLanguageDialog.setContentView(inflate);
        myLanguageDialog.setCancelable(true);
        Window window = myLanguageDialog.getWindow();
        // Docks the dialog at the bottom and stretches it to the full screen width.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        TextView textCancel = inflate.findViewById(R.id.tv_cancel);
        TextView textConfirm = inflate.findViewById(R.id.tv_confirm);
        wheelLanguage = inflate.findViewById(R.id.wv_time_language);
        textCancel.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        wheelLanguage.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelLanguage.setTextColorCenter(Color.parseColor("#222222"));
        wheelLanguage.setTextSize(15f);
        wheelLanguage.setLineSpacingMultiplier(2.5f);
        wheelLanguage.setDividerType(WheelView.DividerType.WRAP);
        wheelLanguage.setCyclic(false);
        List<String> languageNames = new ArrayList<>();
        // Wheel positions match languageList indexes, which the confirm handler relies on when it
        // maps the selection back to a LanCode.
        for (int i = 0; i < languageList.size(); i++) {
            languageNames.add(languageList.get(i).getName());
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(25);
        languageAdapter.data = languageNames;
        wheelLanguage.setAdapter(languageAdapter);
        // The wheel opens on index 2 of languageList until the user scrolls it; confirm reads
        // whichever item is centered.
        wheelLanguage.setCurrentItem(2);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.cionIv) {
            finish();
        } else if (id == R.id.ivChange) {
            String leftStr = mDataBinding.sourceHintTv.getText().toString();
            String rightStr = mDataBinding.targetHintTv.getText().toString();
            mDataBinding.sourceHintTv.setText(rightStr);
            mDataBinding.targetHintTv.setText(leftStr);
            String left = mDataBinding.tvSource.getText().toString();
            String right = mDataBinding.tvResult.getText().toString();
            mDataBinding.tvSource.setText(right);
            mDataBinding.tvResult.setText(left);
        } else if (id == R.id.sourceHintTv) {
            pos = 1;
            myLanguageDialog.show();
        } else if (id == R.id.targetHintTv) {
            pos = 2;
            myLanguageDialog.show();
        } else if (id == R.id.copyIv) {
            // Only a non-blank result is copied, and leading and trailing spaces are trimmed off
            // first.
            String resultText = mDataBinding.tvResult.getText().toString().trim();
            if (!resultText.isEmpty()) {
                getWordCopy(resultText);
            }
        } else if (id == R.id.tv_cancel) {
            myLanguageDialog.dismiss();
        } else if (id == R.id.tv_confirm) {
            myLanguageDialog.dismiss();
            // The centered wheel index maps straight to languageList, so the list must not change
            // while the dialog is open.
            LanCode lanCode = languageList.get(wheelLanguage.getCurrentItem());
            // The code is stored whichever label was tapped, and translate always sends it as the
            // target.
            mCurSelLanCode = lanCode;
            if (pos == 1) {
                mDataBinding.sourceHintTv.setText(lanCode.getName());
            } else {
                mDataBinding.targetHintTv.setText(lanCode.getName());
            }
            translate();
        }
    }

    private void translate() {
        // Returns without a request or a dialog when there is no text or no language selected.
        if (TextUtils.isEmpty(desStr) || mCurSelLanCode == null) {
            return;
        }
        showDialog(getString(R.string.translating));
        // The source is LanCode.AUTO, which leaves language detection to the translation service.
        CallbackDispatcher.getInstance().translate(this, desStr, LanCode.AUTO, mCurSelLanCode, new LanguageAdapter(this, 18));
    }

    public static String getNextContent(TranslationActivity activity) {
        return activity.mNextContent;
    }

    public static int getPos(TranslationActivity activity) {
        return activity.pos;
    }

    public static void setNextContent(TranslationActivity activity, String nextContent) {
        activity.mNextContent = nextContent;
    }
}
