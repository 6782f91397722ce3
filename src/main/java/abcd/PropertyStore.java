/*
 * Persists named EventReport snapshots as one binary file per entry in the "properties" app
 * directory, each named from its key and timestamp. saveEntry first prunes the stored entries for
 * the key: it keeps only the newest unless the report keeps history, and otherwise caps them at
 * 100. It then writes the new entry and reads it back. listAll and listByKey scan the directory,
 * decode each file with readEntry and sort the results oldest first, skipping files that fail to
 * decode after logging them. Writing and reading share one field order: name, key, timestamp, then
 * the report.
 */
package abcd;

import com.raldavio.Raldavio;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PropertyStore {

  public static class PropertyEntry {

    public String key;

    public String name;

    public EventReport properties;

    public long timestamp;

    public PropertyEntry(String name, String key, EventReport properties, long timestamp) {
      this.name = name;
      this.key = key;
      this.properties = properties;
      this.timestamp = timestamp;
    }
  }

  public static List<PropertyEntry> listAll() {
    return listByKey(null);
  }

  /**
   * A null key lists every entry. The file-name prefix test is only a quick filter: key "ab" also
   * matches "abc_7.ser", so the decoded key is compared exactly before the entry is kept.
   */
  private static List<PropertyEntry> listByKey(String key) {
    List<PropertyEntry> entries = new ArrayList<PropertyEntry>();
    File[] files = propertiesDirectory().listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.getName().endsWith(".ser")) {
          if(key==null || file.getName().startsWith(key)) {
            PropertyEntry entry = readEntry(file);
            if(entry!=null && (key==null || entry.key.equals(key))) {
              entries.add(entry);
            }
          }
        }
      }
    }

    class EntryTimeComparator implements Comparator<PropertyEntry> {
      @Override
      public int compare(PropertyEntry lhs, PropertyEntry rhs) {
        // Yields -1, 0 or 1 by the sign of the timestamp difference; timestamps 100 and 250 give
        // -1, so 100 sorts first.
        return (int) Math.signum(lhs.timestamp - rhs.timestamp);
      }
    }
    // order entries so older entries first
    Collections.sort(entries,new EntryTimeComparator());

    return entries;
  }

  private static File fileOf(PropertyEntry entry) {
    // Key "build" with timestamp 42 gives "build_42.ser"; two saves with the same key and
    // timestamp map to the same file.
    return new File(propertiesDirectory(),entry.key + "_" + entry.timestamp + ".ser");
  }

  private static void writeEntry(PropertyEntry entry, File file) throws IOException {

    DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));

    try {
      dataOutputStream.writeUTF(entry.name);
      dataOutputStream.writeUTF(entry.key);
      dataOutputStream.writeLong(entry.timestamp);
      // The field order here must match readEntry exactly, or decoding misreads every later field.
      entry.properties.writeTo(dataOutputStream);

    } finally {
      dataOutputStream.close();
    }
  }

  public static PropertyEntry saveEntry(String name, String key, EventReport properties, long timestamp) {
    // Without property history, only the newest entry per key is kept. A save older than any stored entry
    // is dropped; otherwise all stored entries for the key are deleted.
    if(!properties.keepsPropertyHistory) {
      List<PropertyEntry> entries = listByKey(key);
      for(PropertyEntry entry : entries) {
        // The test is strict, so a save whose timestamp equals a stored one is not dropped; that
        // file is deleted below and then rewritten under the same name.
        if(entry.timestamp>timestamp) {
          return null;
        }
      }
      for(PropertyEntry entry : entries ) {
        fileOf(entry).delete();
      }
    } else {
      List<PropertyEntry> entries = listByKey(key);
      
      int maxCount = 100;
      
      // With property history, at most 100 entries per key remain: with 105 stored, the oldest 6 are
      // deleted, leaving 99 plus the new one.
      if(entries.size()>=maxCount) {
        // listByKey returns entries sorted oldest first, so this leading sublist holds the oldest
        // ones.
        for(PropertyEntry entry : entries.subList(0,entries.size()-maxCount + 1)) {        
          fileOf(entry).delete();
        }
      }
    }

    // Pruning above runs whether or not this holds, so a non-property report without history
    // deletes the key's stored entries and writes nothing.
    if(properties.isProperty) {
      try {
        PropertyEntry entry = new PropertyEntry(name,key,properties,timestamp);
        writeEntry(entry,fileOf(entry));
        // Returns the entry decoded back from disk; a failed write falls through to the null
        // return below, and a failed read yields null from readEntry.
        return readEntry(fileOf(entry));
      } catch (Throwable t) {
        Log2.error("Property error",t);
      }
    }

    return null;
  }

  private static PropertyEntry readEntry(File file) {
    try {
      DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
      try {
        String name = dataInputStream.readUTF();
        String key = dataInputStream.readUTF();
        long timestamp = dataInputStream.readLong();
        EventReport properties = new EventReport(dataInputStream);
        return new PropertyEntry(name,key,properties,timestamp);
      } finally {
        dataInputStream.close();
      }
    } catch (Throwable t) {
      Log2.error("Property error",t);
      return null;
    }
  }

  private static File propertiesDirectory() {
    return AppDirectories.getDirectory(Raldavio.getContext(),"properties");
  }
}
