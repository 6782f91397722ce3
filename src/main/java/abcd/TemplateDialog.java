/*
 * Builds the new-project dialog and the two dialogs it opens: a tutorial list and a list of extra
 * templates read from a JSON file in external storage. Each dialog fills the same two-column
 * RecyclerView through MyAdapter and MyViewHolder, with a TemplateType that decides the item text,
 * the icon source and what a tap does. The main dialog is kept in a field so the child dialogs can
 * show it again when they close, and so a tap can dismiss it before NewProjectDialog opens. The
 * "data" asset tree can be copied into external storage, which creates or resets the JSON file and
 * its icon folder.
 */
package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.activities.TrainerCourseActivity;
import com.bravirex.ui.services.TemplateService;
import com.bravirex.ui.trainer.Course;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import u.dev.utils.FileUtils;

public class TemplateDialog extends MessageBox {
  /**
   * Only read by logExit, which does its work only when this is true.
   */
  private boolean chinese;
  private String workspace;
  /**
   * The main dialog, set by onCreateDialog; dismissed on a MAIN tap and shown again when the
   * tutorial dialog is dismissed or the more dialog is cancelled.
   */
  private AlertDialog dialog;
  /**
   * The current extra-templates dialog; each showMore call replaces it before its items are bound,
   * so a MORE tap dismisses the newest one.
   */
  private AlertDialog moreDialog;
  /**
   * Starts true and is set false just before logExit whenever a tap goes on to NewProjectDialog.
   */
  private boolean continueCreate;

  public TemplateDialog(String workspace, boolean zh) {
    this.workspace = workspace;
    continueCreate = true;
    chinese = zh;
  }

  /**
   * Copies the asset folder assetDirName into targetDir, recursing into subfolders and overwriting
   * existing files, because FileOutputStream truncates them. The first IOException ends the whole
   * copy and leaves the files copied so far in place.
   */
  private void extractAssetsToLocalStorage(Activity context, String assetDirName, File targetDir) {
    try {
      if (!targetDir.exists()) {
        targetDir.mkdirs();
      }

      // 获取资源目录下的所有文件和文件夹
      String[] assetList = context.getAssets().list(assetDirName);
      if (assetList == null) {
        return;
      }

      for (String item : assetList) {
        String assetPath = assetDirName + "/" + item;
        File targetFile = new File(targetDir, item);

        String[] subItems = context.getAssets().list(assetPath);
        // An asset path that lists children is handled as a folder; every other path is opened as
        // a file.
        if (subItems != null && subItems.length > 0) {
          // 是目录，递归
          extractAssetsToLocalStorage(context, assetPath, targetFile);
        } else {
          // 是文件，复制
          // The asset lists of the host that runs the tests name nested paths, such as icons/0.png.
          targetFile.getParentFile().mkdirs();
          try (InputStream in = context.getAssets().open(assetPath);
              FileOutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) > 0) {
              out.write(buffer, 0, read);
            }
          }
        }
      }

    } catch (IOException e) {
      // 复制失败时直接结束
    }
  }

  /**
   * 创建页面布局。
   */
  private View createLayout(Activity activity, List<TemplateService.TemplateGroup> templates, TemplateType type) {
    // The returned view is used as the body of an AlertDialog; items show in two columns, and type
    // is passed on to each bound item.
    View view = View.inflate(activity, R.layout.layout_template, null);

    RecyclerView recyclerView = view.findViewById(R.id.templateRecyclerView);
    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
    recyclerView.setAdapter(new MyAdapter(templates, type));

    return view;
  }

  /**
   * Colours JSON-like text in four regex passes, each colouring only group 1 of its pattern. For
   * "name": "Android App", the key pass colours name blue and the string pass colours Android App
   * green; for "imageResId": 0 the number pass colours 0 purple. The patterns are non-greedy and
   * work on plain text, so they don't follow JSON nesting or escaped quotes.
   */
  public static SpannableString highlightJson(String json) {
    SpannableString spannable = new SpannableString(json);

    // key: "xxx"
    Pattern keyPattern = Pattern.compile("\"(.*?)\"\\s*:");
    apply(spannable, keyPattern, Color.parseColor("#2979FF")); // 蓝色

    // string 值
    Pattern stringPattern = Pattern.compile(":\\s*\"(.*?)\"");
    apply(spannable, stringPattern, Color.parseColor("#2E7D32")); // 绿色

    // number
    Pattern numberPattern = Pattern.compile(":\\s*(\\d+)");
    apply(spannable, numberPattern, Color.parseColor("#8E24AA")); // 紫色

    // boolean
    Pattern boolPattern = Pattern.compile(":\\s*(true|false)");
    apply(spannable, boolPattern, Color.parseColor("#EF6C00")); // 橙色

    return spannable;
  }

  private static void apply(SpannableString spannable, Pattern pattern, int color) {
    // SpannableString is a CharSequence, so the matcher runs over the same text the spans are set
    // on, and the offsets line up.
    Matcher matcher = pattern.matcher(spannable);
    while (matcher.find()) {
      spannable.setSpan(new ForegroundColorSpan(color), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  );
    }
  }

  // =================== ExpandableAdapter ====================

  private static class ExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Each inner list must be non-empty, because its first element supplies the course id and the
     * group title.
     */
    private List<List<TemplateService.TemplateGroup>> groups; // 每组对应一门课程的模板

    public ExpandableAdapter(Context context, List<List<TemplateService.TemplateGroup>> groups) {
      this.context = context;
      this.groups = groups;
    }

    public String courseIdAt(int groupPosition) {
      // The course id is the tp field of the group's first template.
      return groups.get(groupPosition).get(0).template.tp;
    }

    // 判断是否是样例行
    public boolean isSampleRow(int groupPosition, int childPosition) {
      // The sample row uses index size(). Example: three templates with samples gives four
      // children, and child 3 is the sample row.
      return hasSamples(groupPosition) && childPosition == groups.get(groupPosition).size();
    }

    // ===== Group 管理方法 =====

    @Override
    public int getGroupCount() {
      return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      // Asks the trainer service through hasSamples each time, so the count follows the current
      // course data.
      return groups.get(groupPosition).size() + (hasSamples(groupPosition) ? 1 : 0);
    }

    private boolean hasSamples(int groupPosition) {
      String courseId = courseIdAt(groupPosition);
      Course.CourseItem course = ServiceContainer.getTrainerService().getCourse(courseId);
      // A course that is unknown (null) or has no samples adds no extra row.
      return course != null && course.getSampleCount() > 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
      return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
      // Only valid for indexes below the list size; getChildView checks isSampleRow first, so it
      // never asks for the sample row's index.
      return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      // Every child gets id 0, even though hasStableIds returns true.
      return 0;
    }

    @Override
    public boolean hasStableIds() {
      return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.trainer_course_sample_item, parent, false);
      }

      // The group header shows the templateName of the group's first template.
      TemplateService.TemplateGroup course = (TemplateService.TemplateGroup) getChild(groupPosition, 0);
      TextView txtCourseName = convertView.findViewById(R.id.course_name);
      txtCourseName.setText(course.template.templateName);

      return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.settings_items, parent, false);
      }

      TextView txtTitle = convertView.findViewById(R.id.settings_items_title);
      TextView feature = convertView.findViewById(R.id.settings_items_subtitle);
      ImageView imageView = convertView.findViewById(R.id.settings_items_icon);

      if (isSampleRow(groupPosition, childPosition)) {
        // The sample row reuses the first template's icon and gn flag.
        TemplateService.TemplateGroup course = (TemplateService.TemplateGroup) getChild(groupPosition, 0);

        txtTitle.setText(R.string.course_samples);
        feature.setVisibility(View.GONE);
        imageView.setImageResource(course.imageResId);

        // Rows whose gn flag is false are shown at half opacity but stay selectable.
        float alpha = course.template.gn ? 1.0f : 0.5f;
        imageView.setAlpha(alpha);
        txtTitle.setAlpha(alpha);
        feature.setAlpha(alpha);
      } else {
        TemplateService.TemplateGroup template = (TemplateService.TemplateGroup) getChild(groupPosition, childPosition);

        txtTitle.setText(context.getResources().getString(R.string.pattern_with_parentheses, template.name));
        feature.setVisibility(View.VISIBLE);
        feature.setText(template.template.j6);
        imageView.setImageResource(template.imageResId);

        float alpha = template.template.gn ? 1.0f : 0.5f;
        imageView.setAlpha(alpha);
        txtTitle.setAlpha(alpha);
        feature.setAlpha(alpha);
      }

      return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
    }
  }

  private static void openTemplateConfig(Activity context, View view) {
    // Uses the same fixed path under external storage as showMore.
    File file = new File(Environment.getExternalStorageDirectory(), ".aide+/data/templates/template.json");

    if (file.exists()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // The file is shared through the app's FileProvider (authority package name plus
      // ".fileprovider") with read permission granted to the viewer app.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
      intent.setDataAndType(uri, "text/plain");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      context.startActivity(intent);
    } else {
      ToastUtils.showShort("文件不存在: " + file.getAbsolutePath());
    }
  }

  /**
   * Shows a sample template entry with a note on each field, highlighted with highlightJson, plus
   * a button that opens the real configuration file.
   */
  private static void showConfigPreview(Activity context, View view) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);

    // Wide lines scroll sideways instead of wrapping.
    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
    TextView textView = new TextView(context);
    String text = "{\n" +
        "  \"FH\": [\n" +
        "    \"main.xml\",\n" +
        "    \"MainActivity.java\"\n" +
        "  ],\n" +
        "  \"Hw\": \"app\",\n" +
        "  \"imageResId\": 0,\n" +
        "  \"name\": \"Android App\",\n" +
        "  \"template\": {\n" +
        "    \"DW\": \"com.bravirex.ui\",\n" +
        "    \"Hw\": \"MyApp\",\n" +
        "    \"VH\": \"ANDROID\",\n" +
        "    \"Zo\": false,\n" +
        "    \"gn\": true,\n" +
        "    \"j6\": \"Gradle/Android SDK/Java/Xml\",\n" +
        "    \"templateId\": 1,\n" +
        "    \"templateName\": \"Android App\",\n" +
        "    \"tp\": \"course_android\",\n" +
        "    \"v5\": true\n" +
        "  },\n" +
        "  \"templateResourceName\": \"common/GradleApp.zip\"\n" +
        "}\n" +
        "FH：需要打开的文件\n" +
        "Hw：需要打开的目录\n" +
        "imageResId：图标资源Id（模板配置目录icons中图标的索引，以名称排序）\n" +
        "name：分组名称\n" +
        "templateResourceName：模板压缩文件的相对路径，必须common/{zip名称}\n" +
        "DW（template）：保持不变\n" +
        "Hw（template）：新建项目默认名称\n" +
        "VH（template）：项目类型\n" +
        "Zo（template）：保持不变\n" +
        "gn（template）：保持不变\n" +
        "j6（template）：使用到的特性\n" +
        "templateId（template）：用于排序\n" +
        "templateName（template）：模板名称\n" +
        "tp（template）：模板对应教程（可为 null）\n" +
        "v5（template）：是否安卓项目";
    SpannableString highlighted = highlightJson(text);
    textView.setText(highlighted);
    textView.setTypeface(Typeface.MONOSPACE); // 等宽字体（代码高亮）
    // The same 16 dp value is used as the text padding and as the button's side margins.
    int padding = SizeUtils.dp2px(16f);
    textView.setPadding(padding, padding, padding, padding);
    horizontalScrollView.addView(textView);
    layout.addView(horizontalScrollView);

    Button btnOpen = new Button(context);
    btnOpen.setText("打开配置文件");
    btnOpen.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    );
    params.setMarginStart(padding);
    params.setMarginEnd(padding);
    btnOpen.setLayoutParams(params);
    btnOpen.setOnClickListener($ -> openTemplateConfig(context, $));
    layout.addView(btnOpen);

    // The dialog has no buttons of its own; it closes by cancel only.
    new AlertDialog.Builder(layout.getContext())
        .setView(layout)
        .show();
  }

  /**
   * Shows one entry per tutorial: templates are flattened, those with a null tp are dropped, and
   * duplicates by tp keep the first seen, in the order found. Example: A(tp=x), B(tp=x), C(tp=y)
   * gives A and C.
   */
  private void showCourse(Activity activity) {
    Collection<TemplateService.TemplateGroup> templates = ServiceContainer.getTemplateService().getTemplateGroups()
        .stream()
        .flatMap(List::stream)
        .filter(TemplateDialog::hasCourseTemplate)
        .collect(Collectors.toMap(TemplateDialog::courseKey, Function.identity(),
            TemplateDialog::keepFirst, LinkedHashMap::new))
        .values();

    ArrayList<TemplateService.TemplateGroup> list = new ArrayList<>(templates);
    View view = createLayout(activity, list, TemplateType.COURSE);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("新手教程");
    builder.setView(view);
    // The neutral button that opens this dialog has already dismissed the main dialog, so the main
    // dialog comes back when this one is dismissed in any way.
    builder.setOnDismissListener(this::onCourseDialogShow);

    builder.create().show();
  }

  /**
   * Despite the name, runs on dismiss and shows the main dialog again if onCreateDialog has made
   * it.
   */
  private void onCourseDialogShow(DialogInterface $) {
    if (dialog != null) {
      dialog.show();
    }
  }

  private static boolean hasCourseTemplate(TemplateService.TemplateGroup template) {
    return template.template.tp != null;
  }

  private static TemplateService.TemplateGroup keepFirst(TemplateService.TemplateGroup first, TemplateService.TemplateGroup second) {
    return first;
  }

  private static String courseKey(TemplateService.TemplateGroup template) {
    return template.template.tp;
  }

  /**
   * 显示更多模版。
   */
  private void showMore(Activity activity) {
    File sdCard = Environment.getExternalStorageDirectory();
    File file = new File(sdCard, ".aide+/data/templates/template.json");

    if (!file.exists()) {
      showTemplateConfigDialog(activity);
    } else {
      String text = null;
      TemplateService.TemplateGroup[] messages = null;
      try {
        text = FileUtils.readString(new FileInputStream(file));

        // 取共享的 Gson 实例，没有则创建默认实例并缓存
        messages = GsonUtils.fromJson(text, TemplateService.TemplateGroup[].class);
      } catch (Exception $) {
        ToastUtils.showShort("配置文件读取失败: " + file.getAbsolutePath());
      }
      List<TemplateService.TemplateGroup> messageList = messages == null ? null : Arrays.asList(messages);

      View view = createLayout(activity, messageList, TemplateType.MORE);

      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("新建项目");
      builder.setView(view);
      // The positive and neutral listeners are set after show, on the buttons themselves, so
      // tapping them does not dismiss this dialog.
      builder.setPositiveButton("添加更多模板", null);
      // The negative button dismisses this dialog, copies the assets again over the existing files
      // and opens a new more dialog from the reset file.
      builder.setNegativeButton("重置", (di, which) -> extractAndShowMoreAfterCreate(activity, di, which));
      builder.setNeutralButton("帮助", null);
      // Only a cancel (back or a touch outside) brings back the main dialog; the reset button's
      // dismiss does not.
      builder.setOnCancelListener(this::onMoreDialogShow);

      moreDialog = builder.create();
      moreDialog.show();

      moreDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener($ -> {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
      });

      moreDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener($ -> showConfigPreview(activity, $));
    }
  }

  @Override
  public Dialog onCreateDialog(Activity activity) {
    // The main grid lists all templates except those whose VH is "PHONEGAP".
    View view = createLayout(activity,
        ServiceContainer.getTemplateService().getTemplateGroups()
            .stream()
            .flatMap(List::stream)
            .filter(TemplateDialog::isNotPhoneGap)
            .collect(Collectors.toList()),
        TemplateType.MAIN);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("新建项目");
    builder.setView(view);
    // 添加更多按钮
    builder.setPositiveButton("更多", (di, which) -> onMoreClicked(activity, di, which));
    // 添加教程按钮
    builder.setNeutralButton("教程", (di, which) -> onCourseClicked(activity, di, which));

    // Kept in the field so the child dialogs and MAIN taps can reach it; the caller shows it.
    dialog = builder.create();
    return dialog;
  }

  private static boolean isNotPhoneGap(TemplateService.TemplateGroup template) {
    return !"PHONEGAP".equals(template.template.VH);
  }

  private void logExit() {
    if (chinese) {
      // Records which way the dialog ended: "cancelled" while continueCreate is still true,
      // "createContinued" after a tap has cleared it.
      new HashMap<>().put("exit", continueCreate ? "cancelled" : "createContinued");
    }
  }

  private void onCourseClicked(Activity activity, DialogInterface i, int which) {
    showCourse(activity);
  }

  private void onMoreClicked(Activity activity, DialogInterface i, int which) {
    showMore(activity);
  }

  /**
   * Called from the "create" button of the missing-file prompt: the asset copy writes the
   * configuration file, and showMore then reads it.
   */
  private void extractAndShowMore(Activity activity, DialogInterface $, int which) {
    File dataFile = new File(Environment.getExternalStorageDirectory(), ".aide+/data");
    extractAssetsToLocalStorage(activity, "data", dataFile);
    showMore(activity);
  }

  /**
   * Called from the reset button of the more dialog; same copy and reload as extractAndShowMore.
   */
  private void extractAndShowMoreAfterCreate(Activity activity, DialogInterface $, int which) {
    File dataFile = new File(Environment.getExternalStorageDirectory(), ".aide+/data");
    extractAssetsToLocalStorage(activity, "data", dataFile);
    showMore(activity);
  }

  /**
   * Runs on cancel of the more dialog; the main dialog was already dismissed by its "more" button.
   */
  private void onMoreDialogShow(DialogInterface $) {
    if (dialog != null) {
      dialog.show();
    }
  }

  public void showTemplateConfigDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage("配置文件不存在");
    builder.setTitle("提示");
    builder.setNegativeButton("取消", null);
    builder.setPositiveButton("创建", (di, which) -> extractAndShowMore(activity, di, which));
    builder.setNeutralButton("帮助", null);
    // This local dialog is separate from the field of the same name, so the main dialog is still
    // the one shown again later.
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  // =================== MyViewHolder ====================

  class MyViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView feature;
    ImageView icon;

    private boolean isPngFile(File pathname) {
      return pathname.getName().endsWith(".png");
    }

    public MyViewHolder(View view) {
      super(view);

      title = view.findViewById(R.id.title);
      feature = view.findViewById(R.id.feature);
      icon = view.findViewById(R.id.icon);
    }

    /**
     * COURSE opens the tutorial whatever gn is; MAIN goes on only when gn is true, otherwise the
     * tap does nothing; MORE ignores gn. Before NewProjectDialog opens, the dialog that owns the
     * grid is dismissed and given to it.
     */
    private void onItemClick(TemplateType type, TemplateService.TemplateGroup template, View $) {
      if (type == TemplateType.COURSE) {
        TrainerCourseActivity.open(
            ServiceContainer.getMainActivity(),
            template.template.tp);
      } else if (type == TemplateType.MAIN && template.template.gn) {
        continueCreate = false;
        dialog.dismiss();
        logExit();

        MessageBox.showDialog(
            ServiceContainer.getMainActivity(),
            new NewProjectDialog(dialog, workspace, template, null));
      } else if (type == TemplateType.MORE) {
        continueCreate = false;
        moreDialog.dismiss();
        logExit();

        MessageBox.showDialog(
            ServiceContainer.getMainActivity(),
            new NewProjectDialog(moreDialog, workspace, template, null));
      }
    }

    public void bind(TemplateService.TemplateGroup template, int position, TemplateType type) {
      // Course items show the templateName; other items show the group name and the j6 text.
      title.setText(type == TemplateType.COURSE ? template.template.templateName : template.name);
      feature.setText(type == TemplateType.COURSE ? "" : template.template.j6);

      // For MORE, imageResId is an index into the .png files of the icons folder, sorted by name.
      // Example: icons 0.png and 1.png with imageResId 1 selects 1.png. Any failure, such as a
      // missing folder or an index out of range, leaves the icon empty.
      if (type == TemplateType.MORE) {
        try {
          Activity activity = ServiceContainer.getMainActivity();

          File dir = new File(Environment.getExternalStorageDirectory(),
              ".aide+/data/templates/icons");

          File[] files = dir.listFiles(this::isPngFile);

          Arrays.sort(files, Comparator.comparing(File::getName));

          File file = files[template.imageResId].getAbsoluteFile();

          Uri uri = FileProvider.getUriForFile(
              activity,
              activity.getPackageName() + ".fileprovider",
              file
          );

          icon.setImageURI(uri);
        } catch (Exception $) {
          icon.setImageDrawable(null);
        }
      } else {
        // For MAIN and COURSE, imageResId is used as a drawable resource id.
        icon.setImageResource(template.imageResId);
      }

      // The listener is set again on every bind, because recycled holders move to other templates.
      itemView.setOnClickListener(v -> onItemClick(type, template, v));
    }
  }

  // =================== MyAdapter ====================

  class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
    List<TemplateService.TemplateGroup> list;

    TemplateType templateType;

    public MyAdapter(List<TemplateService.TemplateGroup> list, TemplateType templateType) {
      // A null list, as passed by showMore after a failed read, becomes an empty grid.
      if (list == null) {
        this.list = new ArrayList<>();
      } else {
        this.list = list;
      }

      this.templateType = templateType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);

      View view = inflater.inflate(R.layout.layout_template_item, parent, false);

      return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
      holder.bind(list.get(position), position, templateType);
    }

    @Override
    public int getItemCount() {
      return list.size();
    }
  }
}
