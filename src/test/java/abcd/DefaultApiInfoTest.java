package abcd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.raldavio.DefaultApiInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DefaultApiInfoTest {
    @Before
    public void setUp() throws Exception {
        Probes.start();
    }

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    @Test
    public void labelsViewsMenuItemsAndActivities() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout content = new FrameLayout(activity);
        Button button = new Button(activity);
        button.setText(" OK ");
        View titled = new View(activity);
        titled.setId(R.id.title);
        View secret = new Button(activity);
        ((Button) secret).setText("4111 1111");
        content.addView(button);
        content.addView(titled);
        content.addView(secret);
        activity.setContentView(content);
        DefaultApiInfo info = DefaultApiInfo.getInstance();

        assertEquals("OK", info.toJsonString(button));
        assertEquals("title", info.toJsonString(titled));
        assertEquals("unknown", info.toJsonString(secret));
        assertEquals("title", info.toJsonString(new RoboMenuItem(R.id.title)));
        assertEquals("Open", info.toJsonString(new RoboMenuItem().setTitle("Open")));
        assertEquals("Activity", info.toJsonString(activity));
    }
}
