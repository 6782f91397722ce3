package com.bravirex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

    @Test
    public void confirmationRunsItsActionOnOkOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> runs = new ArrayList<>();
        MessageBox.showConfirmation(activity, "Title", "Message", () -> runs.add("ok"), null);
        click(AlertDialog.BUTTON_NEGATIVE);
        MessageBox.showYesNo(activity, android.R.string.dialog_alert_title, android.R.string.untitled, () -> runs.add("yes"), () -> runs.add("no"));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes No", question.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " " + question.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        click(AlertDialog.BUTTON_NEGATIVE);
        // Dismissing runs neither action.
        MessageBox.showQuestion(activity, "Title", "Message", () -> runs.add("yes"), () -> runs.add("no"));
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        MessageBox.showConfirmation(activity, "Title", "Message", () -> runs.add("ok"), null);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[no, ok]", runs.toString());
    }

    @Test
    public void textInputHandsTheTypedTextOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> values = new ArrayList<>();
        MessageBox.showTextInput(activity, android.R.string.search_go, android.R.string.ok, "old", values::add);
        EditText editText = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("old", editText.getText().toString());
        editText.setText("typed");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[typed]", values.toString());
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
