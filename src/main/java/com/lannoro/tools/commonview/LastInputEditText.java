/*
 * Keeps the caret at the end of the text: whenever the selection collapses to a single point, it
 * is moved to the last position. Ranged selections are left alone.
 */
package com.lannoro.tools.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 在光标接触到文字的时候，将光标始终的变为最后一个
 * 
 */
@SuppressLint("AppCompatCustomView")
public class LastInputEditText extends EditText {

	public LastInputEditText(Context context) {
		super(context);
	}

	public LastInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// Start equal to end means a bare caret, for example after a tap at position 2 in "hello".
		// It is then moved to 5, the text length.
		if (selStart == selEnd) {
			setSelection(getText().length());
		}
	}
}
