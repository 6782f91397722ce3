/*
 * Maps pairs of int keys to entities using a linear-probing hash table built from parallel arrays.
 * It stores the ids that EntitySpace gives for the entities, not the entities themselves. put
 * first appends the pair to an insertion log and then inserts it into the hash arrays, and rehash
 * rebuilds the hash arrays from that log once they pass about one-third load. addEmptySlot pushes
 * a zero key onto the log as a boundary, and removeLast pops entries back to the latest boundary,
 * clearing each one from the hash, so puts and removals nest like a stack of scopes. get and
 * containsPair probe from the key's home slot up to the first empty slot.
 */
package abcd;

import com.bravirex.codemodel.api.Entity;
import com.bravirex.codemodel.api.EntitySpace;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

// Open-addressing hash table that maps pairs of int keys to entities. An insertion
// log allows the most recent entries to be removed again in reverse order.
@TypeMark(clazz = 2412108700048208304L, container = 2412108700048208304L, user = true)
public class EntityPairTable<E extends Entity>
{
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  /**
   * keys, entityIds and subKeys are parallel: slot i holds one entry across all three. The three
   * arrays always share one length, and rehash replaces them together.
   */
  @FieldMark(field = -1639865249189478819L)
  private int[] keys;                              // First key, 0 marks an empty slot
  @FieldMark(field = 4077961008736936475L)
  private int[] entityIds;                      // Entity id stored in each slot
  @FieldMark(field = 5104161043012864224L)
  private int[] subKeys;                           // Second key

  // The entries in the order they were inserted, used for rehashing and removal.
  @FieldMark(field = -983839462391291625L)
  private int[] insertOrderKeys;
  @FieldMark(field = -1517517138304414608L)
  private int[] insertOrderSubKeys;
  @FieldMark(field = 3304758390261823825L)
  private int[] insertOrderEntityIds;

  @FieldMark(field = -2510487540499569500L)
  private int[] insertOrderFlags;

  @FieldMark(field = -3160406126651166828L)
  private int size;         // insertOrderKeys etc. go up to size. Instead of using insertOrderKeys.length (for example),
                            // we use this, because the array can be larger.

  @FieldMark(field = -279245768758236252L)
  private final EntitySpace entitySpace;

  @MethodMark(method = 68770858597668225L)
  public EntityPairTable(EntitySpace entitySpace)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-191451201406700495L, null, entitySpace);
      // Creates a Sentinel bound to this table and drops it at once. Its only effects are running
      // the Sentinel constructors and, the first time, initializing the Sentinel class.
      new Sentinel(null);
      // The hash arrays start at three times the log length, matching the rule in put that
      // rehashes once keys.length < size * 3. With 3000 slots, the rehash happens on the put made
      // when size is 1001.
      this.keys = new int[3000];
      this.entityIds = new int[3000];
      this.subKeys = new int[3000];
  
      this.insertOrderKeys = new int[1000];
      this.insertOrderSubKeys = new int[1000];
      this.insertOrderEntityIds = new int[1000];
      this.insertOrderFlags = new int[1000];
  
      this.size = 0;
  
      this.entitySpace = entitySpace;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -191451201406700495L, null, entitySpace);
      throw exception0;
    }
  }

  // Rebuilds the hash arrays with about twice the capacity from the insertion log.
  @MethodMark(method = -895119657797265008L)
  private void rehash()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1948981486404678093L, this);
      // The new capacity is twice the old plus one, so 3000 slots become 6001. Every home index is
      // recomputed with the new modulus.
      int capacity = this.keys.length * 2 + 1;
      int[] newKeys = new int[capacity];
      int[] entityIds = new int[this.keys.length * 2 + 1];
      int[] newSubKeys = new int[this.keys.length * 2 + 1];

      // Only the first size log entries are replayed, so entries already popped by removeLast stay
      // out. Zero keys are addEmptySlot boundaries and are skipped, but they remain in the log.
      for (int i = 0; i < this.size; ++i)
      {
        int key = this.insertOrderKeys[i];
        if (key != 0)
        {
          int subKey = this.insertOrderSubKeys[i];
          int entityId = this.insertOrderEntityIds[i];
          // Masking off the sign bit keeps the remainder non-negative for negative keys. For
          // example, -7 & 0x7fffffff is 2147483641, which is then reduced modulo capacity.
          int startIndex = (key & 0x7fffffff) % capacity;
    
          // Linear probing steps forward until a free slot is found, wrapping from the last slot
          // to slot 0. The new table has far more slots than the log has entries, so a free slot
          // always exists.
          while (newKeys[startIndex] != 0)
            if (++startIndex >= capacity)
              startIndex = 0;
    
          newKeys[startIndex] = key;
          entityIds[startIndex] = entityId;
          newSubKeys[startIndex] = subKey;
        }
      }

      this.keys = newKeys;
      this.subKeys = newSubKeys;
      this.entityIds = entityIds;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -1948981486404678093L, this);
      throw exception0;
    }
  }

  @MethodMark(method = -881973718615840885L)
  private void growArrays()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1942447477616393604L, this);
      // Each log array grows to twice its length plus one, so 1000 becomes 2001, and keeps its
      // existing entries at the same indexes. The hash arrays are not touched.
      int[] grown = new int[this.insertOrderKeys.length * 2 + 1];
      System.arraycopy(this.insertOrderKeys, 0, grown, 0, this.insertOrderKeys.length);
      this.insertOrderKeys = grown;
      grown = new int[this.insertOrderSubKeys.length * 2 + 1];
      System.arraycopy(this.insertOrderSubKeys, 0, grown, 0, this.insertOrderSubKeys.length);
      this.insertOrderSubKeys = grown;
      grown = new int[this.insertOrderEntityIds.length * 2 + 1];
      System.arraycopy(this.insertOrderEntityIds, 0, grown, 0, this.insertOrderEntityIds.length);
      this.insertOrderEntityIds = grown;
      grown = new int[this.insertOrderFlags.length * 2 + 1];
      System.arraycopy(this.insertOrderFlags, 0, grown, 0, this.insertOrderFlags.length);
      this.insertOrderFlags = grown;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -1942447477616393604L, this);
      throw exception0;
    }
  }

  @MethodMark(method = -1523809236054889476L)
  public boolean containsPair(int tokenKey, int subKey)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(720261031918800395L, this, tokenKey, subKey);
      int[] table = this.keys;
      int capacity = table.length;
      int index = (tokenKey & 0x7fffffff) % capacity;
    
      while (true)
      {
        int i = table[index];
        // A slot matches only when both keys agree. If a pair was put twice, the first copy met in
        // the probe run is enough to return true.
        if (i == tokenKey && this.subKeys[index] == subKey)
        {
          return true;
        }
    
        if (++index >= capacity)
        {
          index = 0;
        }
    
        // The empty-slot test comes after the match test, so the run ends at the first zero key.
        // The loop ends only because the load limit in put keeps empty slots in the table.
        if (i == 0)
        {
          return false;
        }
      }
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 720261031918800395L, this, tokenKey, subKey);
      throw exception0;
    }
  }

  @MethodMark(method = 2361569141480022016L)
  public void put(int key, E val, int subKey)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-844519042696398525L, this, key, val, subKey);
      // The rehash check comes before the new entry is logged, so the rebuild replays only earlier
      // entries and the new entry is inserted afterwards into the larger table. size also counts
      // addEmptySlot boundaries, so boundaries push toward a rehash too.
      if (this.keys.length < this.size * 3)
      {
        this.rehash();
      }
  
      if (this.insertOrderKeys.length <= this.size)
      {
        this.growArrays();
      }
  
      this.insertOrderKeys[this.size] = key;
      this.insertOrderSubKeys[this.size] = subKey;
      this.insertOrderEntityIds[this.size] = this.entitySpace.getId(val);
      ++this.size;
      int[] table = this.keys;
      int capacity = table.length;
      int indexInKeys = (key & 0x7fffffff) % capacity;
    
      // There is no check for an equal pair already in the table. A repeated put takes a further
      // slot in the same probe run instead of replacing the earlier entry.
      while (table[indexInKeys] != 0)
        if (++indexInKeys >= capacity)
          indexInKeys = 0;
    
      table[indexInKeys] = key;
      this.entityIds[indexInKeys] = this.entitySpace.getId(val);
      this.subKeys[indexInKeys] = subKey;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -844519042696398525L, this, key, val, subKey);
      throw exception0;
    }
  }

  @MethodMark(method = -1030004030958557200L)
  public void addEmptySlot()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-3222138507580938875L, this);
      // A boundary writes only the key. The other log arrays keep whatever that index held before,
      // which is harmless because rehash and removeLast never read them for a zero key.
      if (this.insertOrderKeys.length <= this.size)
        this.growArrays();
  
      this.insertOrderKeys[this.size] = 0;
      ++this.size;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -3222138507580938875L, this);
      throw exception0;
    }
  }

  // Removes the most recent entries down to and including the last empty slot added by addEmptySlot.
  @MethodMark(method = -3790577157200927985L)
  public void removeLast()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(2272221747373726560L, this);
      int[] table = this.keys;
      int capacity = table.length;
      // Pops the top log entry. The loop keeps popping until it pops a zero key, so the boundary
      // itself is consumed as well. A boundary must exist in the log; otherwise size runs below
      // zero and the log read throws ArrayIndexOutOfBoundsException.
      int key = this.insertOrderKeys[--this.size];
    
      while (key != 0)
      {
        int index = (key & 0x7fffffff) % capacity;
        int foundIndex = -1;
    
        int slotKey;
        // Scans the whole probe run up to the first empty slot and keeps the last slot whose first
        // key matches. subKey is not compared. For example, with key 5 in slots 2 and 4 and slot 6
        // empty, foundIndex ends at 4.
        do
        {
          slotKey = table[index];
          if (slotKey == key)
          {
            foundIndex = index;
          }
    
          if (++index >= capacity)
          {
            index = 0;
          }
        }
        while (slotKey != 0);
    
        if (foundIndex != -1)
        {
          // Only the key is zeroed, which is enough to mark the slot empty. The old entityIds and
          // subKeys values there remain until the next put into that slot overwrites them.
          table[foundIndex] = 0;
        }
    
        key = this.insertOrderKeys[--this.size];
      }
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 2272221747373726560L, this);
      throw exception0;
    }
  }

  @MethodMark(method = -628319908447000128L)
  public void clear()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-236768840178953715L, this);
      // The pass over all hash slots is skipped when size is zero. Only keys is zeroed, because a
      // zero key alone marks a slot empty.
      if (this.size > 0)
      {
        for (int i = 0; i < this.keys.length; ++i)
        {
          this.keys[i] = 0;
        }
      }
  
      // Resetting size discards the log without zeroing it. The grown arrays keep their capacity.
      this.size = 0;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -236768840178953715L, this);
      throw exception0;
    }
  }

  @MethodMark(method = -26832188998160659L)
  public E get(int key, int subKey)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-3731759404714780748L, this, key, subKey);
      int[] table = this.keys;
      int capacity = table.length;
      int indexInKeys = (key & 0x7fffffff) % capacity;
    
      int entityId = -1;
    
      int slotKey;
      // Like removeLast, this loop runs to the end of the probe run and keeps the last match. For
      // a duplicated pair, get returns the copy farther along the run, whereas containsPair stops
      // at the first.
      do
      {
        slotKey = table[indexInKeys];
        if (slotKey == key && this.subKeys[indexInKeys] == subKey)
        {
          entityId = this.entityIds[indexInKeys];
        }
    
        if (++indexInKeys >= capacity)
        {
          indexInKeys = 0;
        }
      }
      while (slotKey != 0);
    
      // entitySpace turns the id back into an entity; for a missing pair it is asked for id -1.
      // The cast to E is unchecked and holds only if every value put was an E.
      return (E)this.entitySpace.getEntity(entityId);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -3731759404714780748L, this, key, subKey);
      throw exception0;
    }
  }

  @TypeMark(clazz = 2976095549421543132L, container = 2976095549421543132L, user = true)
  public class Sentinel
  {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;

    @MethodMark(method = 8508654746975336772L)
    public Sentinel(Marker marker)
    {
      // The call to this() must come first, so it sits outside the try block. The private
      // constructor's reporting therefore runs before this one's.
      this();
      try
      {
        if (parametersEnabled)
          Raldavio.printlnParameters(17646037302713061L, null, EntityPairTable.this, marker);
      }
      catch (Throwable exception0)
      {
        if (exceptionEnabled)
          Raldavio.printlnException(exception0, 17646037302713061L, null, EntityPairTable.this, marker);
        throw exception0;
      }
    }

    @MethodMark(method = -7520719832321529L)
    private Sentinel()
    {
      try
      {
        if (parametersEnabled)
          Raldavio.printlnParameters(-650137682411319808L, null, EntityPairTable.this);
      }
      catch (Throwable exception0)
      {
        if (exceptionEnabled)
          Raldavio.printlnException(exception0, -650137682411319808L, null, EntityPairTable.this);
        throw exception0;
      }
    }
  
    static
    {
      Raldavio.onClass(EntityPairTable.Sentinel.class);
    }
  }

  /**
   * An empty nested type whose only use here is as the parameter type of Sentinel's public
   * constructor. The table passes null for it.
   */
  @TypeMark(clazz = 4707644973785263253L, container = 2412108700048208304L, user = true)
  static class Marker
  {
  }

  static
  {
    Raldavio.onClass(EntityPairTable.class);
  }
}
