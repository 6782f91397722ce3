package com.bravirex.ui.browsers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravirex.common.ListAdapterBase;
import com.bravirex.engine.FindResult;
import com.bravirex.ui.ServiceContainer;

import java.util.ArrayList;
import java.util.List;

// The search-results panel of the bottom drawer: the hits under the names of their files (relative to
// the project); a click on a hit opens its file there.
public class SearchBrowser extends ListView {

    private final ListAdapterBase<Object> adapter = new ListAdapterBase<Object>() {

        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = getItemAt(position);
            if (row instanceof FindResult) {
                FindResultTextView view = new FindResultTextView(getContext());
                view.setPadding(48, 4, 8, 4);
                view.setContent((FindResult) row);
                return view;
            }
            String home = ServiceContainer.getProjectService().getCurrentAppHome();
            TextView view = new TextView(getContext());
            view.setPadding(8, 8, 8, 4);
            view.setText(home != null && ((String) row).startsWith(home + "/") ? ((String) row).substring(home.length() + 1) : (String) row);
            return view;
        }
    };

    public SearchBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (adapter.getItemAt(position) instanceof FindResult) {
                ServiceContainer.getSearchService().open((FindResult) adapter.getItemAt(position));
            }
        });
    }

    public void setResults(List<FindResult> results) {
        List<Object> rows = new ArrayList<>();
        String file = null;
        for (FindResult result : results) {
            if (!result.file.equals(file)) {
                file = result.file;
                rows.add(file);
            }
            rows.add(result);
        }
        adapter.setItems(rows);
    }
}
