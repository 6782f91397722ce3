package com.bravirex.ui.browsers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bravirex.engine.FindResult;
import com.bravirex.ui.AppPreferences;

public class FindResultTextView extends TextView {
	public FindResultTextView(Context context) {
		super(context);
		init();
	}

	public FindResultTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FindResultTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
	}

	// Maps a 1-based line/column position to an offset in the line text with leading whitespace removed
	private int computeOffset(int firstLine, int trimmedCount, String text, int line, int column) {
		// i is 1 on the result's own line. Earlier lines map to 0 and later lines to the text end.
		// On its own line, the 1-based column is shifted by the trimmed count: column 9 with 4
		// trimmed spaces gives offset 4, capped at the text length; a column in the trimmed
		// whitespace gives 0.
		int i = line - firstLine + 1;
		int j = column;
		if (i == 1) {
			j = column - trimmedCount;
		}
		if (i < 1) {
			return 0;
		}
		if (i > 1) {
			return text.length();
		}
		return Math.max(0, Math.min(text.length(), j - 1));
	}

	public void setContent(FindResult findResult) {
		int j = findResult.line;
		String str = findResult.lineText;
		int i = 0;
		// Counts leading whitespace so that columns can be moved into the trimmed text.
		while ((i < str.length()) && (Character.isWhitespace(str.charAt(i)))) {
			i += 1;
		}
		str = str.substring(i, str.length());
		setText(str, BufferType.SPANNABLE);
		Spannable spannable = (Spannable) getText();

		int underlineStart = computeOffset(j, i, str, findResult.line, findResult.startColumn);
		int underlineEnd = computeOffset(j, i, str, findResult.line, findResult.endColumn);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		// 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the span's end extends it.
		spannable.setSpan(underlineSpan, underlineStart, underlineEnd, 33);
		boolean lightTheme = AppPreferences.isLightTheme();
		int index = 0;
		while (index < findResult.highlightings.size()) {
			FindResult.Highlighting highlighting = findResult.highlightings.get(index);
			if (highlighting.style != null) {
				int k = highlighting.style.getColor(getContext(), lightTheme);
				// j is reused here and no longer holds the line; later offsets use
				// findResult.line. Values 1 and 2 are Typeface.BOLD and ITALIC, and anything else
				// becomes 0, which gets no StyleSpan.
				j = highlighting.style.getTypefaceStyle();
				if (j == 1) {
					j = 1;
				} else if (j == 2) {
					j = 2;
				} else {
					j = 0;
				}
				int start = computeOffset(findResult.line, i, str, highlighting.startLine, highlighting.startColumn);
				int end = computeOffset(findResult.line, i, str, highlighting.endLine, highlighting.endColumn);
				if ((start >= 0) && (end >= 0)) {
					ForegroundColorSpan colorSpan = new ForegroundColorSpan(k);
					spannable.setSpan(colorSpan, start, end, 33);
					if ((j == 1) || (j == 2) || (j == 3)) {
						spannable.setSpan(new StyleSpan(j), start, end, 33);
					}
				}
			}
			index += 1;
		}
		// The monospace typeface is set only on API 20 and above.
		if (Build.VERSION.SDK_INT >= 20) {
			setTypeface(Typeface.MONOSPACE);
		}
	}

}
