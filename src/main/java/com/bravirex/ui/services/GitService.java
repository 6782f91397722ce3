package com.bravirex.ui.services;

import abcd.GitMergeBranchCommand;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.activities.CommitActivity;
import com.bravirex.ui.scm.ExternalGitService;
import com.bravirex.ui.scm.GitConfiguration;
import com.bravirex.ui.scm.GitStatus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.jgit.transport.URIish;

// The git commands of the file browser and the menu, on the browsed folder. Failures show as toasts.
public class GitService {

    private static final List<String> ACTIONS = Arrays.asList("Status / Commit...", "Clone...", "Merge Branch...");

    private final ExternalGitService git = new ExternalGitService();

    // True for the top folder of a work tree.
    public boolean isRepositoryFolder(String folder) {
        return new File(folder, ".git").exists();
    }

    // True for any folder inside a work tree.
    public boolean supportsFolder(String folder) {
        return new FileRepositoryBuilder().findGitDir(new File(folder)).getGitDir() != null;
    }

    public void initRepository(String folder) {
        try {
            git.init(folder);
        } catch (Exception e) {
            showError(e);
        }
        ServiceContainer.getFileBrowserService().refresh();
    }

    public void showActions(final String folder) {
        MessageBox.showSelectionDialog(ServiceContainer.getMainActivity(), "Git", ACTIONS, action -> {
            int index = ACTIONS.indexOf(action);
            if (index == 0) {
                showStatus(folder);
            } else if (index == 1) {
                cloneRepository(folder);
            } else {
                new GitMergeBranchCommand().run();
            }
        });
    }

    // Opens the commit activity on the changed files, if there are any.
    public void showStatus(String folder) {
        try {
            GitStatus status = git.getStatus(folder);
            Activity activity = ServiceContainer.getMainActivity();
            if (status.isEmpty()) {
                Toast.makeText(activity, "No changes", Toast.LENGTH_SHORT).show();
            } else {
                activity.startActivity(new Intent(activity, CommitActivity.class).putExtra(CommitActivity.EXTRA_STATUS, status));
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    public void commit(GitStatus status, String message) {
        try {
            Toast.makeText(ServiceContainer.getContext(), "Committed " + git.commit(status, message).abbreviate(7).name(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            showError(e);
        }
        ServiceContainer.getFileBrowserService().refresh();
    }

    // Clones into a new folder of the given one, named after the repository, and browses it.
    public void cloneRepository(final String folder) {
        Activity activity = ServiceContainer.getMainActivity();
        final View view = activity.getLayoutInflater().inflate(R.layout.gitclonerepository, null);
        new AlertDialog.Builder(activity)
            .setTitle("Clone Repository")
            .setView(view)
            .setPositiveButton("Clone", (dialog, which) -> {
                String branch = ((EditText) view.findViewById(R.id.clone_branch)).getText().toString().trim();
                GitConfiguration configuration = new GitConfiguration(
                    ((EditText) view.findViewById(R.id.clone_url)).getText().toString().trim(),
                    branch.isEmpty() ? null : branch,
                    ((EditText) view.findViewById(R.id.clone_remote)).getText().toString().trim(),
                    ((CheckBox) view.findViewById(R.id.clone_recursive)).isChecked());
                Thread thread = new Thread(() -> {
                    try {
                        File target = new File(folder, new URIish(configuration.url).getHumanishName());
                        git.cloneRepository(configuration, target);
                        ServiceContainer.post(() -> ServiceContainer.getFileBrowserService().openFolder(target.getPath()));
                    } catch (Exception e) {
                        ServiceContainer.post(() -> showError(e));
                    }
                });
                thread.setDaemon(true);
                thread.start();
            })
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    // Merges a branch chosen from the other local branches into the checked out one.
    public void mergeBranch(final String folder) {
        try {
            MessageBox.showSelectionDialog(ServiceContainer.getCurrentActivity(), "Merge Branch", git.getOtherBranches(folder), branch -> {
                try {
                    Toast.makeText(ServiceContainer.getContext(), "Merge: " + git.merge(folder, branch).getMergeStatus(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    showError(e);
                }
                ServiceContainer.getFileBrowserService().refresh();
            });
        } catch (Exception e) {
            showError(e);
        }
    }

    public String getInfo(String folder) {
        try {
            return git.getInfo(folder);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    private static void showError(Exception e) {
        Toast.makeText(ServiceContainer.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
