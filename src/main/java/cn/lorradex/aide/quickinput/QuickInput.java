package cn.lorradex.aide.quickinput;

import abcd.CodeClickListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorradex.aide.YAIDEEditor;

import io.github.telbetec.aide.completion.QuickCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The quick-keys bar over the editor: a row of keys sent to the editor (the arrow puts in one indentation),
// and, expanded, the list of quick codes. The quick codes are kept in the app's files, at first the bundled ones.
public class QuickInput {

    static final String KEYS = "→{}();.,=\"'<>[]+-*/!&|?:";

    public static void bind(Activity activity) {
        YQuickKeysBar bar = new YQuickKeysBar();
        bar.rootView = activity.findViewById(R.id.yquickkeysbar);
        ViewGroup keys = activity.findViewById(R.id.yquickkeysbar_keys);
        for (char key : KEYS.toCharArray()) {
            TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.yquickkeysbar_key, keys, false);
            view.setText(String.valueOf(key));
            view.setOnClickListener(v -> {
                if (YAIDEEditor.getCurrentAideEditor() == null) {
                    return;
                }
                if (key == '→') {
                    YAIDEEditor.insertText(" ".repeat(YQuickKeys.getIndentationSize()));
                } else {
                    YAIDEEditor.sendKeys(String.valueOf(key));
                }
            });
            keys.addView(view);
        }
        RecyclerView codes = activity.findViewById(R.id.yquickkeysbar_codes);
        codes.setLayoutManager(new LinearLayoutManager(activity));
        activity.findViewById(R.id.yquickkeysbar_expand).setOnClickListener(v -> {
            codes.setAdapter(new CodeAdapter(loadQuickCodes(activity)));
            bar.setExpanded(true);
        });
        activity.findViewById(R.id.yquickkeysbar_collapse).setOnClickListener(v -> bar.setExpanded(false));
        activity.findViewById(R.id.yquickkeysbar_add).setOnClickListener(v ->
            new CodeClickListener((CodeAdapter) codes.getAdapter(), null, "", "", "", new QuickCode(), -1).onClick(v));
        bar.setExpanded(false);
    }

    public static List<QuickCode> loadQuickCodes(Context context) {
        List<QuickCode> codes = new ArrayList<>();
        File file = new File(context.getFilesDir(), "quick_codes.json");
        try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : context.getAssets().open("quick_codes.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString(StandardCharsets.UTF_8.name()));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                QuickCode code = new QuickCode();
                code.name = object.getString("name");
                code.detail = object.optString("detail");
                code.body = object.getString("body");
                codes.add(code);
            }
        } catch (IOException | JSONException e) {
            // No quick codes.
        }
        return codes;
    }

    public static void saveQuickCodes(Context context, List<QuickCode> codes) {
        JSONArray array = new JSONArray();
        try {
            for (QuickCode code : codes) {
                array.put(new JSONObject().put("name", code.name).put("detail", code.detail).put("body", code.body));
            }
            Files.write(new File(context.getFilesDir(), "quick_codes.json").toPath(), array.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // The list stays as it was saved before.
        }
    }
}
