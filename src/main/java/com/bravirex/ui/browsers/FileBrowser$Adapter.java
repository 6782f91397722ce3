/*
 * Binds one browser row. getView inflates or reuses a row view and resets its extra views. Command
 * rows and the parent row show only their stored icon and name. Any other row wraps its path in a
 * SuFile. That row is highlighted when it matches the file the editor shows, and directories get
 * the folder marker. A file's icon is picked by extension: an APK icon, a rendered vector or SVG,
 * a Glide thumbnail, or a fixed drawable. After layout, the highlight views are sized to the
 * measured row.
 */
package com.bravirex.ui.browsers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravirex.common.ListAdapterBase;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.Preconditions;
import com.caverock.androidsvg.SVG;
import com.topjohnwu.superuser.io.SuFile;

import io.github.telbetec.util.ContextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.zhanghai.android.appiconloader.AppIconLoader;

import u.dev.utils.XmlUtils;

/**
 * Each row's data comes from getItemAt, and the owning browser supplies the Context used to
 * inflate rows.
 */
class FileBrowser$Adapter extends ListAdapterBase<FileBrowser$Data> {
	FileBrowser fileBrowser;

	public FileBrowser$Adapter(FileBrowser fileBrowser) {
		this.fileBrowser = fileBrowser;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A reused row view keeps the previous item's state. That is why the folder icon,
		// description and highlight views are reset just below, before any branch sets them.
		if (view == null) {
			view = LayoutInflater.from(fileBrowser.getContext()).inflate(R.layout.fileitem, viewGroup, false);
		}
		final View itemView = view;
		FileBrowser$Data data = getItemAt(position);
		ImageView icon = view.findViewById(R.id.icon);
		TextView nameView = view.findViewById(R.id.name);
		ImageView folderIcon = view.findViewById(R.id.folder_icon);
		TextView descView = view.findViewById(R.id.desc);
		View highlightBg = view.findViewById(R.id.highlight);
		View highlightBar = view.findViewById(R.id.bar);
		int parentRowIcon = R.drawable.ic_navigate_before;

		folderIcon.setVisibility(View.GONE);
		descView.setText("");
		highlightBg.setVisibility(View.GONE);
		highlightBar.setVisibility(View.GONE);

		// Command rows have a null path, and the '..' row carries the navigate-before icon. Both
		// show only the stored icon and name, so no file is checked.
		if (data.path == null || data.iconId == parentRowIcon) {
			icon.setImageResource(data.iconId);
			nameView.setText(data.name);
		} else {

			// 1. 创建文件对象
			SuFile file = new SuFile(data.path);

			// Entries inside an archive skip the directory and file-type checks below, so only
			// their highlight is set.
			boolean inArchive = FileBrowser.isFileInArchive(file);

			nameView.setText(file.getName());

			// 2. 设置默认图标
			Glide.with(icon).clear(icon);
			// Any Glide load left from the view's previous item was cleared just above. The stored
			// icon stays unless a type branch replaces it.
			icon.setImageResource(data.iconId);

			// 文件打开选中路径
			String visibleFile = ServiceContainer.getMainActivity().getAIDEEditorPager().getVisibleFile();

			// Paths are compared as strings after both are wrapped in SuFile. The matching row
			// gets both the highlight background and the bar.
			if (inArchive && visibleFile != null) {
				SuFile visible = new SuFile(visibleFile);
				if (file.getPath().equals(visible.getPath())) {
					highlightBg.setVisibility(View.VISIBLE);
					highlightBar.setVisibility(View.VISIBLE);
				} else {
					highlightBg.setVisibility(View.GONE);
					highlightBar.setVisibility(View.GONE);
				}
			} else if (file.isDirectory()) {

				// The folder marker is shown with its drawable cleared, and directories never get
				// the highlight.
				folderIcon.setVisibility(View.VISIBLE);
				folderIcon.setImageDrawable(null);
			} else if (file.isFile()) {
				// 文件打开选中路径
				visibleFile = ServiceContainer.getMainActivity().getAIDEEditorPager().getVisibleFile();
				// The visible file is read again here, and the highlight changes only when the
				// editor has one.
				if (visibleFile != null) {
					File visible = new SuFile(visibleFile);
					if (file.getPath().equals(visible.getPath())) {
						highlightBg.setVisibility(View.VISIBLE);
						highlightBar.setVisibility(View.VISIBLE);
					} else {
						highlightBg.setVisibility(View.GONE);
						highlightBar.setVisibility(View.GONE);
					}
				}
				// 根据文件类型展示图标
				String fullName = file.getName();
				// The extension checks are case-sensitive, so 'App.APK' matches no branch and
				// keeps the stored icon.
				if (fullName.endsWith(".apk") || fullName.endsWith(".apk.bak")) {

					try {
						Context context = ContextUtil.getApplication();

						int appIconSize = context.getResources()
								.getDimensionPixelSize(android.R.dimen.app_icon_size);

						// The icon is loaded from the archive's applicationInfo. A null
						// PackageInfo leaves appBitmap null, which clears the ImageView.
						AppIconLoader appIconLoader = new AppIconLoader(appIconSize, false, context);

						PackageManager pm = Utils.getApp().getPackageManager();
						if (pm == null) {
							return null;
						}
						PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
						Bitmap appBitmap = null;
						if (packageInfo != null) {
							appBitmap = appIconLoader.loadIcon(packageInfo.applicationInfo);
						}
						icon.setImageBitmap(appBitmap);
					}catch (Throwable e){
                        // Any Throwable, including errors from the package parser or icon loader,
                        // falls back to the stored icon.
                        icon.setImageResource(data.iconId);
					}
				}
				// xml && vector 展示
				else if (fullName.endsWith(".xml")) {
					FileInputStream xmlInputStream = null;
					try {
						// The whole file is read only to test for '<vector'. A second stream feeds
						// the conversion and is closed in the finally block, and an XML file
						// without '<vector' keeps the stored icon.
						String xmlStr = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
						if (xmlStr.contains("<vector")) {
							xmlInputStream = new FileInputStream(file);
							Picture picture = SVG.getFromString(XmlUtils.toSvg(xmlInputStream)).renderToPicture();
							// A software layer is set because drawing a Picture on a
							// hardware-accelerated canvas is not supported on older Android
							// versions.
							icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							icon.setImageDrawable(new PictureDrawable(picture));
						}
					} catch (Exception e) {
						icon.setImageResource(data.iconId);
					} finally {
						CloseUtils.closeIO(xmlInputStream);
					}
				}
				// svg 展示
				else if (fullName.endsWith(".svg")) {
					FileInputStream fileInputStream = null;
					try {
						fileInputStream = new FileInputStream(file);
						// The SVG is parsed and rendered to a Picture in one step, and any parse
						// or read failure falls back to the stored icon.
						Picture picture = SVG.getFromInputStream(fileInputStream).renderToPicture();
						icon.setImageDrawable(new PictureDrawable(picture));
					} catch (Throwable e) {
						icon.setImageResource(data.iconId);
					} finally {
						CloseUtils.closeIO(fileInputStream);
					}
				} else if (fullName.endsWith(".png") || fullName.endsWith(".jpg") || fullName.endsWith(".jpeg")
						|| fullName.endsWith(".webp")) {
					Context context = icon.getContext();
					// This fails fast with Glide's own message when the ImageView has no context,
					// before any request is built.
					Preconditions.checkNotNull(context,
							"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
					RequestManager manager = Glide.with(icon);
					// RESOURCE caches the decoded, cropped result on disk. GIF animation is
					// disabled, and centerCrop fills the icon bounds.
					RequestBuilder<Drawable> builder = manager.as(Drawable.class)
							.load(file)
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.skipMemoryCache(false)
							.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
							.centerCrop();
					DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
					// The thumbnail fades in over 300 ms when it arrives.
					transitionOptions.crossFade(300);
					builder.transition(transitionOptions).into(icon);
				} else if (fullName.endsWith(".gif")) {
					Context context = itemView.getContext();
					// loading gif 
					Preconditions.checkNotNull(context,
							"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
					// The GIF load is bound to the row's context rather than the ImageView. It
					// skips the disk cache, and crossFade(0) shows it without a fade.
					RequestManager manager = Glide.with(context);
					RequestBuilder<GifDrawable> builder = manager.asGif()
							.load(file)
							.diskCacheStrategy(DiskCacheStrategy.NONE);
					DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
					transitionOptions.crossFade(0);
					builder.transition(transitionOptions).into(icon);
				} else if (fullName.endsWith(".zip") || fullName.endsWith(".7z") || fullName.endsWith(".tar")
						|| fullName.endsWith(".tar.gz") || fullName.endsWith(".tar.xz") || fullName.endsWith(".gzip")
						|| fullName.endsWith(".tar.bz2") || fullName.endsWith(".bzip2") || fullName.endsWith(".jar")
						|| fullName.endsWith(".rar") || fullName.endsWith(".aar")) {
					// '.tar.gz' needs its own check because it does not end with '.tar'. A bare
					// '.gz' name matches nothing and keeps the stored icon.
					icon.setImageResource(me.zpp0196.android.fileprovider.R.drawable.ic_file_zip_white_24dp);
				} else if (fullName.endsWith(".pom")) {
					icon.setImageResource(R.drawable.ic_editor_tab_repositories);
				}

			}

		}
		// descView was cleared above and no branch sets it, so this hides it.
		if (descView.getText().toString().length() == 0) {
			descView.setVisibility(View.GONE);
		} else {
			descView.setVisibility(View.VISIBLE);
		}

		// The highlight needs the row's measured size, which is known only after layout. The post
		// runs the sizing after the layout pass: the bar takes the full width and height, and the
		// background takes only the height. The listener then removes itself.
		itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				itemView.post(()->{

						int width = itemView.getWidth();//获取整个item的宽度
						int height = itemView.getHeight();//获取整个item的高度
						ViewGroup.LayoutParams barLayoutParams = highlightBar.getLayoutParams();
						barLayoutParams.width = width;
						barLayoutParams.height = height;
						highlightBar.setLayoutParams(barLayoutParams);
						
						ViewGroup.LayoutParams highLayoutParams = highlightBg.getLayoutParams();
						highLayoutParams.height = height;
						highlightBg.setLayoutParams(highLayoutParams);
						itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					});
			}
		});

		return view;
	}
}
