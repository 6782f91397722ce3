package com.bravirex.ui.browsers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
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
		// relativeLine is 1 on the result's own line. Earlier lines map to 0 and later lines to the text end.
		// On its own line, the 1-based column is shifted by the trimmed count: column 9 with 4
		// trimmed spaces gives offset 4, capped at the text length; a column in the trimmed
		// whitespace gives 0.
		int relativeLine = line - firstLine + 1;
		int shiftedColumn = column;
		if (relativeLine == 1) {
			shiftedColumn = column - trimmedCount;
		}
		if (relativeLine < 1) {
			return 0;
		}
		if (relativeLine > 1) {
			return text.length();
		}
		return Math.max(0, Math.min(text.length(), shiftedColumn - 1));
	}

	public void setContent(FindResult findResult) {
		String text = findResult.lineText;
		int trimmedCount = 0;
		// Counts leading whitespace so that columns can be moved into the trimmed text.
		while ((trimmedCount < text.length()) && (Character.isWhitespace(text.charAt(trimmedCount)))) {
			trimmedCount += 1;
		}
		text = text.substring(trimmedCount, text.length());
		setText(text, BufferType.SPANNABLE);
		Spannable spannable = (Spannable) getText();

		int underlineStart = computeOffset(findResult.line, trimmedCount, text, findResult.line, findResult.startColumn);
		int underlineEnd = computeOffset(findResult.line, trimmedCount, text, findResult.line, findResult.endColumn);
		spannable.setSpan(new UnderlineSpan(), underlineStart, underlineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		boolean lightTheme = AppPreferences.isLightTheme();
		int index = 0;
		while (index < findResult.highlightings.size()) {
			FindResult.Highlighting highlighting = findResult.highlightings.get(index);
			if (highlighting.style != null) {
				int color = highlighting.style.getColor(getContext(), lightTheme);
				// BOLD and ITALIC stay, and anything else becomes NORMAL, which gets no StyleSpan.
				int style = highlighting.style.getTypefaceStyle();
				if (style == Typeface.BOLD) {
					style = Typeface.BOLD;
				} else if (style == Typeface.ITALIC) {
					style = Typeface.ITALIC;
				} else {
					style = Typeface.NORMAL;
				}
				int start = computeOffset(findResult.line, trimmedCount, text, highlighting.startLine, highlighting.startColumn);
				int end = computeOffset(findResult.line, trimmedCount, text, highlighting.endLine, highlighting.endColumn);
				if ((start >= 0) && (end >= 0)) {
					spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					if ((style == Typeface.BOLD) || (style == Typeface.ITALIC) || (style == Typeface.BOLD_ITALIC)) {
						spannable.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
			index += 1;
		}
		// The monospace typeface is set only on API 20 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			setTypeface(Typeface.MONOSPACE);
		}
	}

}
