package com.bravirex.ui;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravirex.ui.activities.CommitActivity;
import com.bravirex.ui.browsers.FileBrowser;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The git jobs of the file browser and the menu, on repositories in a temporary workspace.
@RunWith(RobolectricTestRunner.class)
public class GitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File project;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File workspace = folder.newFolder("workspace");
        project = new File(workspace, "project");
        project.mkdir();
        ShadowEnvironment.setExternalStorageDirectory(workspace.toPath());
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        ServiceContainer.getFileBrowserService().openFolder(project.getPath());
    }

    @Test
    public void initMakesTheBrowsedFolderARepository() {
        assertFalse(rows(list(activity.getFileBrowser())).contains("Git…"));
        Start.selectMenuItem(activity, "Git Init");
        assertTrue(new File(project, ".git/HEAD").isFile());
        assertEquals("[.., Repository Info, Git…, .git]", rows(list(activity.getFileBrowser())).toString());
    }

    @Test
    public void statusListsChangesAndCommitRecordsThem() throws Exception {
        // The work tree's .git is a file naming the repository, as a cloned submodule's is.
        Git git = Git.init().setDirectory(project).setGitDir(new File(folder.getRoot(), "project.git")).setInitialBranch("master").call();
        write(project, "a.txt", "a.txt");
        write(project, "b.txt", "b.txt");
        git.add().addFilepattern(".").call();
        git.commit().setMessage("First").call();
        write(project, "a.txt", "changed");
        new File(project, "b.txt").delete();
        write(project, "c.txt", "new");
        write(ServiceContainer.getContext().getCacheDir(), ".gitconfig", "[user]\n\tname = Tester\n");
        gitAction("Status / Commit...");
        CommitActivity commit = Robolectric.buildActivity(CommitActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("[added: c.txt, changed: a.txt, removed: b.txt]", rows((ListView) ((ViewGroup) commit.findViewById(android.R.id.content)).getChildAt(0)).toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.message)).setText("  Second  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RevCommit last = git.log().call().iterator().next();
        assertEquals("Second", last.getFullMessage());
        assertEquals("Tester", last.getAuthorIdent().getName());
        assertTrue(git.status().call().isClean());
        assertTrue(commit.isFinishing());
    }

    @Test
    public void cloneOfALocalPathWithABranchFillsTheFolder() throws Exception {
        repository(project, "a.txt");
        Git origin = repository(folder.newFolder("origin"), "readme.txt");
        origin.checkout().setCreateBranch(true).setName("dev").call();
        write(origin.getRepository().getWorkTree(), "dev.txt", "dev");
        origin.add().addFilepattern(".").call();
        origin.commit().setMessage("Dev").call();
        origin.checkout().setName("master").call();
        File clone = new File(project, "origin");
        gitAction("Clone...");
        cloneDialog(origin.getRepository().getWorkTree().getPath(), "dev");
        for (long end = System.currentTimeMillis() + 20000; !new File(clone, "dev.txt").isFile() || !browsed().equals(clone.getPath()); ) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("dev", Git.open(clone).getRepository().getBranch());
    }

    @Test
    public void infoDialogShowsTheRepository() throws Exception {
        repository(project, "a.txt");
        click("Repository Info");
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(message, message.contains("Branch: master") && message.contains("First"));
    }

    @Test
    public void mergeShowsThePremiumPromptAndMergesNothing() throws Exception {
        Git git = repository(project, "a.txt");
        git.checkout().setCreateBranch(true).setName("feature").call();
        write(project, "f.txt", "f");
        git.add().addFilepattern(".").call();
        git.commit().setMessage("Feature").call();
        git.checkout().setName("master").call();
        gitAction("Merge Branch...");
        assertEquals(activity.getString(R.string.premium_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("First", git.log().call().iterator().next().getFullMessage());
        assertFalse(new File(project, "f.txt").exists());
    }

    @Test
    public void aCleanStatusAndAFailedCloneOnlyTellTheUser() throws Exception {
        repository(project, "a.txt");
        gitAction("Status / Commit...");
        assertEquals("No changes", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        gitAction("Clone...");
        cloneDialog(new File(folder.getRoot(), "missing").getPath(), "");
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.shownToastCount() < 2; ) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Invalid remote: origin", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(project, "missing").exists());
        assertEquals(project.getPath(), browsed());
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

    static String browsed() {
        return ServiceContainer.getFileBrowserService().getCurrentFolder();
    }

    static ListView list(FileBrowser browser) {
        return (ListView) browser.getChildAt(1);
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            rows.add(list.getAdapter() instanceof ArrayAdapter ? String.valueOf(item)
                : ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return rows;
    }

    void click(String row) {
        // The browser lists the folder as it is now, repositories made here included.
        ServiceContainer.getFileBrowserService().refresh();
        ListView list = list(activity.getFileBrowser());
        int position = rows(list).indexOf(row);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks the browser's git row and picks the action.
    void gitAction(String action) {
        click("Git…");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void cloneDialog(String url, String branch) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.clone_url)).setText(url);
        ((EditText) dialog.findViewById(R.id.clone_branch)).setText(branch);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

}
