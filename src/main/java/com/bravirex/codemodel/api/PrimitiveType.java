/*
 * Models a primitive type as a Type entity that registers itself in an EntitySpace, keeps its own
 * entity id, and writes and reads that id after the superclass data. Every method body runs in a
 * try block that reports its arguments through Raldavio when parametersEnabled is set, and reports
 * any Throwable before rethrowing it unchanged when exceptionEnabled is set. The two-argument
 * constructor leaves entityId at zero, so load must supply it.
 */
package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.IOException;

@TypeMark(clazz = 111105373859989301L, container = 111105373859989301L, user = true)
public final class PrimitiveType extends Type {
  @ExceptionEnabled()
  static private boolean exceptionEnabled;
  @ParametersEnabled()
  static private boolean parametersEnabled;
  static {Raldavio.onClass(PrimitiveType.class);}
/**
 * @param space The entity space to store the primitive in
 * @param fileSpace The file space for the entity
 * @param language The coding language
 */
@com.raldavio.annotation.MethodMark( method = 398049905046692839L )
public PrimitiveType(EntitySpace space, FileSpace fileSpace, int entityId, Language language) {
// The entityId argument goes to the superclass, but this class's field is then replaced by the id
// that space.declareEntity returns, so getId reports the declared id rather than the argument.
super(fileSpace, space, entityId);
try {
if (parametersEnabled)
Raldavio.printlnParameters(2137121317231212255L, null, space, fileSpace, new Integer(entityId), language);

  
  //Create the entity:
  this.entityId = space.declareEntity(this);
  
  //Set language
  configureLanguage(language);
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 2137121317231212255L, null, space, fileSpace, new Integer(entityId), language);throw exception$$;
 }
}

@Override
@com.raldavio.annotation.MethodMark( method = 2212118326904887164L )
public int getId() {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1818744301060422669L, this);
// Returns this class's own field: the declared id after the four-argument constructor, or the
// value read by load.
return entityId;
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1818744301060422669L, this);throw exception$$;
 }
}

@FieldMark( field = 2025683633587264067L )
private int entityId;

@Override
@com.raldavio.annotation.MethodMark( method = -1048298075203407603L )
public void load(StoreInputStream stream) throws IOException {
try {
if (parametersEnabled)
Raldavio.printlnParameters(1486024931137381040L, this, stream);
// The superclass data is read first and the int last, mirroring store; changing either order would
// misalign every later read from the stream.
super.load(stream);
  entityId = stream.readInt();
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 1486024931137381040L, this, stream);throw exception$$;
 }
}

@Override
@com.raldavio.annotation.MethodMark( method = -6213588089757868059L )
public void store(StoreOutputStream stream) throws IOException {
try {
if (parametersEnabled)
Raldavio.printlnParameters(4151002238999059392L, this, stream);
// Writes the superclass fields before entityId, the order load expects.
super.store(stream);
  stream.writeInt(entityId);
 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, 4151002238999059392L, this, stream);throw exception$$;
 }
}


@com.raldavio.annotation.MethodMark( method = -3055888206271953L )
public PrimitiveType(EntitySpace space, FileSpace fileSpace) {
// No entity is declared here and entityId stays 0 until a later load call reads it.
super(fileSpace, space);
try {
if (parametersEnabled)
Raldavio.printlnParameters(-5090294703215516697L, null, space, fileSpace);

 } catch (Throwable exception$$) {
  if (exceptionEnabled)
Raldavio.printlnException(exception$$, -5090294703215516697L, null, space, fileSpace);throw exception$$;
 }
}


}
