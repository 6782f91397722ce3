/*
 * A ZIP output stream that records each entry name passed to putNextEntry in a set and rejects any
 * later entry with the same name, with hasEntry reading that set.
 */
package io.github.telbetec.aide.services;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

// 基于 ZipOutputStream
// 1. 构造函数禁用默认编码
// 2. 支持getName判断entry是否存在
// 3. 添加进来的entry必定不重复
public class PackagingStream extends ZipOutputStream {

    public final Set entryNames = new HashSet();
	public PackagingStream(OutputStream stream) {
		// 默认设置UTF-8编码
		super(stream, StandardCharsets.UTF_8);
	}

    @Override
    public final void putNextEntry(final ZipEntry entry) throws IOException {
        // The check comes before the name is recorded or handed to the parent, so a duplicate
        // throws ZipException and leaves the set and stream as they were.
        if (hasEntry(entry.getName())) {
            throw new ZipException("Entry already exists: " + entry.getName());
        }
        entryNames.add(entry.getName());
        super.putNextEntry(entry);
    }

    public final boolean hasEntry(final String name) {
        return entryNames.contains(name);
    }
}
