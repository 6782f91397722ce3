package com.bravirex.codemodel.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravirex.codemodel.api.abstraction.CodeModel;
import com.bravirex.codemodel.api.abstraction.CodeRenderer;
import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModelTest {

    private final List<String> calls = new ArrayList<>();
    private boolean stopped;
    private int stopChecks;

    private final Language language = new Language() {
        @Override
        public void shrink() {
            calls.add("shrink");
        }

        @Override
        public CodeRenderer getCodeRenderer() {
            return null;
        }
    };

    // Records what the model asks of it; a parse records the file's first line.
    private final CodeModel codeModel = (CodeModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CodeModel.class}, (proxy, method, args) -> {
        switch (method.getName()) {
            case "getName":
                return "java";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "getLanguages":
                return Arrays.asList(language);
            case "fillSyntaxTree":
                Map<?, ?> trees = (Map<?, ?>) args[2];
                calls.add("parse " + new BufferedReader((Reader) args[1]).readLine() + " " + (((SyntaxTree) trees.get(language)).getFile() == args[0]));
                return null;
            default:
                calls.add(method.getName());
                return null;
        }
    });

    private Model newModel() {
        Model model = new Model(null, null, null, null, null, null, null, null, null, () -> {
            stopChecks++;
            return stopped;
        }, null, null, null, null, null, null);
        model.setCodeModels(new CodeModel[]{codeModel});
        return model;
    }

    private FileEntry newEntry(String text) throws Exception {
        File file = File.createTempFile("Main", ".java");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes());
        return new FileEntry(file.getPath());
    }

    @Test
    public void registersEntriesAndOptions() throws Exception {
        Model model = newModel();
        FileEntry entry = newEntry("class A {}");
        model.registerEntry(entry, 3, null, true);
        model.updateEntry(entry, 5, "xml");
        FormatOptionSetCache options = new FormatOptionSetCache();
        String[] names = {"indent"};
        boolean[] flags = {true};
        model.setOptions(options, names, flags);

        assertEquals(Arrays.asList(entry), model.fileSpace.entries);
        assertEquals(5, entry.flags);
        assertEquals("xml", entry.writingCodeModelName);
        assertSame(options, model.getFormatOptions());
        assertSame(names, model.getNames());
        assertSame(flags, model.getFlags());
        assertArrayEquals(new CodeModel[]{codeModel}, model.getCodeModels());

        // An entry without a code model gets the one whose file pattern matches its name.
        model.configureFilePatterns(codeModel, Arrays.asList("*.java"));
        model.configure();
        assertSame(codeModel, entry.codeModel);
    }

    @Test
    public void refreshesInOrderUntilStopped() throws Exception {
        Model model = newModel();
        model.registerEntry(newEntry("class A {}"), 0, codeModel, false);

        stopped = true;
        model.refresh(false);
        assertEquals(new ArrayList<>(), calls);
        model.refreshEntities(false);
        assertEquals(2, stopChecks);

        stopped = false;
        model.refresh(false);
        assertEquals(Arrays.asList("parse class A {} true"), calls);
        model.refresh(false);
        assertEquals(1, calls.size());
        model.refreshEntities(false);
        assertEquals(6, stopChecks);

        calls.clear();
        model.compact(false);
        assertEquals(new ArrayList<>(), calls);
        model.compact(true);
        assertEquals(Arrays.asList("update", "shrink"), calls);
    }

    @Test
    public void aMissingFileGetsNoTreeAndTheOthersGoOn() throws Exception {
        Model model = newModel();
        model.registerEntry(new FileEntry(new File(System.getProperty("java.io.tmpdir"), "missing-" + System.nanoTime() + ".java").getPath()), 0, codeModel, false);
        model.registerEntry(newEntry("class A {}"), 0, codeModel, false);
        model.refresh(false);
        model.refresh(true);
        assertEquals(Arrays.asList("parse class A {} true", "parse class A {} true"), calls);
    }

    @Test
    public void storeThenLoadGivesBackTheSpaces() throws Exception {
        Model model = newModel();
        FileEntry entry = newEntry("class A {}");
        model.registerEntry(entry, 7, codeModel, true);
        model.updateEntry(entry, 7, "xml");
        model.setProjectPath("/project");
        model.identifierSpace.getId("main");
        model.refresh(false);
        PrimitiveType type = new PrimitiveType(model.entitySpace, model.fileSpace, 4, language);
        byte[] stored = store(model);

        Model loaded = newModel();
        loaded.load(new StoreInputStream(new ByteArrayInputStream(stored)));

        FileEntry loadedEntry = loaded.fileSpace.entries.get(0);
        assertEquals(entry.path, loadedEntry.path);
        assertEquals(7, loadedEntry.flags);
        assertTrue(loadedEntry.flag);
        assertSame(codeModel, loadedEntry.codeModel);
        assertEquals("xml", loadedEntry.writingCodeModelName);
        assertEquals("main", loaded.identifierSpace.getName(1));
        Entity loadedType = loaded.entitySpace.getEntity(type.getId());
        assertEquals(PrimitiveType.class, loadedType.getClass());
        assertEquals(type.getId(), ((Type) loadedType).getId());
        // No tree is stored, so the loaded model parses its entries again.
        calls.clear();
        loaded.refresh(false);
        assertEquals(Arrays.asList("parse class A {} true"), calls);
        assertArrayEquals(stored, store(loaded));
    }

    private static byte[] store(Model model) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StoreOutputStream stream = new StoreOutputStream(bytes);
        model.store(stream);
        stream.flush();
        return bytes.toByteArray();
    }
}
