package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.callback.StopCallback;
import com.bravirex.codemodel.api.collections.MapOfInt;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;
import com.bravirex.codemodel.api.excpetions.UnknownEntityException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

// Every declared entity under its id, the index it was declared at. Id -1 stands for none.
// Types are saved with their class, rebuilt through their loading constructor (the two spaces,
// in either order) and then loaded, so ids between them resolve. Classes and members come from
// the source files and are declared again when those are analysed; their ids are kept empty.
public class EntitySpace {

    private final IdentifierSpace identifierSpace;
    private final FileSpace fileSpace;
    private final SyntaxTreeSpace syntaxTreeSpace;
    private final StopCallback stopCallback;
    private final ArrayList<Entity> entities = new ArrayList<>();
    private final Map<Entity, Integer> ids = new IdentityHashMap<>();

    public EntitySpace(IdentifierSpace identifierSpace, FileSpace fileSpace, SyntaxTreeSpace syntaxTreeSpace, StopCallback stopCallback) {
        this.identifierSpace = identifierSpace;
        this.fileSpace = fileSpace;
        this.syntaxTreeSpace = syntaxTreeSpace;
        this.stopCallback = stopCallback;
    }

    public int declareEntity(Entity entity) {
        ids.put(entity, entities.size());
        entities.add(entity);
        return entities.size() - 1;
    }

    public Entity getEntity(int id) {
        return id == -1 ? null : entities.get(id);
    }

    public int getId(Entity entity) {
        Integer id = ids.get(entity);
        return id == null ? -1 : id;
    }

    public Member getMember(FileEntry file, Language language, int declarationNumber) throws UnknownEntityException {
        for (Entity entity : entities) {
            if (entity instanceof Member) {
                Member member = (Member) entity;
                if (member.file == file && member.language == language && member.declarationNumber == declarationNumber) {
                    return member;
                }
            }
        }
        throw new UnknownEntityException("no member " + declarationNumber);
    }

    public ClassType getClassType(FileEntry file, Language language, int declarationNumber) throws UnknownEntityException {
        for (Entity entity : entities) {
            if (entity instanceof ClassType) {
                ClassType classType = (ClassType) entity;
                if (classType.file == file && classType.getLanguage() == language && classType.declarationNumber == declarationNumber) {
                    return classType;
                }
            }
        }
        throw new UnknownEntityException("no class type " + declarationNumber);
    }

    // Drops the members and classes of files that have left the file space; their ids stay
    // unused.
    public void update() {
        for (int i = 0; i < entities.size(); i++) {
            Entity entity = entities.get(i);
            FileEntry file = entity instanceof Member ? ((Member) entity).file : entity instanceof ClassType ? ((ClassType) entity).file : null;
            if (file != null && !fileSpace.entries.contains(file)) {
                ids.remove(entity);
                entities.set(i, null);
            }
        }
    }

    // The fields that each class declares itself, by id.
    public MapOfInt<Member> getDeclaredMemberFields() {
        MapOfInt<Member> fields = new MapOfInt<>();
        for (Entity entity : entities) {
            if (entity instanceof ClassType) {
                for (Member member : ((ClassType) entity).getAllMemberFields().values()) {
                    if (member.getEnclosingClassType() == entity) {
                        fields.put(getId(member), member);
                    }
                }
            }
        }
        return fields;
    }

    // The entities come from the analysis engine, which is not part of this library.
    public void configure() {
    }

    public void resolveEntities() {
    }

    public void invalidateAll() {
        entities.clear();
        ids.clear();
    }

    public void compact() {
        entities.trimToSize();
    }

    public void loadEntries(StoreInputStream stream) throws IOException {
        invalidateAll();
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            String className = stream.readUTF();
            if (className.isEmpty()) {
                entities.add(null);
            } else {
                declareEntity(create(className));
            }
        }
    }

    public void storeEntries(StoreOutputStream stream) throws IOException {
        stream.writeInt(entities.size());
        for (Entity entity : entities) {
            stream.writeUTF(isSaved(entity) ? entity.getClass().getName() : "");
        }
    }

    public void load(StoreInputStream stream) throws IOException {
        for (Entity entity : entities) {
            if (entity != null) {
                ((Type) entity).load(stream);
            }
        }
    }

    public void store(StoreOutputStream stream) throws IOException {
        for (Entity entity : entities) {
            if (isSaved(entity)) {
                ((Type) entity).store(stream);
            }
        }
    }

    private static boolean isSaved(Entity entity) {
        return entity instanceof Type && !(entity instanceof ClassType);
    }

    private Entity create(String className) throws IOException {
        try {
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 2 && parameters[0] == FileSpace.class && parameters[1] == EntitySpace.class) {
                    return (Entity) constructor.newInstance(fileSpace, this);
                }
                if (parameters.length == 2 && parameters[0] == EntitySpace.class && parameters[1] == FileSpace.class) {
                    return (Entity) constructor.newInstance(this, fileSpace);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        throw new IOException("no loading constructor in " + className);
    }
}
