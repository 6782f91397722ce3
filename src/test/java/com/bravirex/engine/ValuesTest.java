package com.bravirex.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ValuesTest {

    @Test
    public void stringTriplesAreEqualFieldByField() {
        StringTriple triple = new StringTriple("a", "b", "c");
        assertEquals(triple, new StringTriple("a", "b", "c"));
        assertEquals(triple.hashCode(), new StringTriple("a", "b", "c").hashCode());
        assertEquals(triple, triple.clone());
        assertNotEquals(triple, new StringTriple("c", "b", "a"));
        assertNotEquals(triple, "abc");
    }

    @Test
    public void valuesAsText() {
        assertEquals("text", new StringValue("text").toString());
        assertNull(new StringValue(null).toString());
        assertEquals("12", new ObjectValue(12).toString());
        assertEquals("null", new ObjectValue(null).toString());
    }
}
