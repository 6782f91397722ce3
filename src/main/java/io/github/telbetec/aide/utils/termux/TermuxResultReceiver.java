/*
 * Handles result broadcasts for one TermuxCommandHandler and picks the next step from the
 * custom_action tag. A successful debug or release APK build is installed. A successful bundle
 * build starts a second Termux run that turns the AAB into a universal APKS, and that run's result
 * opens the APKS in a viewer. Failures show stdout and stderr in the handler's dialog.
 */
package io.github.telbetec.aide.utils.termux;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

// 接收目标脚本完成后的回调
class TermuxResultReceiver extends BroadcastReceiver {
	
	private final TermuxCommandHandler handler;
	
	public TermuxResultReceiver(TermuxCommandHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * Wraps text in single quotes for bash and rewrites each inner quote as '\'' so the whole
	 * thing stays one argument: it's becomes 'it'\''s'.
	 */
	private static String shellQuote(String s) {
		return "'" + s.replace("'", "'\\''") + "'";
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String out = intent.getStringExtra("extra_result_stdout");
		String err = intent.getStringExtra("extra_result_stderr");
		int exitCode = intent.getIntExtra("extra_result_exit_code", -1);
		String customAction = intent.getStringExtra("custom_action");

		// A missing tag, as in the service's error broadcasts, falls through to the default
		// branch.
		switch (customAction == null ? "" : customAction) {
			case "build_clean":{
				TermuxCommandHandler.showToast("完成");
				break;
			}
			case "build_debug":{
				// Success needs both exit code 0 and the BUILD SUCCESSFUL line in stdout;
				// otherwise both streams go to the dialog, where a null stdout prints as null.
				if (exitCode != 0 || out == null || !out.contains("BUILD SUCCESSFUL in")) {
					handler.showResultDialog("编译失败\n" + out + "\n\n" + err);
                    break;
				}
				TermuxCommandHandler.showToast("编译成功");
				// The APK path joins projectPath with the name field: project /sdcard/Proj/app and
				// name app give /sdcard/Proj/app/build/outputs/apk/debug/app-debug.apk.
				AppUtils.installApp(
				handler.projectPath
				+ "/build/outputs/apk/debug/"
				+ handler.fileNameEdit
				.getText()
				.toString()
				.trim()
				+ "-debug.apk");
				break;
			}
			case "build_release":
			{
				if (exitCode != 0 || out == null || !out.contains("BUILD SUCCESSFUL in")) {
					handler.showResultDialog("编译失败\n" + out + "\n\n" + err);
                    break;
				}
				TermuxCommandHandler.showToast("编译成功");
				AppUtils.installApp(
				handler.projectPath
				+ 	"/build/outputs/apk/release/"
				+ 	handler
				.fileNameEdit
				.getText()
				.toString()
				.trim()
				+ "-release.apk");
				break;
			}
			case "build_aab":
			{
				if (exitCode != 0 || out == null || !out.contains("BUILD SUCCESSFUL in")) {
					//build失败
					handler.showResultDialog("编译失败\n" + out + "\n\n" + err);
                    break;
				}
				//build成功
				TermuxCommandHandler.showToast("编译成功");


				String projectPath = handler.projectPath;

				final String aabPath
				= projectPath + "/build/outputs/bundle/release/" + handler.fileNameEdit.getText().toString().trim() + "-release.aab";

				final String output
				= projectPath + "/build/outputs/bundle/release/" + handler.fileNameEdit.getText().toString().trim() + "-release.apks";
				{
					//先删除现有的apks
					File apks = new File(output);
					// Removing an earlier .apks first means the existence check in the build_apks
					// branch only finds a file written by the new run.
					if (apks.exists()) {
						apks.delete();
					}

				}

				final String jks = projectPath + "/app-release.jks";				
				// The jar path and the aapt2 path are left unquoted so bash expands ~ and $HOME,
				// while paths built from the project go through shellQuote.
				final String bundletool = "~/bundletool/bundletool-all-1.18.3.jar";
				// 调用bundletool生成apks

				String command = "java -jar " + bundletool + " build-apks --mode=universal"
				+ " --bundle=" + shellQuote(aabPath)
				+ " --output=" + shellQuote(output)
				+ " --aapt2=$HOME/.androidide/aapt2"
				+ " --ks=" + shellQuote(jks)
				+ " --ks-key-alias=" + "AIDE+"
				+ " --ks-pass=pass:" + "KEYSTORE_PASSWORD"
				+ " --key-pass=pass:" + "KEYSTORE_PASSWORD";

				// Second Termux run, tagged build_apks, so its result comes back to the branch
				// below; the progress dialog and the disabled buttons wait for it.
				handler.runCommand(command, "build_apks");
				
				return;
			}
			case "build_apks":{
				// 这里是aab转apks的回调
				if(!TextUtils.isEmpty(out)){
					handler.showResultDialog(err);
                    break;
				}
				
				String projectPath = handler.projectPath;
				
				String output = projectPath + "/build/outputs/bundle/release/" + handler.fileNameEdit.getText().toString().trim() + "-release.apks";
				
				// 读取打包出来的文件
				File apksFile = new File(output);
				// If no file exists after the run, the dialog shows both streams.
				if(!apksFile.exists()){
					handler.showResultDialog("构建异常" + out + "\n\n" + err);
                    break;
				}
				//view apks
				// 使用 FileProvider 获取 Uri
				Uri uri = FileProvider.getUriForFile(
				context, 
				context.getPackageName() + ".fileprovider", 
				apksFile);

				// 根据文件扩展名确定文件类型
				String mimeType = context.getContentResolver().getType(uri);
				// When the provider reports no type for the file, a wildcard type still lets a
				// handler be offered.
				if(mimeType == null){
					mimeType = "*/*";
				}

				// 创建 Intent
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setDataAndType(uri, mimeType);
				// The opened app gets read access to the file through this grant on the content
				// URI.
				viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// 尝试启动应用程序
				try {
					handler.activity.startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
					// 如果没有应用可以处理该文件，则提示用户
					Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
				}

				break;
			}
			default:{
				break;
			}
		}
		Log.d("aaa", "onReceive custom action: " + customAction);
		
		// Runs after every branch, including unknown actions, but a started bundletool step.
		handler.dismissProgressDialog();
		handler.setButtonsEnabled(true);
	}
}
