/*
 * Carries four values, a url, a branch, a remoteName and a recursive flag, as an immutable
 * Parcelable so they can travel through Android Parcels. writeToParcel writes the three strings
 * and then the flag as one byte, and the Parcel constructor reads them back in that same order.
 * The static CREATOR, a GitConfigurationCreator, calls that constructor when a Parcel is unpacked.
 * Most constructors and methods wrap their body in a try block that prints their arguments through
 * Raldavio when parametersEnabled is true, and prints any caught Throwable when exceptionEnabled
 * is true before rethrowing it unchanged.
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

@TypeMark(
      clazz = -1458982117399304019L,
      container = -1458982117399304019L,
      user = true)
public class GitConfiguration implements Parcelable {
   /**
    * When true, each catch block passes the caught Throwable and the call's arguments to
    * Raldavio.printlnException before rethrowing.
    */
   @ExceptionEnabled
   private static boolean exceptionEnabled;
   /**
    * When true, each wrapped body first passes its arguments to Raldavio.printlnParameters.
    */
   @ParametersEnabled
   private static boolean parametersEnabled;
   /**
    * Assigned once in the static initializer; Android looks up this field by name to rebuild
    * instances from a Parcel.
    */
   @FieldMark(
         field = -2250330624680414409L)
   public static final Creator<GitConfiguration> CREATOR;

   /**
    * All four value fields are final, so an instance never changes after construction.
    */
   @FieldMark(
         field = 704316049153402681L)
   public final String url;
   @FieldMark(
         field = -1761592679286647368L)
   public final String branch;
   @FieldMark(
         field = 1927705098189887457L)
   public final String remoteName;
   /**
    * Sent through a Parcel as one byte, since the writer stores it as 1 or 0.
    */
   @FieldMark(
         field = -41939725413949480L)
   public final boolean recursive;

   /**
    * Stores the arguments unchanged; nulls are accepted here and Parcel.writeString can write them
    * later.
    */
   @MethodMark(
         method = -7238551270743939177L)
   public GitConfiguration(String url, String branch, String remoteName, boolean recursive) {
      try {
         if (parametersEnabled) {
            // The boolean is boxed because printlnParameters takes object arguments.
            Raldavio.printlnParameters(879103230294466680L, null, url, branch, remoteName, new Boolean(recursive));
         }
         this.url = url;
         this.branch = branch;
         this.remoteName = remoteName;
         this.recursive = recursive;
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 879103230294466680L, null, url, branch, remoteName, new Boolean(recursive));
         }
         // The same Throwable is rethrown, so logging never hides a failure from the caller.
         throw e;
      }
   }

   @Override
   @MethodMark(
         method = -4133070146400364513L)
   public int describeContents() {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(-869418057221540036L, this);
         }
         // Returns 0 because none of the written values carry special content such as file
         // descriptors.
         return 0;
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, -869418057221540036L, this);
         }
         throw e;
      }
   }

   /**
    * The write order here is the wire format: url, branch, remoteName, then the flag byte. The
    * Parcel constructor must read in exactly this order, or each field would receive another
    * field's value.
    */
   @Override
   @MethodMark(
         method = 2750439685572124448L)
   public void writeToParcel(Parcel parcel, int flags) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(-1909739184050860219L, this, parcel, new Integer(flags));
         }
         parcel.writeString(this.url);
         parcel.writeString(this.branch);
         parcel.writeString(this.remoteName);
         // Booleans are encoded as a byte: true becomes 1 and false becomes 0.
         parcel.writeByte((byte)(this.recursive ? 1 : 0));
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, -1909739184050860219L, this, parcel, new Integer(flags));
         }
         throw e;
      }
   }

   /**
    * Rebuilds an instance by reading the values back in the order writeToParcel wrote them. Any
    * change to one of the two must be made to both.
    */
   @MethodMark(
         method = -7944674061145378320L)
   public GitConfiguration(Parcel parcel) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(-4127662786821328407L, null, parcel);
         }
         this.url = parcel.readString();
         this.branch = parcel.readString();
         this.remoteName = parcel.readString();
         // Any nonzero byte counts as true. For example, a written 1 reads back as 1 != 0, which
         // is true, and a written 0 reads back as false.
         this.recursive = parcel.readByte() != 0;
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, -4127662786821328407L, null, parcel);
         }
         throw e;
      }
   }

   static {
      try {
         Raldavio.onClass(GitConfiguration.class);
         if (parametersEnabled) {
            Raldavio.printlnParameters(185798929975896313L, null);
         }
         CREATOR = new GitConfiguration.GitConfigurationCreator();
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 185798929975896313L, null);
         }
         throw e;
      }
   }

   /**
    * Unpacks GitConfiguration values for Android by delegating to the Parcel constructor; it holds
    * no state of its own.
    */
   @TypeMark(
         clazz = -5066591561765115200L,
         container = -1458982117399304019L,
         user = true)
   static final class GitConfigurationCreator implements Creator<GitConfiguration> {
      @ExceptionEnabled
      private static boolean exceptionEnabled;
      @ParametersEnabled
      private static boolean parametersEnabled;

      @MethodMark(
            method = 3296612803728057273L)
      GitConfigurationCreator() {
      }

      @Override
      @MethodMark(
            method = -357880376341862881L)
      public GitConfiguration[] newArray(int size) {
         // Returns an array of the requested length filled with nulls, as Parcelable.Creator
         // expects.
         try {
            if (parametersEnabled) {
               Raldavio.printlnParameters(-4413281326755408075L, this, size);
            }
            return new GitConfiguration[size];
         } catch (Throwable e) {
            if (exceptionEnabled) {
               Raldavio.printlnException(e, -4413281326755408075L, this, new Integer(size));
            }
            throw e;
         }
      }

      @Override
      @MethodMark(
            method = -748122346556602512L)
      public GitConfiguration createFromParcel(Parcel parcel) {
         // Reads one GitConfiguration from the current Parcel position, using the field order set
         // by writeToParcel.
         try {
            if (parametersEnabled) {
               Raldavio.printlnParameters(121103265462682800L, this, parcel);
            }
            return new GitConfiguration(parcel);
         } catch (Throwable e) {
            if (exceptionEnabled) {
               Raldavio.printlnException(e, 121103265462682800L, this, parcel);
            }
            throw e;
         }
      }

      static {
         // Registers the nested creator class with Raldavio when it loads.
         Raldavio.onClass(GitConfiguration.GitConfigurationCreator.class);
      }
   }
}
