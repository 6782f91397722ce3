/*
 * Shows one editable layout section inside its hosting AppWizardDesignActivity. newInstance packs
 * a SectionInfo into arguments, and onCreateView reads them back and builds a LayoutEditor
 * subclass over the inflated container. It then loads the editor, clears its modified flag and
 * refreshes it from the activity's design data. The editor's callbacks write the section XML on
 * load, open an item chooser to add elements and open property editors. Before an editor is
 * replaced, and on destroy, it is removed as a listener from the activity's UndoManager.
 */
package com.bravirex.appwizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.appwizard.runtime.model.SectionInfo;
import com.bravirex.common.UndoManager;
import com.bravirex.common.ValueRunnable;
import com.bravirex.ui.R;
import com.bravirex.uidesigner.DesignElement;
import com.bravirex.uidesigner.ItemChooser;
import com.bravirex.uidesigner.LayoutEditor;
import com.bravirex.uidesigner.Property;
import com.bravirex.uidesigner.PropertyEditors;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@TypeMark(clazz = 3221156459542216220L, container = 3221156459542216220L, user = true)
public class SectionFragment extends Fragment {
	/**
	 * Replaced on every onCreateView and null before the first one; the nested classes read this
	 * field at call time, not a copy.
	 */
	@FieldMark(field = -1838167978046037212L)
	private LayoutEditor editor;

	@MethodMark(method = -2328313437546071964L)
	public SectionFragment() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(6069127176368825400L, null);
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, 6069127176368825400L, null);
			throw e;
		}
	}

	@MethodMark(method = -5140245462404003635L)
	private UndoManager getUndoManager() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-1582183934968433225L, this);
			// Both helpers depend on getActivity: if the fragment is detached it returns null and
			// this throws NullPointerException, and a host of another type throws
			// ClassCastException.
			return getDesignActivity().getUndoManager();
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -1582183934968433225L, this);
			throw e;
		}
	}

	@MethodMark(method = -1660372041111928359L)
	private AppWizardDesignActivity getDesignActivity() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-3116302275194977077L, this);
			return (AppWizardDesignActivity) getActivity();
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -3116302275194977077L, this);
			throw e;
		}
	}

	@MethodMark(method = 27678770709770817L)
	public static SectionFragment newInstance(
			SectionInfo sectionInfo) {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-2955474563407001185L, null, sectionInfo);
			// The arguments are set before the fragment is attached, so onCreateView can read them
			// with getArguments.
			SectionFragment fragment = new SectionFragment();
			Bundle bundle = new Bundle();
			// These keys must match the ones read back in onCreateView.
			bundle.putString(
					"ARG_SECTION_TITLE",
					sectionInfo.getTitle());
			bundle.putString(
					"ARG_SECTION_LAYOUT",
					sectionInfo.getLayout());
			// The id is stored as an int and must be read back with getInt, as onCreateView does.
			bundle.putInt(
					"ARG_SECTION_ID",
					sectionInfo.getId());
			fragment.setArguments(bundle);
			return fragment;
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -2955474563407001185L, null, sectionInfo);
			throw e;
		}
	}

	// Writes the editor's XML to the given path; write errors are ignored.
	@MethodMark(method = 543424208139730016L)
	private void saveSectionXml(String path) {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(388761785571931472L, this, path);
			try {
				// For a path with no parent, getParentFile returns null; the NullPointerException
				// is not an IOException, so it reaches the outer handler and is rethrown. A failed
				// mkdirs is not checked, and the FileWriter then throws an IOException that is
				// swallowed.
				new File(path).getParentFile().mkdirs();
				FileWriter filewriter = new FileWriter(path);
				try {
					filewriter.write(editor.getXml());
				} finally {
					// Closing in finally releases the file even when getXml or write throws.
					filewriter.close();
				}
			} catch (IOException ioexception) {
			}
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, 388761785571931472L, this, path);
			throw e;
		}
	}

	@Override
	@MethodMark(method = -67829163727794165L)
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-116450732158166131L, this, layoutinflater, viewgroup, bundle);
			ViewGroup root = (ViewGroup) layoutinflater.inflate(
					R.layout.appwizard_section, viewgroup, false);
			ViewGroup container = (ViewGroup) root
					.findViewById(R.id.appwizardSectionContainer);
			// Lets child views draw outside the root's bounds.
			root.setClipChildren(false);
			// Declared final so the local SectionEditor class can capture it.
			final int sectionId = getArguments().getInt(
					"ARG_SECTION_ID");
			String projectPath = getDesignActivity().getProjectPath();
			String layoutSource = getDesignActivity().getLayoutSource(
					getArguments().getString(
							"ARG_SECTION_LAYOUT"));
			// On a recreated view, this removes the previous editor from the undo manager before
			// it is replaced; on the first call editor is null and the step is skipped.
			if (getUndoManager() != null && editor != null)
				getUndoManager().removeListener(editor);

			// A local class, so it can capture sectionId and reach the fragment's private methods
			// and its editor field.
			@TypeMark(clazz = 407057041246795255L, container = 3221156459542216220L, user = true)
			class SectionEditor extends LayoutEditor {
				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				static {
					Raldavio.onClass(SectionEditor.class);
				}

				@MethodMark(method = -7407411391796022767L)
				SectionEditor(ViewGroup group, String source, String path, UndoManager manager) {
					super(group, source, path, manager);
				}

				@Override
				@MethodMark(method = -2889963370817112711L)
				protected void onSectionLoad(boolean flag) {
					try {
						if (parametersEnabled)
							Raldavio.printlnParameters(-3078734283356545248L, this, flag);
						// The editor field is assigned before load() runs, so here it is this same
						// instance. A missing file path is filled from the activity for this
						// sectionId, and the XML is then written to that path on every load.
						if (editor.getFilePath() == null)
							editor.setFilePath(getDesignActivity().getSectionLayoutPath(sectionId));
						saveSectionXml(editor.getFilePath());
					} catch (Throwable e) {
						if (exceptionEnabled)
							Raldavio.printlnException(e, -3078734283356545248L, this, new Boolean(flag));
						throw e;
					}
				}

				@Override
				@MethodMark(method = 352359166391011659L)
				protected void onSectionReset() {
					try {
						if (parametersEnabled)
							Raldavio.printlnParameters(25234295093263616L, this);
					} catch (Throwable e) {
						if (exceptionEnabled)
							Raldavio.printlnException(e, 25234295093263616L, this);
						throw e;
					}
				}

				@Override
				@MethodMark(method = -7805295888161308280L)
				protected void onAddItem() {
					try {
						if (parametersEnabled)
							Raldavio.printlnParameters(5996066495496705947L, this);

						@TypeMark(clazz = 188198108943539952L, container = 3221156459542216220L, user = true)
						class ItemPicker implements ValueRunnable<DesignElement> {
							@ExceptionEnabled
							private static boolean exceptionEnabled;
							@ParametersEnabled
							private static boolean parametersEnabled;

							static {
								Raldavio.onClass(ItemPicker.class);
							}

							@MethodMark(method = -112682530099466200L)
							ItemPicker() {
							}

							@Override
							@MethodMark(method = 162926870932330029L)
							public void acceptValue(DesignElement designelement) {
								try {
									if (parametersEnabled)
										Raldavio.printlnParameters(-3757586843069772515L, this, designelement);
									editor.addElement(designelement);
								} catch (Throwable e) {
									if (exceptionEnabled)
										Raldavio.printlnException(e, -3757586843069772515L, this, designelement);
									throw e;
								}
							}

						}

						// Shows the chooser with the activity as context; the addition happens
						// later, in acceptValue.
						ItemChooser.show(getActivity(), "Add...", new ItemPicker());
					} catch (Throwable e) {
						if (exceptionEnabled)
							Raldavio.printlnException(e, 5996066495496705947L, this);
						throw e;
					}
				}

				@Override
				@MethodMark(method = 1170908639001024147L)
				protected void onEditProperty(Property property) {
					try {
						if (parametersEnabled)
							Raldavio.printlnParameters(-369730888616683920L, this, property);
						// Property editing is left entirely to PropertyEditors, with the activity
						// as context.
						PropertyEditors.edit(getActivity(), property);
					} catch (Throwable e) {
						if (exceptionEnabled)
							Raldavio.printlnException(e, -369730888616683920L, this, property);
						throw e;
					}
				}

			}
			// The editor is built over the inner container rather than the root, with the source
			// looked up by the layout name stored in the arguments.
			editor = new SectionEditor(container, layoutSource, projectPath, getUndoManager());
			editor.load();
			// Resets the flag after loading, so a freshly shown section starts out unmodified
			// whatever load did.
			editor.setModified(false);
			// Fills the new editor with the activity's current design data before the view is
			// returned.
			refreshSection();
			return root;
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -116450732158166131L, this, layoutinflater, viewgroup, bundle);
			throw e;
		}
	}

	@MethodMark(method = 4676131816385424228L)
	public void refreshSection() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(2222484243774142968L, this);
			// Needs onCreateView to have run first, because editor is null until then.
			editor.update(getDesignActivity().getDesignData());
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, 2222484243774142968L, this);
			throw e;
		}
	}

	@Override
	@MethodMark(method = 2756440027304867761L)
	public void onDestroy() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-1601302373712659197L, this);
			super.onDestroy();
			// Runs after super.onDestroy, and skips the removal when no view was ever created and
			// editor is still null.
			if (getUndoManager() != null && editor != null)
				getUndoManager().removeListener(editor);
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -1601302373712659197L, this);
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;
	static {
		// Runs once, when the class is initialized; each nested class does the same for itself.
		Raldavio.onClass(SectionFragment.class);
	}
}
