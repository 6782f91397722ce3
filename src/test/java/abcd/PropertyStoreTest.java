package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyStoreTest {
    @Before
    public void setUp() throws Exception {
        Probes.start();
    }

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    private static EventReport report(boolean history, String value) {
        return new EventReport().setPropertyFlags(true, history).putParamObject("value", value);
    }

    @Test
    public void keepsTheNewestReportPerKey() {
        PropertyStore.saveEntry("theme", "theme", report(false, "dark"), 2000);
        assertNull(PropertyStore.saveEntry("theme", "theme", report(false, "old"), 1000));
        PropertyStore.saveEntry("theme", "theme", report(false, "light"), 3000);
        PropertyStore.saveEntry("font", "font", report(false, "mono"), 1000);

        List<PropertyStore.PropertyEntry> entries = PropertyStore.listAll();
        assertEquals(2, entries.size());
        assertEquals("mono", entries.get(0).properties.params.get("value").stringValue);
        assertEquals("light", entries.get(1).properties.params.get("value").stringValue);
    }

    @Test
    public void keepsAHistoryOfAtMostOneHundred() {
        for (int i = 1; i <= 101; i++) {
            PropertyStore.saveEntry("opened", "opened", report(true, "v" + i), i);
        }

        List<PropertyStore.PropertyEntry> entries = PropertyStore.listAll();
        assertEquals(100, entries.size());
        assertEquals("v2", entries.get(0).properties.params.get("value").stringValue);
    }
}
