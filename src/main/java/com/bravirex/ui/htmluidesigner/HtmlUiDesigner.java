package com.bravirex.ui.htmluidesigner;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.services.OpenFileModel;

import java.io.File;

// The designer of an open HTML file ("filePath"): its text above a WebView preview, which is refreshed
// half a second after the last edit. Leaving the designer puts the text back into the open file.
public class HtmlUiDesigner extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DesignerRefreshTask refreshTask = new DesignerRefreshTask(this);
    private String filePath;
    private EditText source;
    private WebView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        setTitle(new File(filePath).getName());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        source = new EditText(this);
        source.setId(android.R.id.edit);
        source.setText(getModel().getText());
        source.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 500);
            }
        });
        layout.addView(source, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        preview = new WebView(this);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        refresh();
    }

    private OpenFileModel getModel() {
        return ServiceContainer.getOpenFileService().getOpenFileModel(filePath);
    }

    // Relative links and images are found beside the file.
    void refresh() {
        preview.loadDataWithBaseURL(Uri.fromFile(new File(filePath).getParentFile()) + "/", source.getText().toString(), "text/html", "UTF-8", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
        OpenFileModel model = getModel();
        String text = source.getText().toString();
        if (!model.getText().equals(text)) {
            int last = model.getLineCount() - 1;
            model.replace(0, 0, last, model.getColumnCount(last), text);
        }
    }
}
