package com.bravirex.ui.scm;

import com.bravirex.ui.util.FileSystem;

import io.github.telbetec.aide.scm.UnsupportedCredentialItemException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.storage.file.FileBasedConfig;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.jgit.transport.CredentialItem;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.SystemReader;

// The git work on the repositories the IDE browses, done with JGit. The user's git config (the
// name and email that commits carry) is the cache folder's .gitconfig.
public class ExternalGitService {

    public ExternalGitService() {
        // The new provider delegates to the default reader, not to an earlier provider.
        SystemReader.setInstance(null);
        SystemReader.setInstance(new ConfigFactory().create(this));
    }

    public void init(String folder) throws Exception {
        Git.init().setDirectory(new File(folder)).call().close();
    }

    // The added, changed and removed files of the work tree holding the folder, staged or not.
    public GitStatus getStatus(String folder) throws Exception {
        try (Git git = open(folder)) {
            Status status = git.status().call();
            List<ModifiedFile> files = new ArrayList<>();
            addFiles(files, ModifiedFile.ADDED, status.getUntracked(), status.getAdded());
            addFiles(files, ModifiedFile.CHANGED, status.getModified(), status.getChanged(), status.getConflicting());
            addFiles(files, ModifiedFile.REMOVED, status.getMissing(), status.getRemoved());
            return new GitStatus(git.getRepository().getWorkTree().getPath(), files);
        }
    }

    private static void addFiles(List<ModifiedFile> files, String change, Collection<String>... paths) {
        TreeSet<String> sorted = new TreeSet<>();
        for (Collection<String> some : paths) {
            sorted.addAll(some);
        }
        for (String path : sorted) {
            files.add(new ModifiedFile(path, change));
        }
    }

    // Records the files of the status in one commit.
    public RevCommit commit(GitStatus status, String message) throws Exception {
        try (Git git = open(status.repoPath)) {
            for (ModifiedFile file : status.files) {
                if (file.change.equals(ModifiedFile.REMOVED)) {
                    git.rm().setCached(true).addFilepattern(file.path).call();
                } else {
                    git.add().addFilepattern(file.path).call();
                }
            }
            return git.commit().setMessage(message).call();
        }
    }

    public void cloneRepository(GitConfiguration configuration, File folder) throws Exception {
        Git.cloneRepository()
            .setURI(configuration.url)
            .setBranch(configuration.branch)
            .setRemote(configuration.remoteName)
            .setCloneSubmodules(configuration.recursive)
            .setCredentialsProvider(new UrlCredentialsProvider())
            .setDirectory(folder)
            .call()
            .close();
    }

    // The local branches other than the one checked out.
    public List<String> getOtherBranches(String folder) throws Exception {
        try (Git git = open(folder)) {
            List<String> branches = new ArrayList<>();
            String current = git.getRepository().getBranch();
            for (Ref ref : git.branchList().call()) {
                String name = Repository.shortenRefName(ref.getName());
                if (!name.equals(current)) {
                    branches.add(name);
                }
            }
            return branches;
        }
    }

    public MergeResult merge(String folder, String branch) throws Exception {
        try (Git git = open(folder)) {
            return git.merge().include(git.getRepository().findRef(branch)).call();
        }
    }

    // The work tree, branch, remotes and last commit of the repository holding the folder.
    public String getInfo(String folder) throws Exception {
        try (Git git = open(folder)) {
            Repository repository = git.getRepository();
            StringBuilder info = new StringBuilder();
            info.append("Repository: ").append(repository.getWorkTree().getPath());
            info.append("\nBranch: ").append(repository.getBranch());
            for (String remote : repository.getRemoteNames()) {
                info.append("\nRemote ").append(remote).append(": ").append(repository.getConfig().getString("remote", remote, "url"));
            }
            if (repository.resolve("HEAD") == null) {
                info.append("\nNo commits yet");
            } else {
                RevCommit last = git.log().setMaxCount(1).call().iterator().next();
                info.append("\nLast commit: ").append(last.abbreviate(7).name()).append(' ').append(last.getShortMessage())
                    .append("\nAuthor: ").append(last.getAuthorIdent().getName());
            }
            return info.toString();
        }
    }

    // The repository holding the folder, found from the folder upwards.
    private static Git open(String folder) throws IOException {
        return Git.wrap(new FileRepositoryBuilder().findGitDir(new File(folder)).setMustExist(true).build());
    }

    // The system reader of JGit. An app has no home folder to write: JGit keeps its own config
    // (what it learns of the file system) in the cache folder.
    public static class BaseConfigProvider extends SystemReader.Delegate {

        BaseConfigProvider(SystemReader delegate) {
            super(delegate);
        }

        @Override
        public FileBasedConfig openJGitConfig(Config parent, FS fs) {
            return new FileBasedConfig(parent, new File(FileSystem.getCacheDir(), "jgit.config"), fs);
        }
    }

    // Makes the system reader that gives JGit the user config of the cache folder.
    static class ConfigFactory {

        SystemReader create(ExternalGitService service) {
            return new GitConfigProvider(this, SystemReader.getInstance(), service);
        }
    }

    // Gives a remote the user name and password written in its URL, and nothing else.
    static class UrlCredentialsProvider extends CredentialsProvider {

        @Override
        public boolean isInteractive() {
            return false;
        }

        @Override
        public boolean supports(CredentialItem... items) {
            for (CredentialItem item : items) {
                if (!(item instanceof CredentialItem.Username || item instanceof CredentialItem.Password)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean get(URIish uri, CredentialItem... items) {
            for (CredentialItem item : items) {
                if (item instanceof CredentialItem.Username) {
                    ((CredentialItem.Username) item).setValue(uri.getUser());
                } else if (item instanceof CredentialItem.Password && uri.getPass() != null) {
                    ((CredentialItem.Password) item).setValue(uri.getPass().toCharArray());
                } else {
                    throw new UnsupportedCredentialItemException(uri, item.getClass().getName() + ": " + item.getPromptText());
                }
            }
            return true;
        }
    }
}
