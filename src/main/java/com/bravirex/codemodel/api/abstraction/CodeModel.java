package com.bravirex.codemodel.api.abstraction;

import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.SyntaxTreeStyles;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

/** Interface for code models. */
@TypeMark(user = true, container = 1394050126544571804L, clazz = 1394050126544571804L)
public interface CodeModel {

	/** Closes the currently open archive. */
	@MethodMark(method = 107816236176447456L)
	void closeArchive();

	/**
	 * Fills the syntax tree styles of each language from the source.
	 *
	 * @param file
	 *          the file entry
	 * @param source
	 *          the source reader
	 * @param styles
	 *          map of language to styles to fill
	 */
	@MethodMark(method = -1254433848267215920L)
	void fillSyntaxTree(FileEntry file, Reader source, Map<Language, SyntaxTreeStyles> styles) throws IOException;

	/**
	 * Fills the syntax trees of each language from the source.
	 *
	 * @param file
	 *          the file entry
	 * @param source
	 *          the source reader
	 * @param syntaxTrees
	 *          map of language to syntax tree to fill
	 */
	@MethodMark(method = -1662825054835286745L)
	void fillSyntaxTree(FileEntry file, Reader source, Map<Language, SyntaxTree> syntaxTrees, boolean full) throws IOException;

	/**
	 * Returns the entries in an archive.
	 *
	 * @param path
	 *          the archive path
	 * @return array of entry names
	 */
	@MethodMark(method = 2636226686694797896L)
	String[] getArchiveEntries(String path);

	/**
	 * Returns the version of an archive.
	 *
	 * @param path
	 *          the archive path
	 * @return the version
	 */
	@MethodMark(method = -810445835219176832L)
	long getArchiveVersion(String path);

	/**
	 * Opens a reader for an entry of an archive.
	 *
	 * @return a Reader for the entry
	 */
	@MethodMark(method = 2558765979058796151L)
	Reader getArchiveEntryReader(String archivePath, String encoding, String entryPath);

	/**
	 * Returns the code compiler for this model.
	 *
	 * @return the CodeCompiler implementation
	 */
	@MethodMark(method = 1655450760143959197L)
	CodeCompiler getCodeCompiler();

	/**
	 * Returns the debugger for this model.
	 *
	 * @return the Debugger implementation
	 */
	@MethodMark(method = 4082422919045434425L)
	Debugger getDebugger();

	/**
	 * Returns the default file patterns for this model.
	 *
	 * @return array of file patterns
	 */
	@MethodMark(method = 4704851337007016648L)
	String[] getDefaultFilePatterns();

	/**
	 * Returns the extend file patterns for this model.
	 *
	 * @return array of extended file patterns
	 */
	@MethodMark(method = -7679187945678248015L)
	String[] getExtendFilePatterns();

	/**
	 * Returns the list of languages supported by this model.
	 *
	 * @return list of languages
	 */
	@MethodMark(method = 86188929872947383L)
	List<Language> getLanguages();

	/**
	 * Returns the name of this code model.
	 *
	 * @return the name
	 */
	@MethodMark(method = 1621869681186464976L)
	String getName();

	/**
	 * Returns the preprocessor for this model.
	 *
	 * @return the Preprocessor implementation
	 */
	@MethodMark(method = 2542837484253604745L)
	Preprocessor getPreprocessor();

	/**
	 * Checks whether this model supports archive files.
	 *
	 * @return true if archives are supported
	 */
	@MethodMark(method = 5976852728294287445L)
	boolean isSupportArchiveFile();

	@MethodMark(method = -4509918032069376525L)
	boolean isReady();

	/**
	 * Updates the code model state.
	 */
	@MethodMark(method = -2343694398047426605L)
	void update();

	/**
	 * The final modifiers on these parameters bind no implementation; an implementing method may
	 * declare them with or without final.
	 */
	@MethodMark(method = 1179134862946726291L)
	void processVersion(final FileEntry file, final Language language);

}
