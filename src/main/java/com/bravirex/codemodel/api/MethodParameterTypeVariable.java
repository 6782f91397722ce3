/*
 * Type variable bound to a method parameter type and kept as an entity of an EntitySpace. The
 * three-argument constructor registers it to get its id, while the two-argument one leaves the id
 * and parameter type for load to fill. Store writes the superclass data, the id, then the
 * parameter type's id in the space, and load reads them back in that order.
 */
package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

import java.io.IOException;

@TypeMark(clazz=580387162852182852L, container=580387162852182852L, user=true)
public final class MethodParameterTypeVariable extends Type
{
	@FieldMark(field=-2376019441425047361L)
	private EntitySpace entitySpace;
	@FieldMark(field=-78804554671707644L)
	private int entityId;
	@FieldMark(field=-1286567494882792389L)
	private MethodParameterType parameterType;

	
	@MethodMark(method=11331789559055552L)
	public MethodParameterTypeVariable(FileSpace fileSpace, EntitySpace entitySpace)
	{
		super(fileSpace, entitySpace, 16);
		this.entitySpace = entitySpace;
	}
	
	@MethodMark(method=112552473317924880L)
	public MethodParameterType getParameterType()
	{
		return parameterType;
	}

	@Override
	@MethodMark(method=-2573772051320801235L)
	public int getId()
	{
		return entityId;
	}
    
	@Override
	@MethodMark(method=-205172534113026800L)
	public Language getLanguage()
	{
		// Throws NullPointerException while parameterType is null, as on an instance from the
		// two-argument constructor before load runs.
		return getParameterType().getLanguage();
	}

	@Override
	@MethodMark(method=7837456490030110688L)
	public void load(StoreInputStream inputStream)
		throws IOException
	{
		super.load(inputStream);
		
		// The read order must mirror store: this entity's id first, then the parameter type's id,
		// resolved through getEntity.
		entityId = inputStream.readInt();
		parameterType = (MethodParameterType) entitySpace.getEntity(inputStream.readInt());
		
	}

	@Override
	@MethodMark(method=2019175224193632096L)
	public void store(StoreOutputStream outputStream)
		throws IOException
	{
		super.store(outputStream);
		
		outputStream.writeInt(entityId);
		outputStream.writeInt(entitySpace.getId(parameterType));
		
	}
	
	
	@MethodMark(method=-2692074855748236676L)
	public MethodParameterTypeVariable(FileSpace fileSpace, EntitySpace entitySpace, MethodParameterType parameterType)
	{
		super(fileSpace, entitySpace, 16);
		
		this.entitySpace = entitySpace;
		// The id returned by declareEntity is what getId reports and what store writes.
		entityId = entitySpace.declareEntity(this);
		this.parameterType = parameterType;
	}
}
