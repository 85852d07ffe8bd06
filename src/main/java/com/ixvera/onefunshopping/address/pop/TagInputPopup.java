/*
 * Bottom popup with one text field for entering a new address tag. Input can be submitted with the
 * keyboard's send action or with the add button, and both paths refuse empty text with a toast.
 * Accepted text is handed to the Back callback set through setOnBackListener, and then the popup
 * is dismissed. show() places the popup, focuses the field and opens the soft keyboard.
 */
package com.ixvera.onefunshopping.address.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.onefunshopping.address.R;
import com.ixvera.onefunshopping.address.R2;
import com.ixvera.onefunshopping.base.BasePopup;
import com.blankj.utilcode.util.ToastUtils;

/**
 * des: 标签添加输入框
 */
public class TagInputPopup extends BasePopup {

	@BindView(R2.id.ed_pop_add)
	EditText edPopAdd;
	@BindView(R2.id.tv_pop_add)
	TextView tvPopAdd;

	private Back callback;

	public void setOnBackListener(Back callback) {
		this.callback = callback;
	}

	public TagInputPopup(Activity activity) {
		// initView dereferences edPopAdd and tvPopAdd, so these fields must already be bound when
		// the base constructor returns.
		super(activity, 1);
		initView();
	}

	public void initView() {
		edPopAdd.setOnEditorActionListener((v, actionId, event) -> {
			// Only the send action is handled here; the event is consumed both when empty text is
			// rejected and when text is accepted.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				if(TextUtils.isEmpty(getComment())){
					ToastUtils.showShort("请输入内容");
					return true;
				}
				if (callback != null) {
					callback.onBack(getComment());
				}
				dismiss();
				return true;
			}
			// Returning false leaves other editor actions to the default handling.
			return false;
		});

		tvPopAdd.setOnClickListener(v -> {
			if(TextUtils.isEmpty(getComment())){
				ToastUtils.showShort("请输入内容");
				return;
			}
			if (callback != null) {
				// This path, unlike the send action, clears the field and hides the keyboard after
				// handing the text over.
				callback.onBack(edPopAdd.getText().toString());
			}
			edPopAdd.setText("");
			dismiss();
			hideSoftKeyboard();
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pop_edit_tag;
	}

	public void show() {
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		edPopAdd.requestFocus();
		// Posting the request delays the keyboard until the field, now focused, is attached in the
		// shown popup window.
		edPopAdd.post(new Runnable() {
			@Override
			public void run() {
				showSoftKeyboard();
			}
		});
	}

	/**
	 * Returns the raw text without trimming, so input made only of whitespace passes the empty
	 * checks.
	 */
	public String getComment() {
		return edPopAdd.getText().toString();
	}

	public interface Back {
		void onBack(String content);
	}

	//隐藏软键盘
	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edPopAdd.getWindowToken(), 0);
	}

	//显示软键盘
	public void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edPopAdd, InputMethodManager.SHOW_IMPLICIT);
	}
}
