/*
 * Model gathers a set of analysis spaces (identifiers, files, syntax trees, styles, entities,
 * errors, references, compiler) and the host's callbacks into one object, and forwards each public
 * operation to the spaces that do the work. The constructor builds the spaces in dependency order,
 * handing shared spaces, or the model itself, to the ones built later. The refresh methods run
 * staged updates and poll stopCallback between stages so a host can cut a pass short. load and
 * store walk the spaces in the same fixed order over one stream. Most methods share one try/catch
 * shape that optionally reports to Raldavio and then rethrows the original throwable unchanged.
 */
package com.bravirex.codemodel.api;

import abcd.CompilerSpace;
import abcd.ConfigSource;
import abcd.ModelContext;
import abcd.ReferenceSpace;
import abcd.SpanAnalyzer;
import abcd.StyleTable;

import com.bravirex.codemodel.api.abstraction.CodeModel;
import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.callback.APISearcherCallback;
import com.bravirex.codemodel.api.callback.CodeCompleterCallback;
import com.bravirex.codemodel.api.callback.CodeMetricsCallback;
import com.bravirex.codemodel.api.callback.DebugMetadataCallback;
import com.bravirex.codemodel.api.callback.HighlighterCallback;
import com.bravirex.codemodel.api.callback.OpenFileCallback;
import com.bravirex.codemodel.api.callback.RefactoringCallback;
import com.bravirex.codemodel.api.callback.StopCallback;
import com.bravirex.codemodel.api.callback.StructureCallback;
import com.bravirex.codemodel.api.callback.SymbolSearcherCallback;
import com.bravirex.codemodel.api.callback.TemplateEvaluatorCallback;
import com.bravirex.codemodel.api.callback.UsageSearcherCallback;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;
import com.bravirex.engine.EngineSolution;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.IOException;
import java.util.List;

/**
 * Each instance is counted in the static modelCount: the constructor increments it and finalize
 * decrements it, both under the Model.class lock.
 */
@TypeMark(clazz=-787857324667714113L, container=-787857324667714113L, user=true)
public class Model
{
  /**
   * Both switches default to false. While false, every method skips the Raldavio reporting and
   * only does its own work.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  /**
   * Registers the class with Raldavio when Model is initialized and zeroes modelCount. Assigning
   * modelCount here is legal even though it is declared near the end of the class, because Java
   * allows a forward assignment (but not a read) in a static initializer.
   */
  static
  {
    try
    {
      Raldavio.onClass(Model.class);
      if (parametersEnabled)
        Raldavio.printlnParameters(237003205571965700L, null);
      modelCount = 0;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 237003205571965700L, null);
      // Because e is never reassigned, Java's precise rethrow lets only the unchecked exceptions
      // of the try body escape, so this static block compiles without a throws clause, and any
      // failure surfaces as a failed class initialization.
      throw e;
    }
  }
  
	@FieldMark(field = -3030371416500640275L)
	public final IdentifierSpace identifierSpace;
	@FieldMark(field = -127068211375846125L)
	public final FileSpace fileSpace;
	@FieldMark(field = 2409256838718354012L)
	public final SyntaxTreeSpace syntaxTreeSpace;
	@FieldMark(field = 1399292846624697472L)
	public final StyleTable styleTable;
	@FieldMark(field = 2358784863675969375L)
	public final EntitySpace entitySpace;
	@FieldMark(field = -871232467544494295L)
	public final ErrorTable errorTable;
	@FieldMark(field = 1364187937448080224L)
	public final ReferenceSpace referenceSpace;
	@FieldMark(field = -6489986180207368587L)
	public final CompilerSpace compilerSpace;
	@FieldMark(field = 506075858375509311L)
	public final StructureCallback structureCallback;
	@FieldMark(field = 478934850841432559L)
	public final HighlighterCallback highlighterCallback;
	@FieldMark(field = 1351398987618136580L)
	public final SymbolSearcherCallback symbolSearcherCallback;
	@FieldMark(field = -3067487676089516493L)
	public final CodeCompleterCallback codeCompleterCallback;
	@FieldMark(field = 934721403656943760L)
	public final RefactoringCallback refactoringCallback;
	@FieldMark(field = -8475768342431271280L)
	public final UsageSearcherCallback usageSearcherCallback;
	@FieldMark(field = -2637505586273418511L)
	public final CodeMetricsCallback codeMetricsCallback;
	@FieldMark(field = 508644305467066525L)
	public final APISearcherCallback apiSearcherCallback;
	@FieldMark(field = 925983138669546353L)
	public final DebugMetadataCallback debugMetadataCallback;
	@FieldMark(field = 3549539265012139152L)
	public final StopCallback stopCallback;
	@FieldMark(field = 3431506092116793656L)
	public final OpenFileCallback openFileCallback;
	@FieldMark(field = -4075334873878460544L)
	public final TemplateEvaluatorCallback templateEvaluatorCallback;
	/**
	 * Stored as given and not used anywhere else in this class.
	 */
	@FieldMark(field = 5182978336112811972L)
	public final SpanAnalyzer taskPool;
	@FieldMark(field = 2278057609320939555L)
	public final ModelContext modelContext;
	/**
	 * formatOptions, names and flags are null until setOptions is called, and they are replaced
	 * together on each call.
	 */
	@FieldMark(field = 3084248353682701040L)
	private FormatOptionSetCache formatOptions;
	@FieldMark(field = 2405580724168838096L)
	private String[] names;
	@FieldMark(field = -1232961108275137535L)
	private boolean[] flags;
	/**
	 * Public and settable directly or through setEngineSolution, and null until one of those is
	 * used. It carries no FieldMark, unlike the fields above.
	 */
	public EngineSolution engineSolution;
	
	/**
	 * Stores the callbacks first, then builds the spaces. The storage argument appears only in the
	 * parameter report.
	 */
	@MethodMark(method=-3184805400722893539L)
  public Model(StructureCallback structureCallback, HighlighterCallback highlighterCallback, SymbolSearcherCallback symbolSearcherCallback, CodeCompleterCallback codeCompleterCallback,
			RefactoringCallback refactoringCallback, UsageSearcherCallback usageSearcherCallback, CodeMetricsCallback codeMetricsCallback, APISearcherCallback apiSearcherCallback, DebugMetadataCallback debugMetadataCallback,
			StopCallback stopCallback, OpenFileCallback openFileCallback, TemplateEvaluatorCallback templateEvaluatorCallback, SpanAnalyzer taskPool, ModelContext modelContext, ConfigSource storage, BomReaderFactory readerFactory)
	{
    if (parametersEnabled)
      Raldavio.printlnParameters(1815058150851763580L, null, new Object[]{structureCallback, highlighterCallback, symbolSearcherCallback, codeCompleterCallback, refactoringCallback, usageSearcherCallback, codeMetricsCallback, apiSearcherCallback, debugMetadataCallback, stopCallback, openFileCallback, templateEvaluatorCallback, taskPool, modelContext, storage, readerFactory});
		this.structureCallback = structureCallback;
		this.highlighterCallback = highlighterCallback;
		this.symbolSearcherCallback = symbolSearcherCallback;
		this.codeCompleterCallback = codeCompleterCallback;
		this.refactoringCallback = refactoringCallback;
		this.usageSearcherCallback = usageSearcherCallback;
		this.codeMetricsCallback = codeMetricsCallback;
		this.apiSearcherCallback = apiSearcherCallback;
		this.debugMetadataCallback = debugMetadataCallback;
		this.stopCallback = stopCallback;
		this.openFileCallback = openFileCallback;
		this.templateEvaluatorCallback = templateEvaluatorCallback;
		this.taskPool = taskPool;
		this.modelContext = modelContext;
		
		// modelCount is static and shared by every instance, so the increment is done under the
		// class lock, matching the decrement in finalize.
		synchronized (Model.class) { ++modelCount; }
		
		// identifierSpace comes first because fileSpace and entitySpace take it, and fileSpace and
		// syntaxTreeSpace must exist before entitySpace, which receives both.
		this.identifierSpace = new IdentifierSpace();
		this.fileSpace = new FileSpace(this.identifierSpace, openFileCallback, stopCallback, readerFactory);
		// SyntaxTreeSpace, ErrorTable, ReferenceSpace and CompilerSpace receive this while some
		// final fields are still unassigned. For example, styleTable and entitySpace are still
		// null when SyntaxTreeSpace is built, so these constructors must not read fields assigned
		// after them.
		this.syntaxTreeSpace = new SyntaxTreeSpace(this);
		this.styleTable = new StyleTable();
		this.entitySpace = new EntitySpace(this.identifierSpace, this.fileSpace, this.syntaxTreeSpace, stopCallback);
		this.errorTable = new ErrorTable(this);
		this.referenceSpace = new ReferenceSpace(this);
		this.compilerSpace = new CompilerSpace(this);
	}
	
	/**
	 * Updates the file space with flag, then the syntax trees, so trees are rebuilt from current
	 * file contents.
	 */
	@MethodMark(method=-152150573700677969L)
	public void refresh(boolean flag)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(7839533577462325173L, this, flag);
			fileSpace.update(flag);
			
			// If the host stops during the file update, the method returns before
			// syntaxTreeSpace.update, leaving the trees from the previous pass.
			if (stopCallback.isStopped())
				return;
			
			syntaxTreeSpace.update();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 7839533577462325173L, this, new Boolean(flag));
			// As in the static block, precise rethrow lets this catch of Throwable rethrow without
			// widening the method's throws clause.
			throw e;
		}
	}
	
	/**
	 * Passes the range straight to fileSpace. pos and len are not checked here.
	 */
	@MethodMark(method = 2112481451888046235L)
	public void updateFileRange(int pos, int len)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(156826960381140849L, this, pos, len);
			fileSpace.updateFileRange(pos, len);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 156826960381140849L, this, new Integer(pos), new Integer(len));
			throw e;
		}
	}
	
	/**
	 * Runs four stages in order: entities, declared member fields, references and compiler. The
	 * flag argument only appears in the reports.
	 */
	@MethodMark(method = -104503266126316552L)
	public void refreshEntities(boolean flag)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(8709988134405467200L, this, flag);
			entitySpace.update();
			
			// The stop flag is polled only after the first two stages, so once
			// referenceSpace.update starts, compilerSpace.update always follows in the same call.
			if (stopCallback.isStopped())
				return;
			
			// The returned value is discarded, so the call is made for its effect between the
			// entity update and the reference update.
			entitySpace.getDeclaredMemberFields();
			
			if (stopCallback.isStopped())
				return;
			
			referenceSpace.update();
			compilerSpace.update();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 8709988134405467200L, this, new Boolean(flag));
			throw e;
		}
	}
	
	@MethodMark(method = -1133863808004169128L)
	public void flush()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(140549261344165952L, this);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 140549261344165952L, this);
			throw e;
		}
	}
	
	/**
	 * Configures the file space before the entity space.
	 */
	@MethodMark(method = -6819099348098825865L)
	public void configure()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-1887691084329117839L, this);
			fileSpace.configure();
			entitySpace.configure();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -1887691084329117839L, this);
			throw e;
		}
	}
	
	/**
	 * Closes the syntax trees, clears the style table, then closes the file space. The entity,
	 * error, reference and compiler spaces are left untouched.
	 */
	@MethodMark(method = -999582030702460440L)
	public void shutdown()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(1774768161856496128L, this);
			this.syntaxTreeSpace.close();
      this.styleTable.clear();
			this.fileSpace.close();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 1774768161856496128L, this);
			throw e;
		}
	}
	
	/**
	 * Marks all entities invalid through entitySpace. Nothing is recomputed until a later refresh
	 * or resolve.
	 */
	@MethodMark(method = -3776055050887955927L)
	public void invalidateEntities()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(3776008435935614799L, this);
			entitySpace.invalidateAll();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 3776008435935614799L, this);
			throw e;
		}
	}
	
	/**
	 * Keeps the caller's object and array references, not copies, so later changes the caller
	 * makes to names or flags show through getNames and getFlags. No length match between names
	 * and flags is checked.
	 */
	@MethodMark(method = -1331826716585705805L)
	public void setOptions(FormatOptionSetCache formatOptions, String[] names, boolean[] flags)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-651754720024320627L, this, formatOptions, names, flags);
			this.formatOptions = formatOptions;
			this.names = names;
			this.flags = flags;
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -651754720024320627L, this, formatOptions, names, flags);
			throw e;
		}
	}
	
	/**
	 * The path is handed to fileSpace only. Nothing else in the model keeps it.
	 */
	@MethodMark(method = 202873364517677413L)
	public void setProjectPath(String path)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-5737771849868104725L, this, path);
			fileSpace.setProjectPath(path);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -5737771849868104725L, this, path);
			throw e;
		}
	}
	
	/**
	 * Returns null until setOptions has been called.
	 */
	@MethodMark(method = 1890366122203298669L)
	public FormatOptionSetCache getFormatOptions()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(3420824051349040903L, this);
			return formatOptions;
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 3420824051349040903L, this);
			throw e;
		}
	}
	
	/**
	 * Returns the same array that was passed to setOptions, so writes to it change the model's
	 * state.
	 */
	@MethodMark(method = 4806580230355370364L)
	public boolean[] getFlags()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(3895051370148098960L, this);
			return flags;
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 3895051370148098960L, this);
			throw e;
		}
	}
	
	/**
	 * Forwards the pattern list for one code model to fileSpace.
	 */
	@MethodMark(method = -5510653467034480400L)
	public void configureFilePatterns(CodeModel codeModel, List<String> filePatterns)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(690225804178315152L, this, codeModel, filePatterns);
			fileSpace.configureCodeModelFilePatterns(codeModel, filePatterns);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 690225804178315152L, this, codeModel, filePatterns);
			throw e;
		}
	}
	
	/**
	 * Syntax trees and entities are always compacted. When flag is true it also rebuilds the style
	 * list, updates every code model and shrinks its languages, then compacts the compiler space.
	 * For example, compact(false) runs only the first two steps. No stop checks are made here.
	 */
	@MethodMark(method = 302354938931103240L)
  public void compact(boolean flag)
  {
    try
    {
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-3652523988958257952L, this, flag);
      syntaxTreeSpace.compact();
      entitySpace.compact();
      
      if (flag)
      {
        styleTable.createSyntaxTreeStylesList();
        
        // Uses the same code-model array that getCodeModels returns, and each model is updated
        // before its languages are shrunk.
        CodeModel[] codeModels = fileSpace.getCodeModels();
        for (CodeModel codeModel : codeModels)
        {
          codeModel.update();
          
          for (Language language : codeModel.getLanguages())
            language.shrink();
        }
        
        compilerSpace.compact();
      }
    }
    catch (Throwable e)
    {
      if (Model.exceptionEnabled)
        Raldavio.printlnException(e, -3652523988958257952L, this, new Boolean(flag));
      throw e;
    }
  }
	
	@MethodMark(method = -2390739826820528785L)
	public String[] getNames()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-2018689583198889719L, this);
			return names;
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -2018689583198889719L, this);
			throw e;
		}
	}
	
	/**
	 * All sixteen arguments are forwarded to fileSpace in the same order. The primitives are boxed
	 * into an Object array only for the reports.
	 */
	@MethodMark(method = -3386702777635319745L)
	public void configureAssembly(int referenceKind, String type, String name, String version, String culture, String publicKeyToken, List<String> paths, List<String> excludePathList, List<String> includePathList, String intermediatePath,
			String assemblyPath, String configPath, boolean debugging, boolean optimize, boolean validateReferences, boolean guardReferences)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(756837817182860721L, this, new Object[]{new Integer(referenceKind), type, name, version, culture, publicKeyToken, paths, excludePathList, includePathList, intermediatePath, assemblyPath, configPath, new Boolean(debugging), new Boolean(optimize), new Boolean(validateReferences), new Boolean(guardReferences)});
			fileSpace.configureAssembly(referenceKind, type, name, version, culture, publicKeyToken, paths, excludePathList, includePathList, intermediatePath, assemblyPath, configPath, debugging, optimize, validateReferences, guardReferences);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 756837817182860721L, this, new Object[]{new Integer(referenceKind), type, name, version, culture, publicKeyToken, paths, excludePathList, includePathList, intermediatePath, assemblyPath, configPath, new Boolean(debugging), new Boolean(optimize), new Boolean(validateReferences), new Boolean(guardReferences)});
			throw e;
		}
	}
	
	/**
	 * Runs when the garbage collector finalizes an instance, which has no fixed timing, so
	 * modelCount can stay above the number of reachable models for a while.
	 */
	@Override
	@MethodMark(method = -3291956921872520560L)
	public void finalize()
	{	
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-2792552407929697520L, this);
			// Uses the same class lock as the constructor, so concurrent construction and
			// finalization cannot lose an update.
			synchronized (Model.class) { --modelCount; }
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -2792552407929697520L, this);
			throw e;
		}
	}
	
	/**
	 * Forwards to fileSpace each time; the array is not cached here.
	 */
	@MethodMark(method = -3145090007008306125L)
	public CodeModel[] getCodeModels()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(2058530673972959425L, this);
			return fileSpace.getCodeModels();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 2058530673972959425L, this);
			throw e;
		}
	}
	
	/**
	 * The int flags parameter shadows the boolean[] flags field inside this method, so only the
	 * argument is passed on.
	 */
	@MethodMark(method = 54776476174519152L)
	public void registerEntry(FileEntry fileEntry, int flags, CodeModel codeModel, boolean flag)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-3490074369668191140L, this, fileEntry, new Integer(flags), codeModel, new Boolean(flag));
			fileSpace.registerEntry(fileEntry, flags, codeModel, flag);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -3490074369668191140L, this, fileEntry, new Integer(flags), codeModel, new Boolean(flag));
			throw e;
		}
	}
	
	@MethodMark(method = -1126158519061204605L)
	public void applyFix(ErrorTable.Fix fix)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(173146863858714385L, this, fix);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 173146863858714385L, this, fix);
			throw e;
		}
	}
	
	/**
	 * Asks entitySpace to resolve its entities; no stop check is made around it.
	 */
	@MethodMark(method = -3355079578344816465L)
	public void resolveEntities()
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(1219994492508685245L, this);
			entitySpace.resolveEntities();
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 1219994492508685245L, this);
			throw e;
		}
	}
	
	/**
	 * Reads in exactly the order store writes: file entries, entity entries, identifiers, files,
	 * entities, errors, references, compiler. Changing either method without the other misaligns
	 * the stream.
	 */
	@MethodMark(method = 5737125262547365248L)
	public void load(StoreInputStream input) throws IOException
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-6809010327389246760L, this, input);
      // Entry tables are read before the full spaces, matching the order in which store writes
      // them.
      fileSpace.loadEntries(input);
      entitySpace.loadEntries(input);
			identifierSpace.load(input);
			fileSpace.load(input);
			entitySpace.load(input);
			errorTable.load(input);		
			referenceSpace.load(input);
			compilerSpace.load(input);
		}
		catch (Throwable e)
		{
			// If an IOException hits partway through, the spaces read earlier keep what they
			// loaded and the exception is rethrown.
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -6809010327389246760L, this, input);
			throw e;
		}
	}
	
	/**
	 * Writes the spaces in the order load reads them back, with the entry tables of files and
	 * entities before identifierSpace.
	 */
	@MethodMark(method = 8444089411569894456L)
	public void store(StoreOutputStream output) throws IOException
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-1212167359429543260L, this, output);
      fileSpace.storeEntries(output);
      entitySpace.storeEntries(output);
			identifierSpace.store(output);
			fileSpace.store(output);
			entitySpace.store(output);
			errorTable.store(output);
			referenceSpace.store(output);
			compilerSpace.store(output);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -1212167359429543260L, this, output);
			throw e;
		}
	}
	
	/**
	 * Replaces the file space's set of code models with the given array.
	 */
	@MethodMark(method = 1463745099766294125L)
	public void setCodeModels(CodeModel[] codeModels)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(389027141930299275L, this, codeModels);
			fileSpace.configureCodeModels(codeModels);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, 389027141930299275L, this, codeModels);
			throw e;
		}
	}
	
	/**
	 * Links a file entry to a code model through fileSpace.
	 */
	@MethodMark(method = -4386212683662165160L)
	public void attachModel(FileEntry fileEntry, CodeModel codeModel)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-969471045406294644L, this, fileEntry, codeModel);
			fileSpace.attachModel(fileEntry, codeModel);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -969471045406294644L, this, fileEntry, codeModel);
			throw e;
		}
	}
	
	/**
	 * As in registerEntry, the int flags parameter shadows the boolean[] field.
	 */
	@MethodMark(method = -185538657795423200L)
	public void updateEntry(FileEntry fileEntry, int flags, String writingCodeModelName)
	{
		try
		{
      if (Model.parametersEnabled)
        Raldavio.printlnParameters(-2573524592151979680L, this, fileEntry, new Integer(flags), writingCodeModelName);
			fileSpace.updateEntry(fileEntry, flags, writingCodeModelName);
		}
		catch (Throwable e)
		{
			if (Model.exceptionEnabled)
				Raldavio.printlnException(e, -2573524592151979680L, this, fileEntry, new Integer(flags), writingCodeModelName);
			throw e;
		}
	}

	/**
	 * Counts models constructed minus those finalized. It is only changed under the Model.class
	 * lock, and no accessor for it appears in this class.
	 */
	@FieldMark(field = -297157345615727183L)
  private static int modelCount;

  /**
   * Plain accessor without the Raldavio wrapping, so calls to it are never reported.
   */
  public EngineSolution getEngineSolution()
  {
    return engineSolution;
  }

  /**
   * Replaces the solution directly, with no reporting and no lock.
   */
  public void setEngineSolution(EngineSolution engineSolution)
  {
    this.engineSolution = engineSolution;
  }
}
