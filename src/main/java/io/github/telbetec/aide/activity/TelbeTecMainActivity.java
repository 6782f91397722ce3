package io.github.telbetec.aide.activity;

import com.bravirex.ui.MainActivity;

public class TelbeTecMainActivity extends MainActivity {
}
