package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
public class WindowHooksTest {

    @Before
    public void setUp() throws Exception {
        Probes.start();
    }

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    /** Touches the middle of the view through its window, as the device does. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View decor = view.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String reported(String event, String param) {
        for (PropertyStore.PropertyEntry entry : PropertyStore.listAll()) {
            if (entry.name.equals(event)) {
                return entry.properties.params.get(param).stringValue;
            }
        }
        return null;
    }

    @Test
    public void aClickAndAMenuItemOfTheMainActivityReachTheirHooks() throws Exception {
        String main = TelbeTecMainActivity.class.getName();
        ProbeLoader.openProbes(Probes.write(Probes.file(
                Probes.event("panel", Probes.param(Probes.hook("on_click")
                        .put("container", new JSONObject().put("qualifiedName", main))
                        .put("member", new JSONObject().put("viewId", String.valueOf(R.id.bottom_panel_handle))),
                        "label", "[[\"arg\", 1], [\"invoke\", \"getText\", 0]]")),
                Probes.event("hidden", Probes.param(Probes.hook("on_menu_item_selected")
                        .put("container", new JSONObject().put("qualifiedName", main))
                        .put("member", new JSONObject().put("viewId", String.valueOf(R.id.menu_logcat_hide))),
                        "title", "[[\"arg\", 1], [\"invoke\", \"getTitle\", 0]]")))), false);
        Activity activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity.findViewById(R.id.bottom_panel_handle));
        assertEquals("LogCat", reported("panel", "label"));

        tap(findByClassName(activity.getWindow().getDecorView(), "OverflowMenuButton"));
        ShadowViewRootImpl root = Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idle();
        View item = null;
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            item = item != null ? item : findByClassName(view, "ListMenuItemView");
        }
        tap(item);
        assertEquals("LogCat - Hide", reported("hidden", "title"));
    }

    @Test
    public void labelsARecyclerViewRowByTheListAndTheRowText() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("touched", Probes.param(Probes.hook("on_touch_action"),
                "label", "[[\"arg\", 0], [\"invoke\", \"toString\", 0]]")))), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.title);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setOnClickListener(v -> { });
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        tap(list.getChildAt(2));

        assertEquals("onItemClick title:Row 2 in Activity", PropertyStore.listAll().get(0).properties.params.get("label").stringValue);
    }

    @Test
    public void aTapInAPopupThatTookTheFocusReachesItsClickHook() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("clicked", Probes.param(Probes.hook("on_click")
                .put("container", new JSONObject().put("qualifiedName", "android.app.Activity"))
                .put("member", new JSONObject().put("viewId", "4243")), "label", "[[\"arg\", 1], [\"invoke\", \"getText\", 0]]")))), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(4243);
        button.setText("Copy");
        button.setOnClickListener(v -> { });
        PopupWindow popup = new PopupWindow(button, 200, 100, true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowViewRootImpl root = Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = button.getRootView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 50, 0));

        assertEquals("Copy", PropertyStore.listAll().get(0).properties.params.get("label").stringValue);
    }

    public static class MenuActivity extends Activity {
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menu.add(0, 4244, 0, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }
    }

    private static View findByClassName(View view, String name) {
        if (view.getClass().getName().endsWith(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClassName(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTapOnAnActionBarItemReachesItsMenuItemHook() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("saved", Probes.param(Probes.hook("on_menu_item_selected")
                .put("container", new JSONObject().put("qualifiedName", MenuActivity.class.getName()))
                .put("member", new JSONObject().put("viewId", "4244")), "title", "[[\"arg\", 1], [\"invoke\", \"getTitle\", 0]]")))), false);
        Activity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(findByClassName(activity.getWindow().getDecorView(), "ActionMenuItemView"));

        assertEquals("Save", PropertyStore.listAll().get(0).properties.params.get("title").stringValue);
    }
}
