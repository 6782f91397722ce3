package io.github.telbetec.aide.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import org.junit.Test;

public class PackagingStreamTest {
    @Test
    public void writesUniqueEntriesAndRefusesADuplicate() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PackagingStream zip = new PackagingStream(bytes);
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(1);
        zip.putNextEntry(new ZipEntry("res/文件.xml"));
        assertThrows(ZipException.class, () -> zip.putNextEntry(new ZipEntry("classes.dex")));
        zip.close();

        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals("classes.dex", in.getNextEntry().getName());
        assertEquals(1, in.read());
        assertEquals("res/文件.xml", in.getNextEntry().getName());
        assertEquals(null, in.getNextEntry());
    }
}
