/*
 * Offers static helpers that read a whole file as text and find a storage root path. Each method,
 * including the constructor, first passes its arguments to Raldavio.printlnParameters when
 * parametersEnabled is set. On any Throwable it passes the error to Raldavio.printlnException when
 * exceptionEnabled is set, then rethrows it unchanged.
 */
package com.bravirex.appwizard;

import android.os.Environment;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

@TypeMark(clazz = 2080007746348708736L, container = 2080007746348708736L, user = true)
public class FileUtils2 {

	@MethodMark(method = -2065774699625337180L)
	public FileUtils2() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(592590467621090840L, null);
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, 592590467621090840L, null);
			throw e;
		}
	}

	// Reads a UTF-8 file; returns "" for a null path or on read errors.
	@MethodMark(method = -3064548728250880685L)
	public static String readFile(String path) {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-2651439463917296211L, null, path);
			// A null path returns before any stream is opened, so FileInputStream never receives
			// null.
			if (path == null) return "";
			BufferedReader br = null;
			try {
				StringBuffer buffer = new StringBuffer();
				// A missing file throws FileNotFoundException, which is an IOException, so it also
				// ends with the empty result.
				br = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
				// Reads in 1024-char chunks until read returns -1. Only count chars are appended
				// because the last chunk may be partial; for example, 2500 chars are read as 1024,
				// 1024 and 452.
				char chunk[] = new char[1024];
				int count;
				do {
					count = br.read(chunk);
					if (count == -1) break;
					buffer.append(String.valueOf(chunk, 0, count));
				} while (true);
				br.close();
				return buffer.toString();
			} catch (IOException ioexception) {
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Exception e) {
					}
				}
			}
			// Reached only when the inner try caught an IOException; a successful read has already
			// returned.
			return "";
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -2651439463917296211L, null, path);
			throw e;
		}
	}

	@MethodMark(method = 4378968810521669572L)
	public static String getStoragePath() {
		try {
			if (parametersEnabled)
				Raldavio.printlnParameters(-981198410316821352L, null);
			File file = Environment.getExternalStorageDirectory();
			// If the reported directory does not exist, the fixed fallback path is returned
			// without checking whether it exists either.
			if (file.exists())
				return file.getPath();
			else
				return "/mnt/sdcard";
		} catch (Throwable e) {
			if (exceptionEnabled)
				Raldavio.printlnException(e, -981198410316821352L, null);
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;
	static {
		// Runs once, when the class is initialized, before any method here can run.
		Raldavio.onClass(FileUtils2.class);
	}
}
