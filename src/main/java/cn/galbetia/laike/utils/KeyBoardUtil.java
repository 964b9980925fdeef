/*
 * Asks the system input method service to show the soft keyboard for the given text field, passing
 * no flags.
 */
package cn.galbetia.laike.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

	/**
	 * 显示软键盘
	 * @param view
	 */
	public static void show(EditText view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}
}
