package com.bravirex.ui.scm;

import com.bravirex.ui.util.FileSystem;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.File;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.storage.file.FileBasedConfig;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.SystemReader;

@TypeMark(
      clazz = 2891067306145705596L,
      container = 218151561615816303L,
      user = true)
public class GitConfigProvider extends ExternalGitService.BaseConfigProvider {
   @ExceptionEnabled
   private static boolean exceptionEnabled;
   @ParametersEnabled
   private static boolean parametersEnabled;

   @MethodMark(
         method = -651902466859758912L)
   GitConfigProvider(ExternalGitService.ConfigFactory factory, SystemReader delegate, ExternalGitService service) {
      // Only the delegate is passed on; factory and service are not kept by this class.
      super(delegate);
   }

   // The configuration is kept in a .gitconfig file inside the app's cache directory.
   @Override
   @MethodMark(
         method = -1356086188049318600L)
   public FileBasedConfig openUserConfig(Config baseConfig, FS fileSystem) {
      try {
         if (parametersEnabled) {
            Raldavio.printlnParameters(204879926245956305L, this, baseConfig, fileSystem);
         }
         // A new FileBasedConfig is built on every call, and all of them point at the same file.
         return new FileBasedConfig(baseConfig, new File(FileSystem.getCacheDir(), ".gitconfig"), fileSystem);
      } catch (Throwable e) {
         if (exceptionEnabled) {
            Raldavio.printlnException(e, 204879926245956305L, this, baseConfig, fileSystem);
         }
         throw e;
      }
   }

   static {
      // Registers the class with Raldavio as soon as it is loaded.
      Raldavio.onClass(GitConfigProvider.class);
   }
}
