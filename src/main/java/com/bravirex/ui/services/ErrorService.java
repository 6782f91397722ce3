/*
 * Tracks the syntax errors an analysis engine reports for each file, keeps running error totals,
 * answers editor lookups by position and by next or previous error across files, and tells
 * registered ErrorListener objects when errors change. registerEngineErrorListener hooks the
 * engine so that one run flows through beginAnalysis, then scheduleFile, updateFileErrors and
 * markChanged per file, then flushPending, which drops files the run did not report and recounts
 * the totals. A second store, engineErrors, is filled only through replaceEngineErrors and is
 * emptied by clearEngineErrors or clearAll. Counters and maps shared between the engine callbacks
 * and the public getters are read and updated in blocks synchronized on lock. Some listener calls
 * are handed to ServiceContainer.post and others run directly on the caller's thread, and marked
 * methods pass their arguments, or a throwable from their wrapped body, to Raldavio when two
 * static flags are set, rethrowing the throwable unchanged.
 */
package com.bravirex.ui.services;

import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravirex.engine.SyntaxError;
import com.bravirex.engine.service.IEngineErrorListener;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TypeMark(
   clazz = 7280145652699390275L,
   container = 7280145652699390275L,
   user = true
)
public class ErrorService {
   /**
    * Set by beginAnalysis and cleared by flushPending, so isDirty reports true between the start
    * of an analysis run and its flush.
    */
   @FieldMark(
      field = -3935693940636718280L
   )
   private boolean dirty;
   /**
    * Per-file lists of errors added through replaceEngineErrors; unlike fileErrors these entries
    * are returned unfiltered by every lookup and are counted in engineErrorCount rather than
    * errorCount.
    */
   @FieldMark(
      field = -7218176575508134464L
   )
   private HashMap<String, List<SyntaxError>> engineErrors;
   /**
    * Number of isError entries in files currently in markedFiles; updateFileErrors adjusts it by
    * the difference between a file's old and new counts, and flushPending recomputes it from the
    * files it keeps.
    */
   @FieldMark(
      field = -1699830633004757019L
   )
   private int errorCount;
   /**
    * Number of counted files whose error count is above zero; it moves only when a file's count
    * crosses zero, so 0 to 2 adds one file and 3 to 0 removes one.
    */
   @FieldMark(
      field = -5827013279424254533L
   )
   private int errorFileCount;
   /**
    * Latest array reported by the engine for each file; updateFileErrors removes the key instead
    * of storing an empty array, and flushPending removes files the last run did not report or
    * check.
    */
   @FieldMark(
      field = 2543642664292346035L
   )
   public HashMap<String, SyntaxError[]> fileErrors;
   /**
    * Total number of entries across all engineErrors lists; addEngineError adds one per entry,
    * replaceEngineErrors subtracts the sizes of replaced lists, and getErrorTotal adds it to
    * errorCount.
    */
   @FieldMark(
      field = 671959081182101984L
   )
   private int engineErrorCount;
   /**
    * Monitor for the synchronized blocks that read or update the counters, the dirty flag and the
    * error maps.
    */
   @FieldMark(
      field = -2226007883273782845L
   )
   private Object lock;
   /**
    * Files whose last report came with counted set; only these contribute to errorCount and
    * errorFileCount, and the result of adding to this set tells updateFileErrors whether the old
    * errors were already counted.
    */
   @FieldMark(
      field = -4863873756997046120L
   )
   private HashSet<String> markedFiles;
   /**
    * Files scheduled in the current run that have not been reported yet; scheduleFile stores
    * FALSE, updateFileErrors removes the key, and flushPending swaps in a new map.
    */
   @FieldMark(
      field = -4069557312301949588L
   )
   private HashMap<String, Boolean> pendingFiles;
   /**
    * Files reported or checked since the last beginAnalysis; flushPending keeps stored errors only
    * for files in this set.
    */
   @FieldMark(
      field = 2846363599630113539L
   )
   private HashSet<String> changedFiles;
   /**
    * Files reported so far in the current run; reset by beginAnalysis and never raised above
    * scheduledCount by updateFileErrors.
    */
   @FieldMark(
      field = 7580735089989095440L
   )
   private int completedCount;
   /**
    * Number of scheduleFile calls since the last beginAnalysis, duplicates included; together with
    * completedCount it gives the progress of a run.
    */
   @FieldMark(
      field = 4887464436083391736L
   )
   private int scheduledCount;
   /**
    * Last toast shown by showToast, kept so the next call can cancel it before showing its own.
    */
   @FieldMark(
      field = -686851500446748605L
   )
   private Toast currentToast;
   /**
    * Registered listeners; as a HashSet it holds an equal listener only once. clearListeners sets
    * it to null, and both notify methods deliver nothing while it is null.
    */
   @FieldMark(
      field = 3904056600187910725L
   )
   private Set<ErrorListener> listeners;
   /**
    * When true, each wrapped method hands its arguments to Raldavio.printlnParameters on entry; no
    * code in this file assigns it.
    */
   @ParametersEnabled
   private static boolean parametersEnabled;
   /**
    * When true, a throwable leaving a wrapped body is passed with the arguments to
    * Raldavio.printlnException before being rethrown unchanged; no code in this file assigns it.
    */
   @ExceptionEnabled
   private static boolean exceptionEnabled;

   static {
      Raldavio.onClass(ErrorService.class);
   }

   /**
    * Handles the engine's report that a file was checked: adding it to changedFiles keeps the
    * file's stored errors from being dropped by the next flushPending even when no new error array
    * arrives for it.
    */
   @MethodMark(
      method = -4619245317439229905L
   )
   private void markChanged(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(1175817815983409920L, this, fileName);
         }

         this.changedFiles.add(fileName);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 1175817815983409920L, this, fileName);
         }

         throw e;
      }
   }

   /**
    * Read under lock so the value agrees with the increments made inside the synchronized block of
    * updateFileErrors.
    */
   @MethodMark(
      method = 790092134260613605L
   )
   public int getCompletedCount() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-2240174328558790900L, this);
         }

         synchronized(this.lock) {
            return this.completedCount;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -2240174328558790900L, this);
         }

         throw e;
      }
   }

   /**
    * Ends an analysis run: takes the pending map, drops stored errors of files neither reported
    * nor checked in this run, recounts errorCount and errorFileCount from the counted files that
    * remain, and posts a notify-all to listeners.
    */
   @MethodMark(
      method = -4545681042702756780L
   )
   private void flushPending() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-2877600955492365927L, this);
         }

         HashMap<String, Boolean> pending;
         int filesWithErrors;
         // The pending map is swapped rather than cleared so a scheduleFile running during the
         // flush goes into the fresh map, and dirty drops to false in the same block.
         synchronized(this.lock) {
            pending = this.pendingFiles;
            this.pendingFiles = new HashMap<>();
            filesWithErrors = 0;
            this.dirty = false;
         }

         // Files the engine did not report in this run lose their errors
         HashSet<String> staleFiles = new HashSet<>();
         Iterator<String> iterator = this.fileErrors.keySet().iterator();
         int errors = 0;

         // Example: fileErrors holds A and B, changedFiles holds only A, and A is marked with 2
         // isError entries; B is queued for removal and the totals become errorFileCount 1 and
         // errorCount 2.
         while(iterator.hasNext()) {
            String fileName = iterator.next();
            if(!this.changedFiles.contains(fileName)) {
               staleFiles.add(fileName);
               pending.put(fileName, Boolean.TRUE);
            } else if(this.markedFiles.contains(fileName)) {
               int count = this.countFileErrors(fileName, this.fileErrors.get(fileName));
               if(count != 0) {
                  ++filesWithErrors;
                  errors += count;
               }
            }
         }

         // Removal waits until after the loop because removing keys from fileErrors while its key
         // iterator is active would make the iteration throw ConcurrentModificationException.
         for(String fileName : staleFiles) {
            synchronized(this.lock) {
               this.fileErrors.remove(fileName);
            }
         }

         // The recount replaces the incrementally kept counters outright, so after a run the
         // totals depend only on the counted files left in fileErrors.
         synchronized(this.lock) {
            this.errorFileCount = filesWithErrors;
            this.errorCount = errors;
         }

         for(String fileName : pending.keySet()) {
            pending.get(fileName);
            Boolean removed = Boolean.TRUE;
         }

         // Listeners learn of the whole flush through one posted notify-all rather than one call
         // per file.
         this.postNotifyAll();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -2877600955492365927L, this);
         }

         throw e;
      }
   }

   /**
    * Starts a run: forgets which files were reported, resets both progress counters, sets dirty
    * and posts a notify-all. changedFiles has to be emptied here, before the engine reports any
    * file, or flushPending would keep the errors of files seen only in earlier runs.
    */
   @MethodMark(
      method = 2314398242636878464L
   )
   private void beginAnalysis() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(907185713538071625L, this);
         }

         this.changedFiles.clear();
         synchronized(this.lock) {
            this.dirty = true;
            this.completedCount = 0;
            this.scheduledCount = 0;
         }

         this.postNotifyAll();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 907185713538071625L, this);
         }

         throw e;
      }
   }

   /**
    * Orders two positions by line, then column: negative when the first is earlier, zero when
    * equal, positive when later. For example (2,99) against (3,1) gives -1, while (3,5) against
    * (3,9) gives 5 - 9 = -4, so callers use only the sign.
    */
   @MethodMark(
      method = 4305779849087798432L
   )
   private int comparePosition(int line1, int column1, int line2, int column2) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-2322235505769476189L, this, new Integer(line1), new Integer(column1), new Integer(line2), new Integer(column2));
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -2322235505769476189L, this, new Integer(line1), new Integer(column1), new Integer(line2), new Integer(column2));
         }

         throw e;
      }

      if(line1 < line2) {
         return -1;
      } else {
         return line1 > line2?1:column1 - column2;
      }
   }

   /**
    * True when the query's start (from) or end (to) lies inside the range start..end, checked with
    * isPositionInRange for each. A query that encloses the range with neither end inside it gives
    * false: range (5,1)-(5,10) against query (4,1)-(6,1) does not match.
    */
   @MethodMark(
      method = -901301393838274005L
   )
   private boolean isRangeOverlapping(int startLine, int startColumn, int endLine, int endColumn, int fromLine, int fromColumn, int toLine, int toColumn) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-5494258034984205432L, this, new Object[]{new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn), new Integer(fromLine), new Integer(fromColumn), new Integer(toLine), new Integer(toColumn)});
         }

         return this.isPositionInRange(startLine, startColumn, endLine, endColumn, fromLine, fromColumn) || this.isPositionInRange(startLine, startColumn, endLine, endColumn, toLine, toColumn);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -5494258034984205432L, this, new Object[]{new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn), new Integer(fromLine), new Integer(fromColumn), new Integer(toLine), new Integer(toColumn)});
         }

         throw e;
      }
   }

   /**
    * Returns the first overlapping active error that has a quickFix, or, when none has one, the
    * last overlapping error in getActiveErrors order, or null. The test on found.quickFix keeps
    * replacing the candidate until one with a fix is held: for overlapping E1 without a fix, E2
    * with one and E3 without, E2 is returned.
    */
   @MethodMark(
      method = -297992063062515707L
   )
   public SyntaxError findErrorAt(String fileName, int startLine, int startColumn, int endLine, int endColumn) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-567704102018040L, this, fileName, new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn));
         }

         SyntaxError found = null;
         for(SyntaxError error : this.getActiveErrors(fileName)) {
            if(this.isRangeOverlapping(error.startLine, error.startColumn, error.endLine, error.endColumn, startLine, startColumn, endLine, endColumn) && (found == null || found.quickFix == null)) {
               found = error;
            }
         }

         return found;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -567704102018040L, this, fileName, new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn));
         }

         throw e;
      }
   }

   /**
    * Chooses among overlapping active errors exactly as findErrorAt does, then falls back to a
    * line-based pass when the exact range matches nothing.
    */
   @MethodMark(
      method = 5057200126480824360L
   )
   public SyntaxError findErrorNear(String fileName, int startLine, int startColumn, int endLine, int endColumn) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-1879109525606687755L, this, fileName, new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn));
         }

         SyntaxError found = null;
         for(SyntaxError error : this.getActiveErrors(fileName)) {
            if(this.isRangeOverlapping(error.startLine, error.startColumn, error.endLine, error.endColumn, startLine, startColumn, endLine, endColumn) && (found == null || found.quickFix == null)) {
               found = error;
            }
         }

         // Nothing at the exact position: match whole lines instead
         if(found == null) {
            for(SyntaxError error : this.getActiveErrors(fileName)) {
               if(this.isRangeOverlapping(error.startLine, 1, error.endLine, Integer.MAX_VALUE, startLine, 1, endLine, Integer.MAX_VALUE) && (found == null || found.quickFix == null)) {
                  found = error;
               }
            }
         }

         return found;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -1879109525606687755L, this, fileName, new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn));
         }

         throw e;
      }
   }

   /**
    * Bounds are inclusive. A single-line range needs the same line and a column between its two
    * ends; a multi-line range accepts any column on inner lines, columns from startColumn on the
    * first line and columns up to endColumn on the last. For range (3,10)-(5,4): (4,1) and (5,4)
    * are inside, (3,9) and (5,5) are not.
    */
   @MethodMark(
      method = 246996406631547440L
   )
   private boolean isPositionInRange(int startLine, int startColumn, int endLine, int endColumn, int line, int column) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(437965806155014507L, this, new Object[]{new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn), new Integer(line), new Integer(column)});
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 437965806155014507L, this, new Object[]{new Integer(startLine), new Integer(startColumn), new Integer(endLine), new Integer(endColumn), new Integer(line), new Integer(column)});
         }

         throw e;
      }

      if(startLine == endLine) {
         return line == startLine && startColumn <= column && endColumn >= column;
      }

      return startLine < line && endLine > line || startLine == line && startColumn <= column || endLine == line && endColumn >= column;
   }

   /**
    * Builds a fresh list under lock: stored file entries that are errors or warnings, followed by
    * all of the file's engine errors unfiltered. A null or unknown name yields an empty list, and
    * since callers get a new list, sorting or changing it leaves stored state alone.
    */
   @MethodMark(
      method = 286128498393665688L
   )
   public List<SyntaxError> getActiveErrors(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(2348559977434942899L, this, fileName);
         }

         ArrayList<SyntaxError> result;
         synchronized(this.lock) {
            result = new ArrayList<>();
            if(fileName != null && this.fileErrors.containsKey(fileName)) {
               for(SyntaxError error : this.fileErrors.get(fileName)) {
                  if(error.isError() || error.isWarning()) {
                     result.add(error);
                  }
               }
            }

            if(fileName != null && this.engineErrors.containsKey(fileName)) {
               result.addAll(this.engineErrors.get(fileName));
            }
         }

         return result;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 2348559977434942899L, this, fileName);
         }

         throw e;
      }
   }

   /**
    * Same as getActiveErrors except that hints are kept as well; entries that are none of error,
    * warning or hint are still left out.
    */
   @MethodMark(
      method = -3777307087808647185L
   )
   public List<SyntaxError> getErrorsIncludingFlagged(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(1044523065692054204L, this, fileName);
         }

         ArrayList<SyntaxError> result;
         synchronized(this.lock) {
            result = new ArrayList<>();
            if(fileName != null && this.fileErrors.containsKey(fileName)) {
               for(SyntaxError error : this.fileErrors.get(fileName)) {
                  if(error.isError() || error.isWarning() || error.isHint()) {
                     result.add(error);
                  }
               }
            }

            if(fileName != null && this.engineErrors.containsKey(fileName)) {
               result.addAll(this.engineErrors.get(fileName));
            }
         }

         return result;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 1044523065692054204L, this, fileName);
         }

         throw e;
      }
   }

   /**
    * Stores the engine's latest error array for one file, keeps errorCount and errorFileCount in
    * step when the report is counted, advances run progress, records the file for flushPending and
    * posts a per-file notification.
    */
   @MethodMark(
      method = 536427937631784828L
   )
   private void updateFileErrors(String fileName, SyntaxError[] errors, boolean counted) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(330580316906410845L, this, fileName, errors, new Boolean(counted));
         }

         synchronized(this.lock) {
            if(counted) {
               // Errors stored while the file was not counted are not in the counters yet.
               boolean wasCounted = !this.markedFiles.add(fileName);
               // The old array is read before it is replaced further down; its count is subtracted
               // only when the file was already in markedFiles.
               SyntaxError[] oldErrors = this.fileErrors.get(fileName);
               int oldCount = wasCounted ? this.countFileErrors(fileName, oldErrors) : 0;
               int newCount = this.countFileErrors(fileName, errors);
               // Examples: old 3 and new 0 subtracts 3 errors and one file; old 0 and new 2 adds 2
               // errors and one file; old 3 and new 2 subtracts 1 error and leaves the file count
               // unchanged.
               if(oldCount != newCount) {
                  this.errorCount += newCount - oldCount;
                  if(newCount == 0) {
                     --this.errorFileCount;
                  } else if(oldCount == 0) {
                     ++this.errorFileCount;
                  }
               } else if(oldCount == 0 && newCount == 0 && errors.length == 0 && oldErrors != null) {
                  int length = oldErrors.length;
               }
            } else {
               // An uncounted report takes the file out of markedFiles, so flushPending leaves it
               // out of its recount and the next counted report starts from an old count of zero.
               this.markedFiles.remove(fileName);
            }

            // An empty report removes the key, so this path stores no empty arrays and the file
            // drops out of getAllFileNames unless it also has engine errors.
            if(errors.length == 0) {
               this.fileErrors.remove(fileName);
            } else {
               this.fileErrors.put(fileName, errors);
            }

            // A reported file is no longer pending in the current run.
            if(this.pendingFiles.containsKey(fileName)) {
               this.pendingFiles.remove(fileName);
            }

            // The cap keeps completedCount at or below scheduledCount; with scheduledCount still 0
            // after beginAnalysis, reports leave completedCount at 0.
            if(this.completedCount < this.scheduledCount) {
               ++this.completedCount;
            }
         }

         // Recorded after the lock is released so flushPending keeps this file's errors;
         // notifyFileErrors then posts the listener call.
         this.changedFiles.add(fileName);
         this.notifyFileErrors(fileName, errors);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 330580316906410845L, this, fileName, errors, new Boolean(counted));
         }

         throw e;
      }
   }

   /**
    * Drops every listener by nulling the set; notifyAllListeners and notifyFileChanged check for
    * null and deliver nothing afterwards.
    */
   @MethodMark(
      method = 3123585767042433693L
   )
   public void clearListeners() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(395281164242289600L, this);
         }

         this.listeners = null;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 395281164242289600L, this);
         }

         throw e;
      }
   }

   /**
    * Empties the engine-error store and its count, then calls listeners for each file that had
    * engine errors and once for the whole change, directly on the calling thread.
    */
   @MethodMark(
      method = -1244666230890445188L
   )
   public void clearEngineErrors() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(4510870918669962599L, this);
         }

         // The names are copied first because keySet is a view of the map, and clear would empty
         // it before the notification loop reads it.
         HashSet<String> fileNames = new HashSet<>(this.engineErrors.keySet());
         this.engineErrors.clear();
         this.engineErrorCount = 0;
         this.notifyChanges(fileNames);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 4510870918669962599L, this);
         }

         throw e;
      }
   }

   /**
    * Resets both stores, the per-run sets and the error totals. clearEngineErrors notifies
    * listeners synchronously before the file state is wiped, a notify-all is posted at the end,
    * and scheduledCount, completedCount and dirty keep their values.
    */
   @MethodMark(
      method = -2238729952676112840L
   )
   public void clearAll() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-691422872440070927L, this);
         }

         this.clearEngineErrors();
         this.markedFiles.clear();
         this.pendingFiles.clear();
         this.changedFiles.clear();
         this.fileErrors.clear();
         this.errorCount = this.errorFileCount = 0;
         this.postNotifyAll();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -691422872440070927L, this);
         }

         throw e;
      }
   }

   /**
    * Creates the lock and the empty collections; listeners starts as an empty set so the notify
    * methods have something to iterate.
    */
   @MethodMark(
      method = -2949269441415757193L
   )
   public ErrorService() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-4462276676758114725L, null);
         }

         this.lock = new Object();
         this.markedFiles = new HashSet<>();
         this.pendingFiles = new HashMap<>();
         this.changedFiles = new HashSet<>();
         this.fileErrors = new HashMap<>();
         this.engineErrors = new HashMap<>();
         this.listeners = new HashSet<>();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -4462276676758114725L, null);
         }

         throw e;
      }
   }

   /**
    * Counts entries that are errors and not suppressed; warnings and hints add nothing and a null
    * array counts 0. Because isSuppressed returns false, an array holding two errors and one
    * warning gives 2.
    */
   @MethodMark(
      method = -3344265392795872195L
   )
   private int countFileErrors(String fileName, SyntaxError[] errors) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(535546948916449756L, this, fileName, errors);
         }

         if(errors == null) {
            return 0;
         }

         int count = 0;

         for(int i = 0; i < errors.length; ++i) {
            SyntaxError error = errors[i];
            if(!this.isSuppressed(fileName, error) && error.isError()) {
               ++count;
            }
         }

         return count;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 535546948916449756L, this, fileName, errors);
         }

         throw e;
      }
   }

   /**
    * Appends one entry to the file's list, creating the list on first use, and adds one to
    * engineErrorCount so the count keeps matching the total list size.
    */
   @MethodMark(
      method = -268548208628683180L
   )
   private void addEngineError(String fileName, SyntaxError error) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(4333707487388497323L, this, fileName, error);
         }

         ++this.engineErrorCount;
         if(!this.engineErrors.containsKey(fileName)) {
            this.engineErrors.put(fileName, new ArrayList<>());
         }

         this.engineErrors.get(fileName).add(error);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 4333707487388497323L, this, fileName, error);
         }

         throw e;
      }
   }

   /**
    * Adds every entry of the map under its own key through addEngineError; a file mapped to an
    * empty list gains no entry in engineErrors.
    */
   @MethodMark(
      method = 2248988157178380288L
   )
   private void addEngineErrors(String fileName, Map<String, List<SyntaxError>> errors) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(2482708222448227455L, this, fileName, errors);
         }

         for(Map.Entry<String, List<SyntaxError>> entry : errors.entrySet()) {
            String key = entry.getKey();
            for(SyntaxError error : entry.getValue()) {
               this.addEngineError(key, error);
            }
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 2482708222448227455L, this, fileName, errors);
         }

         throw e;
      }
   }

   @MethodMark(
      method = 1125821351561748625L
   )
   public void replaceEngineErrors(String fileName, Map<String, List<SyntaxError>> errors) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-3958357429281665280L, this, fileName, errors);
         }

         // The stored entries of each file in the map are replaced by the map's. Listeners are
         // then told about every file that has engine errors and every file in this map.
         for(String key : errors.keySet()) {
            // Subtracting the removed list's size keeps engineErrorCount equal to the stored
            // total: a file with 3 old entries and 1 new one moves the count by -3, then +1. Files
            // absent from the map keep their entries.
            List<SyntaxError> old = this.engineErrors.remove(key);
            if(old != null) {
               this.engineErrorCount -= old.size();
            }
         }
         // A file mapped to an empty list ends with no engineErrors entry but is still in the
         // notification set, so listeners hear that its engine errors are gone.
         this.addEngineErrors(fileName, errors);
         HashSet<String> fileNames = new HashSet<>();
         fileNames.addAll(this.engineErrors.keySet());
         fileNames.addAll(errors.keySet());
         this.notifyChanges(fileNames);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -3958357429281665280L, this, fileName, errors);
         }

         throw e;
      }
   }

   /**
    * Marks a file as pending for the current run and counts the scheduling. An existing entry is
    * left untouched, yet scheduledCount rises on every call: scheduling A twice leaves one pending
    * entry and a count of 2.
    */
   @MethodMark(
      method = 2349120047632909600L
   )
   private void scheduleFile(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-2092456225757620949L, this, fileName);
         }

         synchronized(this.lock) {
            if(!this.pendingFiles.containsKey(fileName)) {
               this.pendingFiles.put(fileName, Boolean.FALSE);
            }

            ++this.scheduledCount;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -2092456225757620949L, this, fileName);
         }

         throw e;
      }
   }

   /**
    * Calls onFileErrorsChanged for each named file and then onAllErrorsChanged, on the calling
    * thread rather than through ServiceContainer.post.
    */
   @MethodMark(
      method = -759150220404530248L
   )
   private void notifyChanges(HashSet<String> fileNames) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(3774102222032663053L, this, fileNames);
         }

         for(String fileName : fileNames) {
            this.notifyFileChanged(fileName);
         }

         this.notifyAllListeners();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 3774102222032663053L, this, fileNames);
         }

         throw e;
      }
   }

   /**
    * Read under lock to pair with the increments in scheduleFile.
    */
   @MethodMark(
      method = -2248829536143181824L
   )
   public int getScheduledCount() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-1551024376683851103L, this);
         }

         synchronized(this.lock) {
            return this.scheduledCount;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -1551024376683851103L, this);
         }

         throw e;
      }
   }

   /**
    * True from beginAnalysis until the next flushPending; read under lock.
    */
   @MethodMark(
      method = 1135022302894514679L
   )
   public boolean isDirty() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-1939687651977980256L, this);
         }

         synchronized(this.lock) {
            return this.dirty;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -1939687651977980256L, this);
         }

         throw e;
      }
   }

   /**
    * Hands notifyAllListeners to ServiceContainer.post as a Runnable instead of calling it here,
    * so the listener calls run wherever and whenever that service runs posted tasks.
    */
   @MethodMark(
      method = 3730877025401246240L
   )
   private void postNotifyAll() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(2774130755386903011L, this);
         }

         @TypeMark(
            clazz = 4898525565594056116L,
            container = 7280145652699390275L,
            user = true
         )
         class NotifyAllTask implements Runnable {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static {
               Raldavio.onClass(NotifyAllTask.class);
            }

            @MethodMark(
               method = 7856734463750520L
            )
            public NotifyAllTask() {
            }

            @Override
            @MethodMark(
               method = 2595839563360278180L
            )
            public void run() {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(558932496391935312L, this);
                  }

                  ErrorService.this.notifyAllListeners();
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 558932496391935312L, this);
                  }

                  throw e;
               }
            }
         }

         ServiceContainer.post(new NotifyAllTask());
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 2774130755386903011L, this);
         }

         throw e;
      }
   }

   /**
    * Posts a per-file notification through ServiceContainer.post; the task captures fileName and
    * calls notifyFileChanged with it when run.
    */
   @MethodMark(
      method = -110175885192975771L
   )
   private void notifyFileErrors(String fileName, SyntaxError[] errors) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-447719187341546100L, this, fileName, errors);
         }

         @TypeMark(
            clazz = 4898448937961907195L,
            container = 7280145652699390275L,
            user = true
         )
         class FileChangedTask implements Runnable {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static {
               Raldavio.onClass(FileChangedTask.class);
            }

            @MethodMark(
               method = -1120146361782112945L
            )
            public FileChangedTask() {
            }

            @Override
            @MethodMark(
               method = -703793692570751523L
            )
            public void run() {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(558009766810328361L, this);
                  }

                  ErrorService.this.notifyFileChanged(fileName);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 558009766810328361L, this);
                  }

                  throw e;
               }
            }
         }

         ServiceContainer.post(new FileChangedTask());
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -447719187341546100L, this, fileName, errors);
         }

         throw e;
      }
   }

   /**
    * Finds the next error after (line, column): the given file first, then the other files with
    * errors in sorted name order, wrapping around, and finally the start file again from its top.
    * Candidates come from getFileErrors, so only isError file entries and engine errors count.
    * Returns the file, span and error, or null when no candidate exists.
    */
   @MethodMark(
      method = 771531498861589224L
   )
   public Pair<FileSpan, SyntaxError> findNextErrorLocation(String fileName, int line, int column) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(1800493986015936211L, this, fileName, new Integer(line), new Integer(column));
         }

         List<String> fileNames = this.getAllFileNames();
         Collections.sort(fileNames);
         // The list is empty when neither store holds a file, so there is nothing to walk.
         if(fileNames.isEmpty()) {
            return null;
         }
         int start;

         // Stops at the given file with its position unchanged, or at the first name sorting after
         // it, which is then searched from (1,0) so its first error counts as next.
         for(start = 0; start < fileNames.size(); ++start) {
            String name = fileNames.get(start);
            if(name.equals(fileName)) {
               break;
            }

            if(name.compareTo(fileName) > 0) {
               line = 1;
               column = 0;
               break;
            }
         }

         // fileName sorts after every listed file: the search starts at the first one.
         if(start == fileNames.size()) {
            start = 0;
            line = 1;
            column = 0;
         }

         int index = start;
         boolean lastRound = false;

         // Walk the files circularly until the starting file has been searched again
         while(true) {
            if(index >= fileNames.size()) {
               index = 0;
            }

            String name = fileNames.get(index);
            SyntaxError error = this.findNextError(this.getFileErrors(name), line, column);
            if(error != null) {
               return new Pair<>(new FileSpan(name, error.startLine, error.startColumn, error.endLine, error.endColumn), error);
            }

            // Trace with files [a,b,c] starting at b: b from the given position, then c, then a;
            // the index returns to b so lastRound becomes true, b is searched once more from
            // (1,0), and null follows if that finds nothing.
            index = (index + 1) % fileNames.size();
            if(lastRound) {
               return null;
            }

            lastRound = index == start;
            line = 1;
            column = 0;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 1800493986015936211L, this, fileName, new Integer(line), new Integer(column));
         }

         throw e;
      }
   }

   /**
    * Mirror of findNextErrorLocation: walks the sorted names downward from the given file,
    * wrapping to the last name, searching each file for the closest error before the position and
    * finally the start file again from its end. Returns null when no candidate error exists.
    */
   @MethodMark(
      method = -890547876868838160L
   )
   public Pair<FileSpan, SyntaxError> findPreviousErrorLocation(String fileName, int line, int column) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(3736361243502609953L, this, fileName, new Integer(line), new Integer(column));
         }

         List<String> fileNames = this.getAllFileNames();
         Collections.sort(fileNames);
         if(fileNames.isEmpty()) {
            return null;
         }
         int start;

         // A position past any real one makes the whole file count as before it
         for(start = fileNames.size() - 1; start >= 0; --start) {
            String name = fileNames.get(start);
            if(name.equals(fileName)) {
               break;
            }

            // The first name sorting before fileName becomes the start and is searched from the
            // far position, so its last error counts as previous.
            if(name.compareTo(fileName) < 0) {
               line = 1000000;
               column = 1000000;
               break;
            }
         }

         // fileName sorts before every listed file: the search starts at the last one.
         if(start < 0) {
            start = fileNames.size() - 1;
            line = 1000000;
            column = 1000000;
         }

         int index = start;
         boolean lastRound = false;

         while(true) {
            if(index < 0) {
               index = fileNames.size() - 1;
            }

            String name = fileNames.get(index);
            SyntaxError error = this.findPreviousError(this.getFileErrors(name), line, column);
            if(error != null) {
               return new Pair<>(new FileSpan(name, error.startLine, error.startColumn, error.endLine, error.endColumn), error);
            }

            // Adding the size before the modulus keeps the index non-negative when stepping back
            // from 0.
            index = (index - 1 + fileNames.size()) % fileNames.size();
            if(lastRound) {
               return null;
            }

            // With files [a,b,c] starting at b the order is b, a, c, then b again from its end,
            // after which null is returned if nothing matched.
            lastRound = index == start;
            line = 1000000;
            column = 1000000;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 3736361243502609953L, this, fileName, new Integer(line), new Integer(column));
         }

         throw e;
      }
   }

   /**
    * Candidate list for navigation: only stored entries that are errors, plus all engine errors
    * for the file. The list is fresh, so findNextError and findPreviousError may sort it in place
    * without touching stored arrays.
    */
   @MethodMark(
      method = 1187678975872932016L
   )
   public List<SyntaxError> getFileErrors(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-881587552857227175L, this, fileName);
         }

         ArrayList<SyntaxError> result;
         synchronized(this.lock) {
            result = new ArrayList<>();
            if(fileName != null && this.fileErrors.containsKey(fileName)) {
               for(SyntaxError error : this.fileErrors.get(fileName)) {
                  if(error.isError()) {
                     result.add(error);
                  }
               }
            }

            if(fileName != null && this.engineErrors.containsKey(fileName)) {
               result.addAll(this.engineErrors.get(fileName));
            }
         }

         return result;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -881587552857227175L, this, fileName);
         }

         throw e;
      }
   }

   /**
    * Returns identifiers, not file names: for each stored file whose name ends in .java, the
    * getIdentifier value of every entry that has one, whatever its severity. Duplicates are kept,
    * engine errors are not looked at, and the order follows HashMap iteration.
    */
   @MethodMark(
      method = 6149761307723786400L
   )
   public List<String> getFilesWithErrors() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-3024841889717324195L, this);
         }

         List<String> result = new ArrayList<>();
         synchronized(this.lock) {
            for(Map.Entry<String, SyntaxError[]> entry : this.fileErrors.entrySet()) {
               if(entry.getKey().endsWith(".java")) {
                  for(SyntaxError error : entry.getValue()) {
                     if(error.hasIdentifier()) {
                        result.add(error.getIdentifier());
                     }
                  }
               }
            }
         }

         return result;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -3024841889717324195L, this);
         }

         throw e;
      }
   }

   /**
    * Counted file errors plus all engine-error entries; warnings and hints in fileErrors are not
    * included, nor are errors of uncounted files.
    */
   @MethodMark(
      method = -5290140451982754456L
   )
   public int getErrorTotal() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-4828112959657813067L, this);
         }

         synchronized(this.lock) {
            return this.errorCount + this.engineErrorCount;
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -4828112959657813067L, this);
         }

         throw e;
      }
   }

   /**
    * Returns false for every input, so countFileErrors counts each isError entry.
    */
   @MethodMark(
      method = 2135059312680162960L
   )
   private boolean isSuppressed(String fileName, SyntaxError error) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-1118051786422299505L, this, fileName, error);
         }

         return false;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -1118051786422299505L, this, fileName, error);
         }

         throw e;
      }
   }

   /**
    * Registers one EngineErrorListener with the engine service; per-file updates and run
    * boundaries reach this service only after this has been called.
    */
   @MethodMark(
      method = -2744857671614015685L
   )
   public void registerEngineErrorListener() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(2674153954221393960L, this);
         }

         // Maps the engine callbacks onto the run lifecycle: onAnalysisStarted to beginAnalysis,
         // onFileScheduled to scheduleFile, onFileErrors to updateFileErrors, onFileChecked to
         // markChanged and onAnalysisFinished to flushPending, each forwarding its arguments
         // unchanged.
         @TypeMark(
            clazz = 4898372310333821568L,
            container = 7280145652699390275L,
            user = true
         )
         class EngineErrorListener extends IEngineErrorListener.Sub {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static {
               Raldavio.onClass(EngineErrorListener.class);
            }

            @MethodMark(
               method = -332741298040772767L
            )
            public EngineErrorListener() {
            }

            @Override
            @MethodMark(
               method = -28857773258685423L
            )
            public void onAnalysisFinished() {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(1187152642542186585L, this);
                  }

                  ErrorService.this.flushPending();
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 1187152642542186585L, this);
                  }

                  throw e;
               }
            }

            @Override
            @MethodMark(
               method = 934342744633766481L
            )
            public void onFileErrors(String fileName, SyntaxError[] errors, boolean counted) {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(2791883182209795249L, this, fileName, errors, new Boolean(counted));
                  }

                  ErrorService.this.updateFileErrors(fileName, errors, counted);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 2791883182209795249L, this, fileName, errors, new Boolean(counted));
                  }

                  throw e;
               }
            }

            @Override
            @MethodMark(
               method = -1912735560368456353L
            )
            public void onFileScheduled(String fileName) {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(5589878294827060351L, this, fileName);
                  }

                  ErrorService.this.scheduleFile(fileName);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 5589878294827060351L, this, fileName);
                  }

                  throw e;
               }
            }

            @Override
            @MethodMark(
               method = -3399415646117181264L
            )
            public void onFileChecked(String fileName) {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(1456481490972365484L, this, fileName);
                  }

                  ErrorService.this.markChanged(fileName);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 1456481490972365484L, this, fileName);
                  }

                  throw e;
               }
            }

            @Override
            @MethodMark(
               method = -3327833849004446927L
            )
            public void onAnalysisStarted() {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(522301321931098245L, this);
                  }

                  ErrorService.this.beginAnalysis();
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 522301321931098245L, this);
                  }

                  throw e;
               }
            }
         }

         ServiceContainer.getEngineService().addErrorListener(new EngineErrorListener());
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 2674153954221393960L, this);
         }

         throw e;
      }
   }

   /**
    * Pins a toast to the top edge with zero offsets; a null toast is ignored.
    */
   public static void setToastTopGravity(Toast toast) {
      if(toast != null) {
         toast.setGravity(Gravity.TOP, 0, 0);
      }
   }

   /**
    * Shows the error's message in a toast built from a custom layout at the top of the screen,
    * cancelling the previous toast first so only the latest one is on screen.
    */
   @MethodMark(
      method = -221847290955190040L
   )
   public void showToast(SyntaxError error) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-3789978626481871455L, this, error);
         }

         View view = LayoutInflater.from(ServiceContainer.getContext()).inflate(2131361815, null);
         ((TextView)view.findViewById(2131230873)).setText(error.getMessage());
         if(this.currentToast != null) {
            this.currentToast.cancel();
         }

         this.currentToast = new Toast(ServiceContainer.getContext());
         // Duration 0 is Toast.LENGTH_SHORT.
         this.currentToast.setDuration(0);
         setToastTopGravity(this.currentToast);
         this.currentToast.setView(view);
         this.currentToast.show();
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -3789978626481871455L, this, error);
         }

         throw e;
      }
   }

   @MethodMark(
      method = 136434864307249792L
   )
   private SyntaxError findPreviousError(List<SyntaxError> errors, int line, int column) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-7646178790261864345L, this, errors, new Integer(line), new Integer(column));
         }

         // The comparator orders by ascending start; the descending order comes from
         // Collections.reverse below.
         @TypeMark(
            clazz = 4898602193230268331L,
            container = 7280145652699390275L,
            user = true
         )
         class ReversePositionComparator implements Comparator<SyntaxError> {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static {
               Raldavio.onClass(ReversePositionComparator.class);
            }

            @MethodMark(
               method = -708739579988780679L
            )
            public ReversePositionComparator() {
            }

            @Override
            @MethodMark(
               method = -1019004872127376969L
            )
            public int compare(SyntaxError first, SyntaxError second) {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(2182834501697785472L, this, first, second);
                  }

                  return ErrorService.this.comparePosition(first.startLine, first.startColumn, second.startLine, second.startColumn);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, 2182834501697785472L, this, first, second);
                  }

                  throw e;
               }
            }
         }

         Collections.sort(errors, new ReversePositionComparator());
         Collections.reverse(errors);
         for(SyntaxError error : errors) {
            if(this.comparePosition(line, column, error.startLine, error.startColumn) > 0) {
               return error;
            }
         }

         return null;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -7646178790261864345L, this, errors, new Integer(line), new Integer(column));
         }

         throw e;
      }
   }

   /**
    * Sorts the list in place by ascending start and returns the first error starting strictly
    * after (line, column), or null. An error starting exactly at the position is skipped, so from
    * (5,3) an error at (5,3) is passed over and one at (5,8) is returned.
    */
   @MethodMark(
      method = 40998764434044944L
   )
   private SyntaxError findNextError(List<SyntaxError> errors, int line, int column) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(3435483604778707965L, this, errors, new Integer(line), new Integer(column));
         }

         @TypeMark(
            clazz = 4898678820870543840L,
            container = 7280145652699390275L,
            user = true
         )
         class PositionComparator implements Comparator<SyntaxError> {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static {
               Raldavio.onClass(PositionComparator.class);
            }

            @MethodMark(
               method = 755009442413820960L
            )
            public PositionComparator() {
            }

            @Override
            @MethodMark(
               method = -52263760203445464L
            )
            public int compare(SyntaxError first, SyntaxError second) {
               try {
                  if(parametersEnabled) {
                     Raldavio.printlnParameters(-1872313321674864112L, this, first, second);
                  }

                  return ErrorService.this.comparePosition(first.startLine, first.startColumn, second.startLine, second.startColumn);
               } catch (Throwable e) {
                  if(exceptionEnabled) {
                     Raldavio.printlnException(e, -1872313321674864112L, this, first, second);
                  }

                  throw e;
               }
            }
         }

         Collections.sort(errors, new PositionComparator());
         for(SyntaxError error : errors) {
            if(this.comparePosition(line, column, error.startLine, error.startColumn) < 0) {
               return error;
            }
         }

         return null;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 3435483604778707965L, this, errors, new Integer(line), new Integer(column));
         }

         throw e;
      }
   }

   /**
    * True as soon as any stored file whose name ends with suffix has an isError entry; engine
    * errors and warnings are not considered, and returning inside the synchronized block still
    * releases lock.
    */
   @MethodMark(
      method = 39879903147195043L
   )
   public boolean hasErrorsForSuffix(String suffix) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-4441585724885288L, this, suffix);
         }

         synchronized(this.lock) {
            for(Map.Entry<String, SyntaxError[]> entry : this.fileErrors.entrySet()) {
               if(entry.getKey().endsWith(suffix)) {
                  for(SyntaxError error : entry.getValue()) {
                     if(error.isError()) {
                        return true;
                     }
                  }
               }
            }
         }

         return false;
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -4441585724885288L, this, suffix);
         }

         throw e;
      }
   }

   /**
    * Union of the names in both stores, de-duplicated through a set; the returned list is
    * unordered, which is why the navigation methods sort it.
    */
   @MethodMark(
      method = 251012630065196165L
   )
   public List<String> getAllFileNames() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(474246063975623980L, this);
         }

         synchronized(this.lock) {
            HashSet<String> fileNames = new HashSet<>(this.fileErrors.keySet());
            fileNames.addAll(this.engineErrors.keySet());
            return new ArrayList<>(fileNames);
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 474246063975623980L, this);
         }

         throw e;
      }
   }

   /**
    * Calls onAllErrorsChanged on each listener on the current thread; nothing happens while the
    * set is null.
    */
   @MethodMark(
      method = -1087324494910622041L
   )
   private void notifyAllListeners() {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(566554583035412552L, this);
         }

         if(this.listeners != null) {
            for(ErrorListener listener : this.listeners) {
               listener.onAllErrorsChanged();
            }
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 566554583035412552L, this);
         }

         throw e;
      }
   }

   /**
    * Calls onFileErrorsChanged with the file name on each listener on the current thread; nothing
    * happens while the set is null.
    */
   @MethodMark(
      method = -1062017327055049999L
   )
   private void notifyFileChanged(String fileName) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-2009814508936443180L, this, fileName);
         }

         if(this.listeners != null) {
            for(ErrorListener listener : this.listeners) {
               listener.onFileErrorsChanged(fileName);
            }
         }
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -2009814508936443180L, this, fileName);
         }

         throw e;
      }
   }

   @MethodMark(
      method = 2985714078150308193L
   )
   public void removeListener(ErrorService.ErrorListener listener) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(630563308902908004L, this, listener);
         }

         this.listeners.remove(listener);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, 630563308902908004L, this, listener);
         }

         throw e;
      }
   }

   @MethodMark(
      method = -178446112901248000L
   )
   public void addListener(ErrorService.ErrorListener listener) {
      try {
         if(parametersEnabled) {
            Raldavio.printlnParameters(-386385262987750513L, this, listener);
         }

         this.listeners.add(listener);
      } catch (Throwable e) {
         if(exceptionEnabled) {
            Raldavio.printlnException(e, -386385262987750513L, this, listener);
         }

         throw e;
      }
   }

   /**
    * Callbacks for error changes: onFileErrorsChanged names one file whose errors changed,
    * onAllErrorsChanged signals a change that may touch many files. Either may come directly from
    * a call on this service or later through a task handed to ServiceContainer.post.
    */
   @TypeMark(
      clazz = -1690314311695308625L,
      container = -1690314311695308625L,
      user = true
   )
   public interface ErrorListener {
      @MethodMark(
         method = 1745761817541737655L
      )
      void onFileErrorsChanged(String fileName);

      @MethodMark(
         method = 4635607722099076665L
      )
      void onAllErrorsChanged();
   }
}
