/*
 * Holds a repository path and an unmodifiable list of ModifiedFile entries as a Parcelable, so a
 * repository's changed files can travel through Android Parcels. writeToParcel writes the list
 * size, then the typed list, then the path. The Parcel constructor reads those three items in the
 * same order, using ModifiedFile.CREATOR for each entry. The static CREATOR, a GitStatusCreator,
 * calls that constructor when unpacking. Most methods wrap their body in a try block that prints
 * arguments and caught Throwables through Raldavio, depending on two static flags, and always
 * rethrows.
 */
package com.bravirex.ui.scm;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@TypeMark(
      clazz = -2288539808242855755L,
      container = -2288539808242855755L,
      user = true)
public class GitStatus implements Parcelable {
   /**
    * When true, caught Throwables and the call's arguments are printed through Raldavio before
    * being rethrown.
    */
   @ExceptionEnabled
   private static boolean exceptionEnabled;
   /**
    * When true, each wrapped body first prints its arguments through Raldavio.
    */
   @ParametersEnabled
   private static boolean parametersEnabled;
   /**
    * Created once in the static initializer and used by Android to rebuild GitStatus objects from
    * a Parcel.
    */
   @FieldMark(
         field = -1454437753111111769L)
   public static final Creator<GitStatus> CREATOR;

   /**
    * Always wraps a private list, so callers cannot add or remove entries through this field.
    */
   @FieldMark(
         field = -1172884717841394259L)
   public final List<ModifiedFile> files;
   @FieldMark(
         field = -1305154832998569076L)
   public final String repoPath;

   /**
    * Reads the three items that writeToParcel writes, in the same order. For example, a status for
    * "/repo" with 2 files arrives as the int 2, the typed list holding its own count and 2
    * entries, and then the string "/repo".
    */
   @MethodMark(
         method = 99794737143572L)
   public GitStatus(Parcel parcel) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(1316280535937052981L, null, parcel);
         }
         // The leading int only sets the initial capacity; readTypedList takes the actual entries
         // and their count from the typed list block that follows.
         List list = new ArrayList(parcel.readInt());
         parcel.readTypedList(list, ModifiedFile.CREATOR);
         // Wrapping the list keeps the field read-only, the same as objects built by the other
         // constructor.
         this.files = Collections.unmodifiableList(list);
         this.repoPath = parcel.readString();
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 1316280535937052981L, null, parcel);
         }
         throw e;
      }
   }

   @Override
   @MethodMark(
         method = 2971637608681284741L)
   public int describeContents() {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(4084759222303630228L, this);
         }
         // Returns 0 because the written data carries no special content such as file descriptors.
         return 0;
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 4084759222303630228L, this);
         }
         throw e;
      }
   }

   @MethodMark(
         method = 1201887312315420185L)
   public boolean isEmpty() {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(2182983828349697912L, this);
         }
         // True when the status holds no files; the repoPath value plays no part in the result.
         return this.files.isEmpty();
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 2182983828349697912L, this);
         }
         throw e;
      }
   }

   /**
    * Writes the size, then the typed list, then the path. The Parcel constructor depends on this
    * order, so both must change together.
    */
   @Override
   @MethodMark(
         method = -5595380556092814500L)
   public void writeToParcel(Parcel parcel, int flags) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(-89952901220952711L, this, parcel, new Integer(flags));
         }
         // Writes the size separately from writeTypedList's own count, because the reader consumes
         // it first as a capacity hint.
         parcel.writeInt(this.files.size());
         parcel.writeTypedList(this.files);
         parcel.writeString(this.repoPath);
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, -89952901220952711L, this, parcel, new Integer(flags));
         }
         throw e;
      }
   }

   /**
    * Copies the given collection into a new ArrayList, so later changes to the caller's collection
    * do not show up here. A null collection makes the ArrayList constructor throw, and the catch
    * block rethrows that exception.
    */
   @MethodMark(
         method = -5660693144671665024L)
   public GitStatus(String repoPath, Collection<ModifiedFile> files) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(1079767636418695311L, null, repoPath, files);
         }
         this.repoPath = repoPath;
         this.files = Collections.unmodifiableList(new ArrayList(files));
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 1079767636418695311L, null, repoPath, files);
         }
         throw e;
      }
   }

   static {
      try {
         Raldavio.onClass(GitStatus.class);
         if (parametersEnabled) {
            Raldavio.printlnParameters(2848358967180819661L, null);
         }
         // If creating CREATOR throws, the Throwable is rethrown and GitStatus fails to
         // initialize.
         CREATOR = new GitStatus.GitStatusCreator();
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 2848358967180819661L, null);
         }
         throw e;
      }
   }

   /**
    * Unpacks GitStatus values for Android by delegating to the Parcel constructor; it keeps no
    * state.
    */
   @TypeMark(
         clazz = -3678533772776747448L,
         container = -2288539808242855755L,
         user = true)
   static final class GitStatusCreator implements Creator<GitStatus> {
      @ExceptionEnabled
      private static boolean exceptionEnabled;
      @ParametersEnabled
      private static boolean parametersEnabled;

      @MethodMark(
            method = 1131792812372502217L)
      GitStatusCreator() {
      }

      @Override
      @MethodMark(
            method = 270153697781781183L)
      public GitStatus[] newArray(int size) {
         // Returns a null-filled array of the requested length, as Parcelable.Creator expects.
         try {
            if (parametersEnabled) {
               Raldavio.printlnParameters(-5351747066410652399L, this, size);
            }
            return new GitStatus[size];
         } catch (Throwable e) {
            if (exceptionEnabled) {
               Raldavio.printlnException(e, -5351747066410652399L, this, new Integer(size));
            }
            throw e;
         }
      }

      @Override
      @MethodMark(
            method = -3597985030192636776L)
      public GitStatus createFromParcel(Parcel parcel) {
         // Reads one GitStatus from the current Parcel position in the layout written by
         // writeToParcel.
         try {
            if (parametersEnabled) {
               Raldavio.printlnParameters(-937600887502647424L, this, parcel);
            }
            return new GitStatus(parcel);
         } catch (Throwable e) {
            if (exceptionEnabled) {
               Raldavio.printlnException(e, -937600887502647424L, this, parcel);
            }
            throw e;
         }
      }

      static {
         // Registers the nested creator class with Raldavio when it loads.
         Raldavio.onClass(GitStatus.GitStatusCreator.class);
      }
   }
}
