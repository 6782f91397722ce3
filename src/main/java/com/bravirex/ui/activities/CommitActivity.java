package com.bravirex.ui.activities;

import abcd.CommitDialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.scm.GitStatus;

// Lists the changed files of a repository and asks for the message that commits them.
public class CommitActivity extends Activity {

    public static final String EXTRA_STATUS = "status";

    private GitStatus status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getIntent().getParcelableExtra(EXTRA_STATUS);
        setTitle(status.repoPath);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, status.files));
        setContentView(list);
        MessageBox.showDialog(this, new CommitDialog());
    }

    public void commit(String message) {
        ServiceContainer.getGitService().commit(status, message);
        finish();
    }
}
