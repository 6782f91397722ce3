package com.bravirex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravirex.ui.activities.CommitActivity;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.revwalk.RevCommit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The git commands of the file browser and the menu, on repositories in a temporary workspace.
@RunWith(RobolectricTestRunner.class)
public class GitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File workspace;
    File project;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        workspace = folder.newFolder("workspace");
        project = new File(workspace, "project");
        project.mkdir();
        ShadowEnvironment.setExternalStorageDirectory(workspace.toPath());
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        ServiceContainer.getFileBrowserService().openFolder(project.getPath());
    }

    @Test
    public void initMakesTheBrowsedFolderARepository() {
        selectMenuItem("Git Init");
        assertTrue(new File(project, ".git/HEAD").isFile());
    }

    @Test
    public void statusListsChangesAndCommitRecordsThem() throws Exception {
        Git git = repository(project, "a.txt", "b.txt");
        write(project, "a.txt", "changed");
        new File(project, "b.txt").delete();
        write(project, "c.txt", "new");
        Files.write(new File(ServiceContainer.getContext().getCacheDir(), ".gitconfig").toPath(), "[user]\n\tname = Tester\n".getBytes());
        ServiceContainer.getGitService().showActions(project.getPath());
        pick("Status / Commit...");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CommitActivity commitActivity = Robolectric.buildActivity(CommitActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) commitActivity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(String.valueOf(list.getItemAtPosition(i)));
        }
        assertEquals("[added: c.txt, changed: a.txt, removed: b.txt]", rows.toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.message)).setText("  Second  ");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RevCommit last = git.log().call().iterator().next();
        assertEquals("Second", last.getFullMessage());
        assertEquals("Tester", last.getAuthorIdent().getName());
        assertTrue(git.status().call().isClean());
        assertTrue(commitActivity.isFinishing());
    }

    @Test
    public void cloneOfALocalPathWithABranchFillsTheFolder() throws Exception {
        Git origin = repository(folder.newFolder("origin"), "readme.txt");
        origin.checkout().setCreateBranch(true).setName("dev").call();
        write(origin.getRepository().getWorkTree(), "dev.txt", "dev");
        origin.add().addFilepattern(".").call();
        origin.commit().setMessage("Dev").call();
        origin.checkout().setName("master").call();
        ServiceContainer.getGitService().showActions(project.getPath());
        pick("Clone...");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.clone_url)).setText(origin.getRepository().getWorkTree().getPath());
        ((EditText) dialog.findViewById(R.id.clone_branch)).setText("dev");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File clone = new File(project, "origin");
        for (long end = System.currentTimeMillis() + 20000; !ServiceContainer.getFileBrowserService().getCurrentFolder().equals(clone.getPath()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(clone.getPath(), ServiceContainer.getFileBrowserService().getCurrentFolder());
        assertTrue(new File(clone, "dev.txt").isFile());
        assertEquals("dev", Git.open(clone).getRepository().getBranch());
    }

    @Test
    public void infoDialogShowsTheRepository() throws Exception {
        repository(project, "a.txt");
        selectMenuItem("Repository Info");
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(message, message.contains("Branch: master") && message.contains("First"));
    }

    @Test
    public void mergeShowsThePremiumPromptAndMergesNothing() throws Exception {
        Git git = repository(project, "a.txt");
        git.branchCreate().setName("feature").call();
        selectMenuItem("Git Merge Branch...");
        assertEquals(activity.getString(R.string.premium_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("First", git.log().call().iterator().next().getFullMessage());
        assertEquals(1, git.branchList().call().size() - 1);
    }

    // A repository in dir holding the files, committed as "First".
    static Git repository(File dir, String... names) throws Exception {
        Git git = Git.init().setDirectory(dir).setInitialBranch("master").call();
        for (String name : names) {
            write(dir, name, name);
        }
        git.add().addFilepattern(".").call();
        git.commit().setMessage("First").call();
        return git;
    }

    static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes());
    }

    void pick(String item) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void selectMenuItem(String title) {
        Menu menu = Start.optionsMenu(activity);
        MenuItem found = null;
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                found = menu.getItem(i);
            }
        }
        assertTrue(title, found != null && found.isVisible() && found.isEnabled());
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, found);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
