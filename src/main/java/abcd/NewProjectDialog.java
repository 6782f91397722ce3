package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.rewrite.databinding.DialogCreateProjectBinding;
import com.bravirex.ui.services.TemplateService;

import java.io.File;
import java.io.IOException;

// Asks the new project's name and package, creates it in the workspace from the template and opens it.
// Cancel goes back to the template dialog it came from.
public class NewProjectDialog extends MessageBox {
  private AlertDialog parentDialog;
  private String workspace;
  private TemplateService.TemplateGroup template;
  private String packageName;

  // A null packageName gives the package com.example.<the default project name>.
  public NewProjectDialog(AlertDialog parentDialog, String workspace, TemplateService.TemplateGroup template, String packageName) {
    this.parentDialog = parentDialog;
    this.workspace = workspace;
    this.template = template;
    this.packageName = packageName;
  }

  @Override
  public Dialog onCreateDialog(Activity activity) {
    View view = View.inflate(activity, R.layout.dialog_create_project, null);
    DialogCreateProjectBinding binding = new DialogCreateProjectBinding((ScrollView) view,
        view.findViewById(R.id.textView), view.findViewById(R.id.editText), view.findViewById(R.id.editText2));
    binding.editText.setText(template.template.Hw);
    binding.editText2.setText(packageName != null ? packageName : "com.example." + template.template.Hw.toLowerCase());

    AlertDialog dialog = new AlertDialog.Builder(activity)
        .setTitle(template.name)
        .setView(view)
        .setPositiveButton(R.string.new_project_create, (di, which) -> create(activity, binding))
        .setNegativeButton(android.R.string.cancel, (di, which) -> parentDialog.show())
        .create();
    TextWatcher watcher = new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void afterTextChanged(Editable s) {
        update(dialog, binding);
      }
    };
    binding.editText.addTextChangedListener(watcher);
    binding.editText2.addTextChangedListener(watcher);
    dialog.setOnShowListener(di -> update(dialog, binding));
    return dialog;
  }

  // Shows where the project goes; Create needs a name whose folder doesn't exist yet, and a package.
  private void update(AlertDialog dialog, DialogCreateProjectBinding binding) {
    String name = binding.editText.getText().toString().trim();
    File dir = new File(workspace, name);
    binding.textView.setText(dir.getPath());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!name.isEmpty() && !dir.exists()
        && !binding.editText2.getText().toString().trim().isEmpty());
  }

  private void create(Activity activity, DialogCreateProjectBinding binding) {
    File dir = new File(workspace, binding.editText.getText().toString().trim());
    try {
      ServiceContainer.getTemplateService().createProject(template, dir, dir.getName(), binding.editText2.getText().toString().trim());
    } catch (IOException e) {
      Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
      return;
    }
    ServiceContainer.getProjectService().openProject(dir.getPath());
    // The template names the files to open (FH) and the folder to show (Hw).
    if (template.FH != null) {
      for (String name : template.FH) {
        File file = find(dir, name);
        if (file != null) {
          ServiceContainer.getOpenFileService().open(file.getPath());
        }
      }
    }
    if (template.Hw != null) {
      ServiceContainer.getFileBrowserService().openFolder(new File(dir, template.Hw).getPath());
    }
  }

  private static File find(File dir, String name) {
    for (File file : dir.listFiles()) {
      File found = file.isDirectory() ? find(file, name) : file.getName().equals(name) ? file : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
