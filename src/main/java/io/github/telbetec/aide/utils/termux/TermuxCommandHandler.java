/*
 * Shows a dialog that runs Gradle builds of the configured project through Termux and collects
 * their results. The constructor registers a receiver for result broadcasts and fills the working
 * directory and file name from the project path. It also wires four buttons; each formats a
 * cd-plus-gradlew script and calls runCommand with a tag. runCommand shows a blocking progress
 * dialog, disables the buttons and sends Termux a run-command intent that carries a PendingIntent
 * back to TermuxResultReceiveService. TermuxResultReceiver later acts on the tag, dismisses the
 * progress dialog and re-enables the buttons, but it receives results only until the main dialog
 * is dismissed.
 */
package io.github.telbetec.aide.utils.termux;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravirex.ui.R;
import com.tencent.mmkv.MMKV;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;
import io.github.telbetec.aide.preference.TelbeTecSetting;

import java.io.File;

public class TermuxCommandHandler {

	public final TelbeTecMainActivity activity;
	/**
	 * Built before the constructor body runs so it can be registered there; it holds this handler
	 * to reach its fields and dialogs when results arrive.
	 */
	public final BroadcastReceiver resultReceiver = new TermuxResultReceiver(this);

	/**
	 * Created lazily on the first runCommand and reused by every later run; it is hidden through
	 * dismissProgressDialog, either on a start failure or from the receiver.
	 */
	public AlertDialog progressDialog;

	// UI 控件
	public final TextView titleView;
	public final EditText workDirEdit;
	public final EditText fileNameEdit;
	public final CheckBox backgroundCheck;
	public final Button cleanButton;
	public final Button assembleDebugButton;
	public final Button assembleReleaseButton;
	public final Button bundleReleaseButton;
	// 项目路径
	public final String projectPath;
	public final MMKV mmkv;

	public TermuxCommandHandler(TelbeTecMainActivity activity) {
		this.activity = activity;
		// 注册结果接收器
		IntentFilter filter = new IntentFilter("example.devuser.termuxrunner.RESULT_RECEIVED");
		// On Android 13 and later the receiver is registered as not exported, so it gets
		// broadcasts from this app, such as those TermuxResultReceiveService addresses to its own
		// package.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			activity.registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			activity.registerReceiver(resultReceiver, filter);
		mmkv = MMKV.defaultMMKV();

		View root = LayoutInflater.from(activity).inflate(R.layout.term_action, null);
		titleView = root.findViewById(R.id.tv_title);
		workDirEdit = root.findViewById(R.id.et_file_path);
		fileNameEdit = root.findViewById(R.id.et_file_name);
		backgroundCheck = root.findViewById(R.id.cbx_background);
		cleanButton = root.findViewById(R.id.btn_action1);
		assembleDebugButton = root.findViewById(R.id.btn_action2);
		assembleReleaseButton = root.findViewById(R.id.btn_action3);
		bundleReleaseButton = root.findViewById(R.id.btn_action4);

		// Tapping the title opens its text in the copyable result dialog.
		ClickUtils.applySingleDebouncing(titleView, v -> showResultDialog(titleView.getText().toString()));

		// path
		projectPath = TelbeTecSetting.getProjectPath();
		// The work directory defaults to the project's parent and the file name to its last
		// segment: a project path /sdcard/Proj/app gives /sdcard/Proj and app. The receiver later
		// builds output paths from the unchanged projectPath plus the name field.
		workDirEdit.setText(new File(projectPath).getParent());
		workDirEdit.setSelection(workDirEdit
				.getText()
				.length());

		// name
		fileNameEdit.setText(new File(projectPath).getName());

		// switch
		backgroundCheck.setChecked(mmkv.getBoolean("run_background", true));
		// The choice is stored on every toggle, so the next dialog starts with it; when nothing is
		// stored the box is checked, which makes runCommand pick the app-shell runner instead of a
		// terminal session.
		backgroundCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mmkv.encode("run_background", isChecked);
		});

		// Each button reads the work directory when clicked and inserts it unquoted after cd. Its
		// tag is what TermuxResultReceiver switches on to decide what follows the build.
		cleanButton.setOnClickListener(v -> runCommand(String.format(
		"""
	cd %s
	./gradlew clean
	""", workDirEdit.getText().toString().trim()), "build_clean"));

		assembleDebugButton.setOnClickListener(v -> runCommand(String.format(
		"""
	cd %s
	./gradlew assembleDebug
	""",workDirEdit.getText().toString().trim()), "build_debug"));

		assembleReleaseButton.setOnClickListener(v -> runCommand(String.format(
		"""
	cd %s
	./gradlew assembleRelease
	""",workDirEdit.getText().toString().trim()), "build_release"));

		bundleReleaseButton.setOnClickListener(v -> runCommand(String.format(
		"""
	cd %s
	./gradlew bundleRelease
	""", workDirEdit.getText().toString().trim()), "build_aab"));

		AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
		// Pairs with the registration above; once the dialog closes, results are no longer
		// delivered to this handler.
		dialog.setOnDismissListener(d -> activity.unregisterReceiver(resultReceiver));
		dialog.show();
	}

	/**
	 * Concatenating with an empty string turns any object into text, with null shown as null.
	 */
	public static void showToast(Object obj) {
		ToastUtils.showShort(obj + "");
	}

	public final void runCommand(String script, String customAction) {
		String workdir = workDirEdit.getText().toString().trim();
		// 命令为空
		if(script.isEmpty()) {
			showToast("命令不能为空");
			return;
		}

		// The progress dialog is not cancelable, so it stays up until the receiver or a
		// start-failure path dismisses it.
		if(progressDialog == null) {
			ProgressBar progressBar = new ProgressBar(activity);
			progressDialog = new AlertDialog.Builder(activity, 2131624358)
					.setView(progressBar)
					.setCancelable(false)
					.create();
		}
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// The buttons stay disabled until TermuxResultReceiver or a start failure re-enables them,
		// so a second build cannot be started from here while one is pending.
		setButtonsEnabled(false);

		// 发起 TermuxCommand 本机服务请求
		Intent intent = new Intent();
		intent.setClassName("com.termux", "com.termux.app.RunCommandService");
		intent.setAction("com.termux.RUN_COMMAND");
		intent.putExtra("com.termux.RUN_COMMAND_PATH", "/data/data/com.termux/files/usr/bin/bash");
		intent.putExtra("com.termux.RUN_COMMAND_ARGUMENTS", new String[] {
			"-l",
			"-c",
			script
		});
		intent.putExtra("com.termux.RUN_COMMAND_WORKDIR", workdir);
		intent.putExtra("com.termux.RUN_COMMAND_RUNNER", backgroundCheck.isChecked() ? "app-shell" : "terminal-session");
		intent.putExtra("com.termux.RUN_COMMAND_SESSION_ACTION", "0");
		intent.putExtra("com.termux.RUN_COMMAND_COMMAND_LABEL", "TermuxRunner command");
		intent.putExtra("com.termux.RUN_COMMAND_COMMAND_DESCRIPTION", "Executed via TermuxRunner");

		// 生成一个唯一的 ID
		int executionId;
		Intent serviceIntent = new Intent(activity, TermuxResultReceiveService.class);
		// The static counter is read and bumped under the service class's lock, so each run gets a
		// distinct id, such as 1000 and then 1001. The counter starts again at 1000 in a new
		// process.
		synchronized(TermuxResultReceiveService.class) {
			executionId = TermuxResultReceiveService.executionCounter;
			TermuxResultReceiveService.executionCounter++;
		}
		// 注册以回调方法
		serviceIntent.putExtra("execution_id", executionId);
		serviceIntent.putExtra("custom_action", customAction);
		serviceIntent.putExtra("command_need_callback", true);
		int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
		}
		// The id doubles as the request code, so a PendingIntent from an earlier run with the same
		// intent is not reused for this one. FLAG_ONE_SHOT lets it be sent once, and FLAG_MUTABLE
		// on Android 12+ lets Termux add its result extras.
		PendingIntent pendingIntent = PendingIntent.getService(activity, executionId, serviceIntent, pendingIntentFlags);
		intent.putExtra("com.termux.RUN_COMMAND_PENDING_INTENT", pendingIntent);

		try {
			Log.d("aaa", "Sending execution command with id " + executionId);
			ComponentName name = activity.startForegroundService(intent);
			Log.d("aaa", "executeCommand: " + name);
			// A null component means no service was started, so no callback will come; the
			// progress dialog and buttons are restored here.
			if(name == null) {
				dismissProgressDialog();
				showToast("Termux服务启动失败, 查看Termux App是否启动");
				setButtonsEnabled(true);
			}
		} catch (Exception e) {
			// Any exception from starting the service is shown in the copyable dialog and restores
			// the UI the same way, since no result will arrive.
			dismissProgressDialog();
			Log.e("aaa", "Failed to start execution command with id " + executionId + ": " + e.getMessage());
			showResultDialog("启动失败: " + e.getMessage());
			setButtonsEnabled(true);
		}
	}


	/**
	 * The text sits inside both a vertical and a horizontal scroll view, so long build logs scroll
	 * down and long lines scroll sideways instead of wrapping. Copy puts the whole message on the
	 * clipboard.
	 */
	public final void showResultDialog(String message) {

		FrameLayout frameLayout = new FrameLayout(activity);
		int padding = SizeUtils.dp2px(24);
		frameLayout.setPadding(padding, padding, padding, 0);

		ScrollView scrollView = new ScrollView(activity);
		HorizontalScrollView horizontalScrollView
				= new HorizontalScrollView(activity);

		TextView textView = new TextView(activity);
		textView.setText(message);

		horizontalScrollView.addView(textView);

		scrollView.addView(horizontalScrollView);
		frameLayout.addView(scrollView);

		new AlertDialog.Builder(activity)
				.setView(frameLayout)
				.setPositiveButton("复制", (DialogInterface.OnClickListener)(dialog, withd) -> {
			ClipboardUtils.copyText(message);
		})
				.show();
	}

	public final void setButtonsEnabled(boolean enabled) {
		cleanButton.setEnabled(enabled);
		assembleDebugButton.setEnabled(enabled);
		assembleReleaseButton.setEnabled(enabled);
		bundleReleaseButton.setEnabled(enabled);
	}

	public final void dismissProgressDialog() {
		// Does nothing when no progress dialog was created or it is already hidden, so
		// start-failure paths and the receiver can both call it.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
