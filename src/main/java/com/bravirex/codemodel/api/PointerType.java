/*
 * Models a pointer type in the code model that refers to another Type, its pointee, and saves or
 * restores itself through the shared entity space. The pointee and type id are set only by load,
 * which reads the superclass data, then the id, then the pointee's entity id. store writes the
 * same three parts in the same order, so the two methods must stay in step. Every method reports
 * its key and arguments on entry, and any exception before rethrowing it, depending on two static
 * flags.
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

@TypeMark(user = true, clazz = 5635503140153783283L, container = 5635503140153783283L)
public final class PointerType
  extends Type
{
  /**
   * When true, each method's catch block reports the thrown exception with the method key and
   * arguments, then rethrows it unchanged.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  
  /**
   * When true, each method reports its key and arguments on entry.
   */
  @ParametersEnabled
  private static boolean parametersEnabled;
  
  static { Raldavio.onClass(PointerType.class); }

  @FieldMark(field = 1975115590987266756L)
  private int typeId;
  
  @FieldMark(field = 216276370314573101L)
  private Type pointee;
  
  @FieldMark(field = 1110600824817025399L)
  private EntitySpace entitySpace;
  
  @MethodMark(method = 54597182471459264L)
  public PointerType(FileSpace space, EntitySpace entitySpace)
  {
    super(space, entitySpace, 16);
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-3221138652462186877L, null, space, entitySpace);
      }
      // The entity space is kept here as well as passed to the superclass, because load and store
      // use it to turn the pointee into an integer id and back.
      this.entitySpace = entitySpace;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -3221138652462186877L, null, space, entitySpace);
      }
      throw e;
    }
  }
  
  @MethodMark(method = -2411034634084835340L)
  public Type getPointee()
  {
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(945317995072218480L, this);
      }
      // Stays null until load runs, since nothing else here assigns the pointee.
      return this.pointee;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, 945317995072218480L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 919371357093882277L)
  public int getId()
  {
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-2376526500105726225L, this);
      }
      // Stays 0 until load has read it.
      return this.typeId;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -2376526500105726225L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 1263711884427730416L)
  public Language getLanguage()
  {
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-3462202918661589200L, this);
      }
      // The language comes from the pointed-to type. Before load, the pointee is null, so this
      // throws NullPointerException, which is reported and rethrown.
      return getPointee().getLanguage();
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -3462202918661589200L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = -3929227917692237712L)
  public void load(StoreInputStream stream)
    throws IOException
  {
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-3710770417751869440L, this, stream);
      }
      super.load(stream);
      
      // The read order mirrors store. The looked-up entity is cast to Type, so an id naming some
      // other kind of entity throws ClassCastException.
      this.typeId = stream.readInt();
      this.pointee = ((Type)this.entitySpace.getEntity(stream.readInt()));
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -3710770417751869440L, this, stream);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 8452475287985535520L)
  public void store(StoreOutputStream stream)
    throws IOException
  {
    try
    {
      if (parametersEnabled) {
        Raldavio.printlnParameters(2570932489726923296L, this, stream);
      }
      super.store(stream);
      
      stream.writeInt(this.typeId);
      // The pointee is stored as its entity-space id rather than written out in full. This keeps
      // the record at two ints after the superclass data.
      stream.writeInt(this.entitySpace.getId(this.pointee));
    }
    catch (Throwable e)
    {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, 2570932489726923296L, this, stream);
      }
      throw e;
    }
  }
}
