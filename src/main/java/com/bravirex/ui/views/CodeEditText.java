package com.bravirex.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bravirex.engine.SyntaxError;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.services.OpenFileModel;
import com.bravirex.ui.views.editor.EditorModel;
import com.bravirex.ui.views.editor.OEditor;

// A scrolling code editor for one model.
public class CodeEditText extends CodeEditTextScrollView {

    public static class EditorView extends OEditor {

        private final Paint errorPaint = new Paint();

        public EditorView(Context context, EditorModel model) {
            super(context, model);
            errorPaint.setColor(Color.RED);
            errorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        // Underlines the errors of the file; its colour marks are no errors. Errors found before the latest
        // edit may reach past the end of a line or of the text.
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!(getEditorModel() instanceof OpenFileModel)) {
                return;
            }
            for (SyntaxError error : ServiceContainer.getErrorService().getActiveErrors(((OpenFileModel) getEditorModel()).getFilePath())) {
                if (!error.isError()) {
                    continue;
                }
                for (int line = error.startLine - 1; line < error.endLine && line < getEditorModel().getLineCount(); line++) {
                    int count = getEditorModel().getColumnCount(line);
                    float left = getColumnX(Math.min(line == error.startLine - 1 ? error.startColumn - 1 : 0, count), line);
                    float right = getColumnX(line == error.endLine - 1 ? Math.min(error.endColumn, count) : count, line);
                    float y = getLineTop(line) + getLineHeight() - errorPaint.getStrokeWidth();
                    canvas.drawLine(left, y, right, y, errorPaint);
                }
            }
        }

        // The D-pad centre opens the commands.
        @Override
        public void runCustomAction() {
            ((Activity) getContext()).openOptionsMenu();
        }
    }

    public CodeEditText(Context context, EditorModel model) {
        super(context, new EditorView(context, model));
    }

    public EditorView getEditorView() {
        return (EditorView) getOEditorView();
    }
}
