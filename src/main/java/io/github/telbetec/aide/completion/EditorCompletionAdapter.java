/*
 * Feeds the editor's completion popup: quick-code snippets come first, then source entities sorted
 * by kind and label, and each row shows a coloured title, an icon, an optional translation and an
 * Android API level line. The constructor and notifyDataSetChanged both sort the entity list in
 * place. Each then hands a snapshot to a background task that fills the shared static
 * apiVersionCache, keyed by entity signature, with version records or the ApiVersionInfo.NULL
 * marker. getView only reads that cache, so a row's API line and strike-through appear once its
 * entry exists. The first adapter built also starts the one-time API data load, and the three
 * lookup helpers return null until that load completes.
 */
package io.github.telbetec.aide.completion;

import abcd.DescriptorHasher;
import abcd.TranslateTask;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorradex.aide.translator.Translator;

import com.bravirex.engine.SourceEntity;
import com.bravirex.ui.AIDEEditor;

import io.github.telbetec.aide.aaptcompiler.impl.versions.DefaultApiVersions;
import io.github.telbetec.aide.aaptcompiler.impl.versions.DefaultClassInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.ClassInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.FieldInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.Info;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.MethodInfo;
import io.github.telbetec.aide.aaptcompiler.utils.jdt.core.Signature;
import io.github.telbetec.aide.preference.TelbeTecSetting;
import io.github.telbetec.aide.ui.services.ThreadPoolService;

import util.AppLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EditorCompletionAdapter extends ArrayAdapter<Object> {
    // ApiVersionInfo 缓存
    public static final Map<String, ApiVersionInfo> apiVersionCache = new ConcurrentHashMap<>(1 << 17);
    /**
     * This is the caller's list itself, not a copy. Sorting, add, addAll and clear all change it
     * in place, and every position after the quick codes indexes into it.
     */
    public final List<SourceEntity> entities;
    /**
     * Always listed before every entity; getCount, getItem and getItemViewType all offset entity
     * positions by its size.
     */
    public final List<QuickCode> quickCodes = new ArrayList<>();
    /**
     * Its length sets how many leading title characters getView tints. It must be non-null before
     * any entity row is drawn, because getView calls prefix.length().
     */
    public String prefix;
    public final SourceEntityComparator comparator; // 复用比较器

    //正在更新apiVersionCache
    public static final AtomicBoolean updating = new AtomicBoolean(false);

    public EditorCompletionAdapter(AIDEEditor editor, List<SourceEntity> data) {
        // ArrayAdapter gets its own empty list that is never filled; the overrides below serve
        // every item from quickCodes and entities instead.
        super(editor.getContext(), R.layout.completion_item, new ArrayList<>());

        Context context = getContext();
        // 仅首次在后台加载API版本数据
        synchronized (ApiVersionCompletion.class) {
            // Because compareAndSet runs inside the class lock, only the first adapter ever
            // created submits the load. Until ApiVersionCompletion.apiVersions is set, the three
            // lookup helpers return null.
            if (ApiVersionCompletion.initStarted.compareAndSet(false, true)) {
                ThreadPoolService.getExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            ApiVersionCompletion.loadApiVersions(context);
                        }});
            }
        }

        entities = data;
        comparator = new SourceEntityComparator();

        // This sorts the caller's list too. An empty list returns here, before any preload task is
        // submitted.
        Collections.sort(data, comparator);

        if (data.isEmpty()) {
            return;
        }
        // 快照，避免并发修改
        List<SourceEntity> finalResult = new ArrayList<>(data);
        // The task looks up the snapshot, so the UI thread can keep changing entities; it checks
        // the original list only for emptiness.
        ThreadPoolService.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    // 后台预加载ApiVersionInfo
                    if (apiVersionCache == null) {
                        return;
                    }
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // Read once, before trimming. If another preload is marked as running, this
                    // task skips the trim but still runs its own lookup loop.
                    boolean isUpdating = updating.get();
                    ApiVersionInfo null_signature = ApiVersionInfo.NULL;
                    // 清理缓存
                    if (!isUpdating) {
                        ConcurrentHashMap<String, ApiVersionInfo> apiVersionCache = (ConcurrentHashMap<String, ApiVersionInfo>)EditorCompletionAdapter.apiVersionCache;
                        int cacheSize = apiVersionCache.size();
                        // Trimming starts only when the cache holds more than 65536 entries and
                        // more than the current list, and it aims to bring the cache back to
                        // 65536. Example: 70000 entries gives deleteNum 3464.
                        if (cacheSize > data.size() && cacheSize > 65536) {
                            int deleteNum = cacheSize - 65536;

                            Iterator<Map.Entry<String, ApiVersionInfo>> iterator = apiVersionCache.entrySet().iterator();

                            while (iterator.hasNext() && deleteNum > 0) {
                                ApiVersionInfo apiVersionInfo = iterator.next().getValue();
                                // NULL markers and records without class data are removed as they
                                // are met, each counting one. A record with class data is removed
                                // only when the remaining count is a multiple of 8; otherwise it
                                // is passed over without counting, so such records are thinned
                                // rather than cleared.
                                if (apiVersionInfo != null_signature
                                    && apiVersionInfo.classInfo != null) {
                                    if (deleteNum % 8 != 0) {
                                        continue;
                                    }
                                    iterator.remove();
                                }
                                else {
                                    iterator.remove();
                                }
                                deleteNum--;
                            }

                        }
                    }

                    // Set only after the trim, so a task that reads false while this loop runs
                    // still trims. The finally block clears the flag even if a lookup throws.
                    updating.set(true);
                    try {
                    for (SourceEntity entity : finalResult) {
                        if (entity == null) {
                            continue;
                        }

                        String signature = entity.getSignature();
                        if (signature == null) {
                            continue;
                        }
                        // Cached signatures, NULL markers included, are never looked up again. A
                        // NULL stored before the API data finished loading stays until a trim
                        // removes it.
                        if (apiVersionCache.containsKey(signature)) {
                            continue;
                        }

                        ApiVersionInfo apiVersionInfo = null;

                        switch (entity.getKind()) {
                            case Class:
                            case Method:
                            case Field:
                                signature = entity.getSignature();
                                if (!TextUtils.isEmpty(signature)) {
                                    // Example: the signature "a/b/Outer.Inner.html#foo(int)" gives
                                    // className "a/b/Outer$Inner", because every dot before
                                    // ".html" becomes '$'.
                                    String className = signature.substring(0, signature.indexOf(".html")).replace('.', '$');

                                    // indexOf returns -1 when there is no '#', so methodIndex
                                    // becomes 0 and the member part is empty; for the example
                                    // above the member part is "foo(int)".
                                    int methodIndex = signature.indexOf("#") + 1;
                                    String methodSignature = methodIndex > 0 ? signature.substring(methodIndex) : "";

                                    // Class entries carry only the class record. Field and method
                                    // entries look the member up inside their class, and the
                                    // result is null if the data is not loaded or the class is
                                    // unknown.
                                    apiVersionInfo = switch (entity.getKind()) {
                                        case Class -> getClassApiVersionInfo(className);
                                        case Field -> getFieldApiVersionInfo(className, methodSignature);
                                        case Method -> getMethodApiVersionInfo(className, methodSignature);
                                        default -> null;
                                    };
                                }
                                break;
                        }

                        // A failed lookup stores NULL so the signature counts as tried. This is
                        // also how kinds other than class, method and field end up in the cache.
                        if (apiVersionInfo == null) {
                            apiVersionInfo = null_signature;
                        }
                        ApiVersionInfo finalApiVersionInfo = apiVersionInfo;

                        apiVersionCache.put(signature, finalApiVersionInfo);
                    }
                    } finally {
                        updating.set(false);
                    }
                }});
    }

    @Override
    public final void add(Object item) {
        if (item instanceof SourceEntity entity) {
            entities.add(entity);
        }
    }

    @Override
    public final void addAll(Collection<? extends Object> items) {
        // The cast treats the collection as a list of SourceEntity. notifyDataSetChanged then
        // re-sorts the whole list and queues a preload.
        entities.addAll((List) items);
        notifyDataSetChanged();
    }

    @Override
    public final void clear() {
        // Empties both sources without notifying the view.
        quickCodes.clear();
        entities.clear();
    }

    @Override
    public final int getCount() {
        // Quick codes fill positions 0 to quickCodes.size()-1, and entities follow.
        return quickCodes.size() + entities.size();
    }

    @Override
    public final Object getItem(int position) {
        int quickCodeSize = quickCodes.size();
        if (position < quickCodeSize) {
            return quickCodes.get(position);
        }
        // Example: with 2 quick codes, position 5 returns entities.get(3).
        return entities.get(position - quickCodeSize);
    }

    @Override
    public final int getItemViewType(int position) {
        int quickCodeSize = quickCodes.size();
        if (position < quickCodeSize) {
            // -1 marks a quick-code row and 1 an entity row; getView branches on exactly these two
            // values.
            return -1;
        }
        return 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and stores its views in a ViewHolder tag, and
        // recycled rows reuse that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.completion_item, parent, false);

            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.completion_item_title);
            holder.iconView = convertView.findViewById(R.id.completion_item_icon);
            holder.codeIcon = convertView.findViewById(R.id.completion_item_code_icon);
            holder.translationView = convertView.findViewById(R.id.completion_item_translation);
            holder.subtitleView = convertView.findViewById(R.id.completion_item_subtitle);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        Object item = getItem(position);
        if (item == null) {
            holder.titleView.setText("无匹配项");
            holder.translationView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_title_tab_unknown);
            return convertView;
        }
        int itemViewType = getItemViewType(position);
        if (itemViewType == -1) {//quickCode
            QuickCode quickCode = (QuickCode)item;
            TextView titleView = holder.titleView;

            titleView.setMaxLines(4);
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            String label = quickCode.label;
            // An empty label falls back to name, and the coloured range begins after whichever of
            // the two was used.
            if (TextUtils.isEmpty(label)) {
                label = quickCode.name;
            }
            // Example: label "sout" and body "System.out.println();\n" give
            // "sout\nSystem.out.println();", with blue from 4 to 26 covering the newline and the
            // body.
            String text = new StringBuilder()
                .append(label)
                .append("\n")
                .append(quickCode.body.replaceAll("\n", "").trim())
                .toString();
            titleView.setText(text, TextView.BufferType.SPANNABLE);
            setColor(titleView, label.length(), text.length(), getContext().getColor(R.color.material_blue_500_color));

            holder.codeIcon.setVisibility(View.VISIBLE);
            holder.translationView.setVisibility(View.GONE);
            return convertView;
        }
        //completion
        if (itemViewType == 1) {
            SourceEntity entity = (SourceEntity)item;
            SourceEntity.EntityType kind = entity.getKind();

            TextView titleView = holder.titleView;
            String label = entity.getLabel();

            Spannable spannable;
            // The subtitle always gets the bare label, whatever the title becomes below.
            holder.subtitleView.setText(label);
            String title = null;
            switch (kind) {
                case Class:
                    // Example: label "View" in a package gives "View - " followed by the package
                    // name, with blue from 4 to the end.
                    if (entity.hasPackageName()) {
                        title = new StringBuilder()
                            .append(label)
                            .append(" - ")
                            .append(entity.getPackageName())
                            .toString();
                        titleView.setText(title, TextView.BufferType.SPANNABLE);
                        setColor(titleView, label.length(), title.length(), getContext().getColor(R.color.material_blue_500_color));
                    }
                    else {
                        titleView.setText(label);
                    }
                    break;
                case Package:
                    titleView.setText(label);
                    break;

                case Variable:
                case Field:
                case Method:

                    String signature = entity.getDetail();
                    if (signature != null) {
                        // Colouring starts at label.length(), so everything concat adds after the
                        // label is blue. A null detail leaves the plain label.
                        title = DescriptorHasher.concat(label, signature);
                        titleView.setText(title, TextView.BufferType.SPANNABLE);
                        setColor(titleView, label.length(), title.length(), getContext().getColor(R.color.material_blue_500_color));
                    }
                    else {
                        titleView.setText(label);
                    }
                    break;

                case Keyword:
                    // With the SPANNABLE buffer, getText returns the view's own Spannable, so the
                    // bold span lands on the shown text.
                    titleView.setText(label, TextView.BufferType.SPANNABLE);
                    CharSequence keywordText = titleView.getText();
                    spannable = keywordText instanceof Spannable ? (Spannable)keywordText : new SpannableString(keywordText);
                    spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;

                default:
                    titleView.setText(label);
                    break;
            }


            // The translation preference defaults to on.
            boolean isLorradexTranslateEnable = TelbeTecSetting.preferences.getBoolean("lorradex_translate_enable", true);
            if (isLorradexTranslateEnable) {
                title = null;
                if (!TextUtils.isEmpty(label.trim())) {
                    // An empty result or the failure marker string both count as a missing
                    // translation.
                    title = Translator.instance.getTranslation(label);
                    if (TextUtils.isEmpty(title) || title.equals("@Iyutong翻译失败@LorradexAuto")) {
                        // With this preference on, a missing translation just hides the line and
                        // no task is queued.
                        boolean isBdEnable = TelbeTecSetting.preferences.getBoolean("lorradex_translate_bd_enable", false);
                        if (isBdEnable) {
                            title = null;
                        }
                        else {
                            // translatingKeys keeps at most one queued task per label across rows
                            // and redraws; a label that is already queued just shows the
                            // in-progress text.
                            if (Translator.translatingKeys.contains(label)) {
                                title = "翻译中...";
                            }
                            else {
                                // The key is added before the task is submitted, so a redraw that
                                // runs meanwhile finds it. The status text depends on whether the
                                // previous result was the failure marker.
                                Translator.translatingKeys.add(label);
                                // 将任务提交到线程池
                                ThreadPoolService.getExecutor().submit(new TranslateTask(label, 3));
                                if (title != null && title.equals("@Iyutong翻译失败@LorradexAuto")) {
                                    title = "翻译失败,正在重新翻译...";
                                }
                                else {
                                    title = "正在翻译...";
                                }
                            }

                        }
                    }
                }

                if (!TextUtils.isEmpty(title)) {
                    holder.translationView.setText(title);
                    holder.translationView.setVisibility(View.VISIBLE);
                }
                else {
                    holder.translationView.setVisibility(View.GONE);
                }
            }



            //尝试僵尸方法，变色，加入API信息等等

            //拿Signature
            String signature = entity.getSignature();

            // 获取API版本信息
            ApiVersionInfo nullSignature = ApiVersionInfo.NULL;
            // A null signature maps to NULL and gets plain text. A signature not cached yet also
            // takes the plain branch, because get returns null. The preload never notifies the
            // adapter, so the API line appears on a later redraw of that row.
            ApiVersionInfo apiVersionInfo = signature == null ? nullSignature : apiVersionCache.get(signature);

            // The paint belongs to the TextView, and rows are recycled, so the strike-through flag
            // is set or cleared on every bind instead of being left over from the previous item.
            Paint paint = titleView.getPaint();
            if (apiVersionInfo != null && apiVersionInfo != nullSignature) {
                Info memberInfo = apiVersionInfo.memberInfo;
                Info classInfo = apiVersionInfo.classInfo;
                boolean ignore = apiVersionInfo.ignore;
                int flags = paint.getFlags();
                // 已移除的API显示删除线
                if (!ignore && (classInfo != null && classInfo.getRemovedIn() > 0 || memberInfo != null && memberInfo.getRemovedIn() > 0)) {
                    paint.setFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
                    titleView.invalidate();
                }
                else if ((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
                    paint.setFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    titleView.invalidate();
                }
                String apiText = "";
                if (!ignore) {
                    StringBuffer buffer = new StringBuffer();
                    int since;
                    int deprecated;
                    int removed;
                    // Levels start from the class record, and are 0 when there is no class record.
                    if (classInfo != null) {
                        since = classInfo.getSince();
                        deprecated = classInfo.getDeprecatedIn();
                        removed = classInfo.getRemovedIn();
                    }
                    else {
                        since = 0;
                        deprecated = 0;
                        removed = 0;
                    }
                    // Example: class since 1 with deprecated 0, and member since 21 with
                    // deprecated 26. since stays 1, deprecated becomes 26, and the text reads "在
                    // API 1 中添加, 在 API 26 中弃用".
                    if (memberInfo != null) {
                        if (since <= 0) {
                            since = memberInfo.getSince();
                        }
                        if (deprecated <= 1) {
                            deprecated = memberInfo.getDeprecatedIn();
                        }
                        if (removed <= 1) {
                            removed = memberInfo.getRemovedIn();
                        }
                    }
                    // since must be above 0, while deprecated and removed must be above 1, so a
                    // level of 1 is never shown for those two. Parts are joined with ", ".
                    if (since > 0) {
                        buffer.append(String.format("在 API %d 中添加", since));
                    }
                    if (deprecated > 1) {
                        if (buffer.length() > 0) {
                            buffer.append(", ");
                        }
                        buffer.append(String.format("在 API %d 中弃用", deprecated));
                    }
                    if (removed > 1) {
                        if (buffer.length() > 0) {
                            buffer.append(", ");
                        }
                        buffer.append(String.format("在 API %d 中移除", removed));
                    }
                    apiText = buffer.toString();
                }
                if (apiText.length() > 0) {
                    SpannableString apiSpan = new SpannableString(apiText);
                    apiSpan.setSpan(new ForegroundColorSpan(0xFFAAAAAA), 0, apiSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    apiSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, apiSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // append keeps the title's earlier spans. The text now holds the title, a
                    // newline and the small grey API line, and the prefix highlight below is
                    // measured against all of it.
                    titleView.append("\n");
                    titleView.append(apiSpan);
                }
            }
            else {
                // 没找到 ApiVersionInfo,显示普通文本
                int flags = paint.getFlags();
                if ((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
                    paint.setFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    titleView.invalidate();
                }
            }
            //确定图标
            ImageView icon = holder.iconView;

            // Keyword falls through to the unknown icon, and variables share the protected field
            // icon.
            switch (kind) {
                case Method:
                    icon.setImageResource(entity.isPublic()
                                          ? R.drawable.android_ic_completion_method_public
                                          : R.drawable.android_ic_completion_method_protected);
                    break;
                case Field:
                    icon.setImageResource(entity.isPublic()

                                          ? R.drawable.android_ic_completion_field_public
                                          : R.drawable.android_ic_completion_field_protected);
                    break;

                case Class:
                    if (entity.isPublic()) {
                        icon.setImageResource(R.drawable.android_ic_completion_class_public);
                    }
                    else {
                        icon.setImageResource(R.drawable.android_ic_completion_class_protected);
                    }
                    break;
                case Package:
                    icon.setImageResource(R.drawable.android_ic_completion_package);
                    break;
                case Variable:
                    icon.setImageResource(R.drawable.android_ic_completion_field_protected);
                    break;

                case Keyword:

                default:
                    icon.setImageResource(R.drawable.ic_title_tab_unknown);
                    break;
            }
            //前缀染色
            Spannable spanText = titleView.getText() instanceof Spannable ? (Spannable)titleView.getText(): new SpannableString(titleView.getText());
            int highlightColor = getContext().getColor(R.color.colorAccent);
            int textLength = titleView.getText().length();
            int prefixLength = prefix.length();
            // Example: prefix "get" on the title "getName" tints 0 to 3. A prefix longer than the
            // text is cut to the text's length, and an empty prefix adds no span.
            int highlightLength = Math.min(prefixLength, textLength);
            if (highlightLength > 0) {
                spanText.setSpan(new ForegroundColorSpan(highlightColor), 0, highlightLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return convertView;
        }
        holder.titleView.setText("无匹配项");
        holder.translationView.setVisibility(View.GONE);
        holder.iconView.setImageResource(R.drawable.ic_title_tab_unknown);
        return convertView;
    }
    /**
     * 排序比较器
     * 排序规则：Keyword > Variable > Method > Field > Class > Package
     * 相同类型按字母顺序排序（忽略大小写）
     */
    public static class SourceEntityComparator implements Comparator<SourceEntity> {
        @Override
        public int compare(SourceEntity se1, SourceEntity se2) {
            // 先按类型排序
            SourceEntity.EntityType type1 = se1.getKind();
            SourceEntity.EntityType type2 = se2.getKind();

            int typePriority1 = getTypePriority(type1);
            int typePriority2 = getTypePriority(type2);

            int typeComparison = Integer.compare(typePriority1, typePriority2);

            // 如果类型不同，返回类型排序结果
            if (typeComparison != 0) {
                return typeComparison;
            }

            // 相同类型按名称排序
            String title1 = se1.getLabel();
            String title2 = se2.getLabel();

            return title1.compareToIgnoreCase(title2);
        }

        /**
         * Any kind not listed returns 6, so it ties with Package and is ordered by label among
         * packages.
         */
        private int getTypePriority(SourceEntity.EntityType type) {
            switch(type) {
                case Method:
                    return 3;
                case Variable:
                    return 2;
                case Field:
                    return 4;
                case Class:
                    return 5;
                case Keyword:
                    return 1;
                case Package:
                    return 6;
                default:
                    return 6;// 未知类型与Package同级
            }
        }
    }
    /**
     * Caches the five row views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView codeIcon;
        public TextView translationView;
        public TextView subtitleView;
    }
    /**
     * Colours the range from start up to end. Example:
     * label "foo", title "foo - a.b" colours 3 to 9. Callers set text with BufferType.SPANNABLE
     * first.
     */
    public static void setColor(TextView titleView, int start, int end, int color) {
        // After setText with BufferType.SPANNABLE this returns the view's own Spannable, so the
        // span shows without another setText.
        final CharSequence text = titleView.getText();
        final Spannable spanText = text instanceof Spannable ? ((Spannable)text): new SpannableString(text);
        //设置颜色
        spanText.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    @Override
    public final void notifyDataSetChanged() {
        // 使用预定义的比较器排序
        Collections.sort(entities, comparator);
        if (entities.isEmpty()) {
            super.notifyDataSetChanged();
            return;
        }
        // 快照，避免并发修改
        List<SourceEntity> finalResult = new ArrayList<>(entities);
        ThreadPoolService.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    // 后台预加载ApiVersionInfo
                    if (apiVersionCache == null) {
                        return;
                    }
                    // This checks the live field, not the snapshot, so a list emptied before the
                    // task runs skips the whole pass.
                    if (entities == null || entities.isEmpty()) {
                        return;
                    }
                    boolean isUpdating = updating.get();
                    ApiVersionInfo null_signature = ApiVersionInfo.NULL;
                    // 清理缓存
                    if (!isUpdating) {
                        ConcurrentHashMap<String, ApiVersionInfo> apiVersionCache = (ConcurrentHashMap<String, ApiVersionInfo>)EditorCompletionAdapter.apiVersionCache;
                        int cacheSize = apiVersionCache.size();
                        if (cacheSize > entities.size() && cacheSize > 65536) {
                            int deleteNum = cacheSize - 65536;

                            Iterator<Map.Entry<String, ApiVersionInfo>> iterator = apiVersionCache.entrySet().iterator();

                            while (iterator.hasNext() && deleteNum > 0) {
                                ApiVersionInfo apiVersionInfo = iterator.next().getValue();
                                if (apiVersionInfo != null_signature
                                    && apiVersionInfo.classInfo != null) {
                                    if (deleteNum % 8 != 0) {
                                        continue;
                                    }
                                    iterator.remove();
                                }
                                else {
                                    iterator.remove();
                                }
                                deleteNum--;
                            }

                        }
                    }

                    updating.set(true);
                    try {
                    for (SourceEntity entity : finalResult) {
                        if (entity == null) {
                            continue;
                        }

                        String signature = entity.getSignature();
                        if (signature == null) {
                            continue;
                        }
                        if (apiVersionCache.containsKey(signature)) {
                            continue;
                        }

                        ApiVersionInfo apiVersionInfo = null;

                        switch (entity.getKind()) {
                            case Class:
                            case Method:
                            case Field:
                                signature = entity.getSignature();
                                if (!TextUtils.isEmpty(signature)) {
                                    String className = signature.substring(0, signature.indexOf(".html")).replace('.', '$');

                                    int methodIndex = signature.indexOf("#") + 1;
                                    String methodSignature = methodIndex > 0 ? signature.substring(methodIndex) : "";

                                    apiVersionInfo = switch (entity.getKind()) {
                                        case Class -> getClassApiVersionInfo(className);
                                        case Field -> getFieldApiVersionInfo(className, methodSignature);
                                        case Method -> getMethodApiVersionInfo(className, methodSignature);
                                        default -> null;
                                    };
                                }
                                break;
                        }

                        if (apiVersionInfo == null) {
                            apiVersionInfo = null_signature;
                        }
                        ApiVersionInfo finalApiVersionInfo = apiVersionInfo;

                        apiVersionCache.put(signature, finalApiVersionInfo);
                    }
                    } finally {
                        updating.set(false);
                    }
                }});
        // Rows redrawn by this call may still lack API data, because the queued preload may not
        // have run yet.
        super.notifyDataSetChanged();
    }

    /**
     * Returns null while the API data is not loaded or the class is unknown, and callers turn that
     * null into NULL.
     */
    private static ApiVersionInfo getClassApiVersionInfo(String className) {
        DefaultApiVersions apiVersions = ApiVersionCompletion.apiVersions;
        if (apiVersions == null) {
            return null;
        }
        ClassInfo classInfo = apiVersions.getClassInfo(className);
        if (classInfo == null) {
            return null;
        }
        return new ApiVersionInfo(classInfo, null);
    }

    private static ApiVersionInfo getFieldApiVersionInfo(String className, String fieldName) {
        DefaultApiVersions apiVersions = ApiVersionCompletion.apiVersions;
        if (apiVersions == null) {
            return null;
        }
        ClassInfo classInfo = apiVersions.getClassInfo(className);
        if (classInfo == null) {
            AppLog.log("getFieldApiVersionInfo classInfo null");
            return null;
        }
        // A missing field is not a failure: getField's result, possibly null, is still paired with
        // the class record.
        FieldInfo fieldInfo = classInfo.getField(fieldName);
        return new ApiVersionInfo(fieldInfo, classInfo);
    }

    private static ApiVersionInfo getMethodApiVersionInfo(String className, String methodSignature) {
        DefaultApiVersions apiVersions = ApiVersionCompletion.apiVersions;
        ClassInfo classInfo;
        // The assignment inside the condition runs only when apiVersions is non-null, so classInfo
        // is set whenever execution gets past this check.
        if (apiVersions == null || (classInfo = apiVersions.getClassInfo(className)) == null) {
            return null;
        }
        int index = methodSignature.indexOf('(');
        // Example: "foo(int[][], java.lang.String... args)" gives methodName "foo"; with no '('
        // the whole string is the name.
        String methodName = index == -1 ? methodSignature : methodSignature.substring(0, index);

        // 取出括号内的参数列表
        String parameters;
        // When there is no ')', the inner substring throws and parameters keeps everything after
        // '('. Example: "foo(int" gives "int".
        try {
            parameters = methodSignature.substring(methodSignature.indexOf("(") + 1);
            try {
                parameters = parameters.substring(0, parameters.lastIndexOf(")"));
            } catch (Throwable e) {}
        } catch (Throwable e) {
            parameters = methodSignature;
        }

        // 拼接成 方法名(参数类型签名) 的形式
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(");
        // Each parameter drops its name after the first space and any "..." suffix. Example:
        // "java.lang.String... args" becomes "java.lang.String", so a varargs parameter is
        // converted as its element type.
        for (String parameter : parameters.split(",")) {
            String type = parameter.trim();
            if (type.contains(" ")) {
                type = type.substring(0, type.indexOf(" "));
            }
            if (type.contains("...")) {
                type = type.substring(0, type.indexOf("..."));
            }
            type = type.trim();
            if (type.length() != 0) {
                if (type.endsWith("[]")) {
                    // Counts '[' by splitting. Example: "int[][]" splits into "int", "]" and "]",
                    // giving 2, so "[[" precedes the converted "int".
                    int dimensions = type.split("\\[").length - 1;
                    for (int i = 0; i < dimensions; i++) {
                        buffer.append("[");
                    }
                    buffer.append(ApiVersionCompletion.toTypeSignature(type.substring(0, type.indexOf("["))));
                }
                else {
                    buffer.append(ApiVersionCompletion.toTypeSignature(type));
                }
            }
        }
        String descriptor = buffer.append(")").toString();

        Info methodInfo = null;
        // For DefaultClassInfo the overloads stored under methodName are scanned, and the first
        // whose getName starts with the built descriptor wins, so text after ')' in the stored
        // name does not block a match. Other ClassInfo types use getMethod with Signature's
        // descriptor.
        if (classInfo instanceof DefaultClassInfo) {
            List methods = ((DefaultClassInfo)classInfo).methods.get(methodName);
            if (methods != null && !methods.isEmpty()) {
                for (Object method : methods) {
                    MethodInfo candidate = (MethodInfo)method;
                    String name = candidate.getName();
                    if (name != null && name.startsWith(descriptor)) {
                        methodInfo = candidate;
                        break;
                    }
                }
            }
        }
        else {
            methodInfo = classInfo.getMethod(methodName, Signature.toParameterDescriptor(methodSignature));
        }
        // An unmatched method still returns a result with the class record, as in the field case.
        return new ApiVersionInfo(methodInfo, classInfo);
    }
}
