package com.bravirex.codemodel.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bravirex.codemodel.api.abstraction.CodeRenderer;
import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class TypesTest {

    private final FileSpace fileSpace = new FileSpace(new IdentifierSpace(), null, null, null);
    private final EntitySpace space = new EntitySpace(new IdentifierSpace(), fileSpace, null, null);

    private static Language language(CodeRenderer renderer) {
        return new Language() {
            @Override
            public void shrink() {
            }

            @Override
            public CodeRenderer getCodeRenderer() {
                return renderer;
            }
        };
    }

    @Test
    public void variableHtmlUsesTheLanguageRenderer() {
        Language rendered = language(variable -> "<b>" + variable.getIdentifier() + "</b>");
        assertEquals("<b>7</b>", new Variable(null, rendered, 1, 2, 3, 7, null).getHTMLString());
        assertEquals("", new Variable(null, language(null), 1, 2, 3, 7, null).getHTMLString());
    }

    @Test
    public void persistedTypesStoreAndLoadTheirIds() throws Exception {
        Language language = language(null);
        space.declareEntity(new Entity());
        PrimitiveType primitive = new PrimitiveType(space, fileSpace, 0, language);
        MethodParameterType parameter = new MethodParameterType(fileSpace, space);
        parameter.configureLanguage(language);
        space.declareEntity(parameter);
        MethodParameterTypeVariable variable = new MethodParameterTypeVariable(fileSpace, space, parameter);

        PrimitiveType loadedPrimitive = new PrimitiveType(space, fileSpace);
        loadedPrimitive.load(in(store(primitive)));
        assertEquals(1, loadedPrimitive.getId());

        MethodParameterTypeVariable loadedVariable = new MethodParameterTypeVariable(fileSpace, space);
        loadedVariable.load(in(store(variable)));
        assertEquals(3, loadedVariable.getId());
        assertSame(parameter, loadedVariable.getParameterType());
        assertSame(language, loadedVariable.getLanguage());

        // A pointer takes its id and pointee only from the stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StoreOutputStream out = new StoreOutputStream(bytes);
        out.writeInt(16);
        out.writeInt(9);
        out.writeInt(primitive.getId());
        PointerType pointer = new PointerType(fileSpace, space);
        pointer.load(in(bytes.toByteArray()));
        assertEquals(9, pointer.getId());
        assertSame(primitive, pointer.getPointee());
        assertSame(language, pointer.getLanguage());
        assertArrayEquals(bytes.toByteArray(), store(pointer));
    }

    private static byte[] store(Type type) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StoreOutputStream stream = new StoreOutputStream(bytes);
        type.store(stream);
        return bytes.toByteArray();
    }

    private static StoreInputStream in(byte[] bytes) {
        return new StoreInputStream(new ByteArrayInputStream(bytes));
    }
}
