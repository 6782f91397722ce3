package com.bravirex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

// Picks a colour with a bar for each of alpha, red, green and blue, starting at the given colour; the
// swatch shows the colour and its hex text, which OK hands on.
public class ColorPickerDialog extends MessageBox {

    public interface OnColorSelectedListener {
        void onColorSelected(int color, String hex);
    }

    private final String title;
    private final OnColorSelectedListener listener;
    private int color;

    public ColorPickerDialog(String title, int initialColor, OnColorSelectedListener listener) {
        this.title = title;
        this.color = initialColor;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView swatch = new TextView(activity);
        swatch.setPadding(32, 32, 32, 32);
        layout.addView(swatch);
        show(swatch);
        for (int i = 0; i < 4; i++) {
            final int shift = 24 - 8 * i;
            SeekBar bar = new SeekBar(activity);
            bar.setMax(255);
            bar.setProgress(color >>> shift & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = color & ~(0xFF << shift) | progress << shift;
                    show(swatch);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        return new AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(layout)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onColorSelected(color, hex()))
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }

    private void show(TextView swatch) {
        swatch.setBackgroundColor(color);
        swatch.setText(hex());
        // Dark text on light colours.
        swatch.setTextColor((color >> 16 & 0xFF) + (color >> 8 & 0xFF) + (color & 0xFF) > 382 ? 0xFF000000 : 0xFFFFFFFF);
    }

    private String hex() {
        return String.format("#%08X", color);
    }
}
