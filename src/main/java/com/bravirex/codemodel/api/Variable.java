/*
 * Holds one variable occurrence as a fixed value: its file, language, line and column span, an
 * integer identifier and its Type, all set by the constructor and returned by plain getters.
 * getHTMLString hands the object to the language's code renderer and falls back to an empty string
 * when there is none. As elsewhere in this package, each body reports its arguments when
 * parametersEnabled is set, and reports then rethrows any Throwable when exceptionEnabled is set.
 */
package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 4224275656029071748L, container = 4224275656029071748L, user = true)
public class Variable {
  @ExceptionEnabled()
  static private boolean exceptionEnabled;
  @ParametersEnabled()
  static private boolean parametersEnabled;
  static {Raldavio.onClass(Variable.class);}

@com.raldavio.annotation.MethodMark( method = 1374041756906774241L )
public Variable(FileEntry fileEntry, Language language, int line, int startColumn, int endColumn, int identifier, Type type) {
try {
// The seven arguments go to the reporter as one Object array, with each int boxed into an Integer
// first.
if (parametersEnabled)
Raldavio.printlnParameters(-4734905015507374197L, null, new Object[] { fileEntry, language, new Integer(line), new Integer(startColumn), new Integer(endColumn), new Integer(identifier), type });
  this.fileEntry = fileEntry;
  this.language = language;
  this.line = line;
  this.startColumn = startColumn;
  this.endColumn = endColumn;
  this.identifier = identifier;
  this.type = type;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, -4734905015507374197L, null, new Object[] { fileEntry, language, new Integer(line), new Integer(startColumn), new Integer(endColumn), new Integer(identifier), type });throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = -4548539866166877336L )
public int getEndColumn() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(-2608437766188686040L, this);
return endColumn;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, -2608437766188686040L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = 3588100951411168101L )
public FileEntry getFile() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1275283670022615469L, this);
return fileEntry;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1275283670022615469L, this);throw exception$$;
 }
}

/**
 * Renders this variable as HTML using the language's code renderer.
 * 
 * @return The HTML representation of the variable, or an empty string if the language has no code renderer
 */
@com.raldavio.annotation.MethodMark( method = 4818127582910011145L )
public String getHTMLString() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(-863417904741332815L, this);
  // getCodeRenderer is called twice, once to test and once to render, so the renderer from the
  // second call is the one used; a null language field throws a NullPointerException here, which
  // the catch below reports and rethrows.
  if (language.getCodeRenderer() != null) {
    return language.getCodeRenderer().getHTMLString(this);
  } else {
    // An empty string rather than null signals that the language has no renderer, so the result
    // can always be used as text.
    return "";
  }
 } catch (Throwable exception$$) {
  // The catch rethrows the same Throwable it caught, so callers see the original exception and the
  // method still declares no checked exceptions.
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, -863417904741332815L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = -3254314994157649252L )
public int getIdentifier() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(2026658175971622732L, this);
// Returned exactly as passed to the constructor; this class attaches no meaning to the value.
return identifier;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 2026658175971622732L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = -2705488640932267491L )
public Language getLanguage() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(-2864716779948748475L, this);
return language;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, -2864716779948748475L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = 3601594852444333045L )
public int getLine() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1285085204692459005L, this);
return line;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1285085204692459005L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = 1635588195752774241L )
public int getStartColumn() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1948143786988948569L, this);
return startColumn;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1948143786988948569L, this);throw exception$$;
 }
}

@com.raldavio.annotation.MethodMark( method = 3626746040327355709L )
public Type getType() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1301566558926955893L, this);
return type;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1301566558926955893L, this);throw exception$$;
 }
}

/**
 * Every field is final and assigned only in the constructor, so a Variable never changes after
 * creation, although the objects it refers to are not protected from change.
 */
@com.raldavio.annotation.FieldMark( field = 325330168378512384L )
private final FileEntry fileEntry;
@com.raldavio.annotation.FieldMark( field = -131334809796870672L )
private final Language language;
/**
 * line, startColumn and endColumn locate the variable inside fileEntry and are kept without bounds
 * checks.
 */
@com.raldavio.annotation.FieldMark( field = 333437733872415744L )
private final int line;
@com.raldavio.annotation.FieldMark( field = -2630605703639197800L )
private final int startColumn;
@com.raldavio.annotation.FieldMark( field = 3713851901938575969L )
private final int endColumn;
@com.raldavio.annotation.FieldMark( field = 245918062396016769L )
private final int identifier;
@com.raldavio.annotation.FieldMark( field = 345700282181564468L )
private final Type type;


}
