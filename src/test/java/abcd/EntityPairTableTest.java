package abcd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravirex.codemodel.api.Entity;
import com.bravirex.codemodel.api.EntitySpace;
import com.bravirex.codemodel.api.IdentifierSpace;

import org.junit.Test;

public class EntityPairTableTest {

    @Test
    public void scopesHideAndRestorePairs() {
        EntitySpace space = new EntitySpace(new IdentifierSpace(), null, null, null);
        Entity outer = new Entity();
        Entity inner = new Entity();
        Entity other = new Entity();
        space.declareEntity(outer);
        space.declareEntity(inner);
        space.declareEntity(other);
        EntityPairTable<Entity> table = new EntityPairTable<>(space);

        table.put(5, outer, 1);
        table.put(5, other, 2);
        table.addEmptySlot();
        table.put(5, inner, 1);
        assertSame(inner, table.get(5, 1));
        assertSame(other, table.get(5, 2));

        table.removeLast();
        assertSame(outer, table.get(5, 1));
        assertTrue(table.containsPair(5, 2));
        assertNull(table.get(6, 1));

        table.clear();
        assertFalse(table.containsPair(5, 1));
        assertNull(table.get(5, 1));
    }

    @Test
    public void keepsPairsWhenTheTableGrows() {
        EntitySpace space = new EntitySpace(new IdentifierSpace(), null, null, null);
        EntityPairTable<Entity> table = new EntityPairTable<>(space);
        Entity[] entities = new Entity[2500];
        for (int i = 0; i < entities.length; i++) {
            entities[i] = new Entity();
            space.declareEntity(entities[i]);
            table.put(i + 1, entities[i], i % 3);
        }
        for (int i = 0; i < entities.length; i++) {
            assertSame(entities[i], table.get(i + 1, i % 3));
        }
    }
}
