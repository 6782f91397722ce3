package com.bravirex.ui.views.editor;

import java.util.List;

// Told when an editor model's selection or text changes.
public interface SelectionListener {

    void onSelectionChanged(EditorModel model, List<SelectedRegion> regions);

    void onModelChanged(EditorModel model);
}
