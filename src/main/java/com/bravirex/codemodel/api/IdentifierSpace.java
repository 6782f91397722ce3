package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The names of the project's identifiers. Ids start at 1; 0 stands for no identifier.
public class IdentifierSpace {

    private final List<String> names = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();

    public IdentifierSpace() {
        names.add(null);
    }

    // Declares the name the first time it is asked for.
    public int getId(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = names.size();
            names.add(name);
            ids.put(name, id);
        }
        return id;
    }

    public String getName(int id) {
        return names.get(id);
    }

    public void load(StoreInputStream stream) throws IOException {
        names.subList(1, names.size()).clear();
        ids.clear();
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            getId(stream.readUTF());
        }
    }

    public void store(StoreOutputStream stream) throws IOException {
        stream.writeInt(names.size() - 1);
        for (int i = 1; i < names.size(); i++) {
            stream.writeUTF(names.get(i));
        }
    }
}
