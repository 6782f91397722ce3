/*
 * Stores a hash multimap from long keys to long values in open-addressed arrays with double
 * hashing, so one key may hold several distinct values. Key 0 is stored as Long.MAX_VALUE because
 * 0 marks an empty slot, and Long.MIN_VALUE marks a removed slot that later inserts may reuse.
 * Insert, remove and every lookup follow the same probe sequence, and rehash rebuilds the arrays
 * once used slots pass half the length. Iteration is stateful: call a startIterator overload, then
 * loop on hasMoreIteratorElements before reading nextIteratorKey and nextIteratorValue.
 */
package adrt;

public class ADRTLongMap {

	private static final int LOAD_FACTOR = 2;
	/**
	 * Candidate table lengths in ascending order; sizeexp indexes the one in use, and each growth
	 * moves one step along.
	 */
	private static final int[] SIZES = {5,11,17,37,67,131,257,521,1031,2053,4099,8209,
		16411,32771,65537,131101,262147,524309,1048583,2097169,4194319,8388617,
		16777259,33554467,67108879,134217757,268435459,536870923,1073741827,2147383649};
	private int sizeexp = 0;
	private long[] keys;
	private long[] values;
	/**
	 * Arrays left over from a same-length rehash, kept so the next same-length rehash can reuse
	 * them instead of allocating.
	 */
	private long[] oldkeys;
	private long[] oldvalues;

	private int count;
	/**
	 * slots counts occupied plus removed slots, while count counts live entries; growth on insert
	 * is decided by slots.
	 */
	private int slots;

	private long iteratorKey;
	private long iteratorValue;
	private int iteratorIndex;
	private int iteratorStep;
	private long iteratorThekey;
	/**
	 * Scratch set for closure, cleared at the start of each pass.
	 */
	private ADRTLongSet added = new ADRTLongSet();

	public ADRTLongMap() {
		keys = new long[SIZES[sizeexp]];
		values = new long[SIZES[sizeexp]];
		slots = 0;
		count = 0;
	}

	/**
	 * Picks the smallest length at least twice the expected entry count, e.g. ismap 10 needs 20,
	 * giving length 37.
	 */
	public ADRTLongMap(int ismap) {
		while(SIZES[sizeexp] < ismap * LOAD_FACTOR)
			sizeexp++;
		keys = new long[SIZES[sizeexp]];
		values = new long[SIZES[sizeexp]];
		slots = 0;
		count = 0;
	}

	/**
	 * Grows to the next length when live entries exceed half the table, otherwise rebuilds at the
	 * same length to drop removed slots; e.g. at length 5 a third new slot gives slots 3, and
	 * count 3 makes 6 > 5, so the table grows to 11.
	 */
	private void rehash() {
		final long[] newKeys;
		final long[] newValues;
		if(count * LOAD_FACTOR> keys.length) {
			sizeexp++;
			oldkeys = oldvalues = null;
			newKeys = new long[SIZES[sizeexp]];
			newValues = new long[SIZES[sizeexp]];
		}
		else if(oldkeys != null && oldkeys.length == keys.length){
			newKeys = oldkeys;
			for (int i = 0; i < newKeys.length; i++) {
				newKeys[i] = 0;
			}
			newValues = oldvalues;
			oldkeys = keys;
			oldvalues = values;
		}
		else {     
			oldkeys = keys;
			oldvalues = values;
			newKeys = new long[SIZES[sizeexp]];
			newValues = new long[SIZES[sizeexp]];
		}

		int count = 0;

		// Reinserts live entries along each key's probe sequence; the new arrays hold no removed
		// slots, so slots equals the live count afterwards.
		for(int i = 0; i < keys.length; i++) {
			if(keys[i] != 0 && keys[i] != Long.MIN_VALUE) {
				int j = (int) (((keys[i]) & 0x7fffffffffffffffl) % newKeys.length);
				int l = (int) (((keys[i]) & 0x7fffffffffffffffl) % ((long) newKeys.length-2));
				while(newKeys[j] != 0) j = (j + (l+1)) % newKeys.length;
				newKeys[j] = keys[i];
				newValues[j] = values[i];
				count++;
			}
		}

		this.keys = newKeys;
		this.values = newValues;
		this.slots = count;  
	}

	/**
	 * Only keys are zeroed, because a zero key alone marks a slot empty.
	 */
	public void clear() {
		if(slots > 0) {
			for(int i = 0; i < keys.length; i++)
				keys[i] = 0;
			count = slots = 0;
		}
	}

	/**
	 * Expands set in place to its transitive closure: keeps adding every value stored under any
	 * key in set until a pass adds nothing new.
	 */
	public void closure(ADRTLongSet set) {
		do {
			added.clear();
			set.startIterator();
			while(set.hasMoreIteratorElements()) {
				startIterator(set.nextIteratorKey());
				while(hasMoreIteratorElements()) {
					long val = nextIteratorValue();
					if(!set.contains(val)) added.put(val);
				}
			}
			if(added.size()==0) break;
			set.put(added);
		} while(true);
	}

	public boolean contains(long key) {
		if(key==0) key = Long.MAX_VALUE;
		// Start slot is key mod length and the step is (key mod (length-2))+1, never 0; e.g.
		// length 5, key 7 probes 2, 4, 1, 3, 0. The walk passes removed slots and ends at an empty
		// one.
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key) return true;
		return false;
	}

	public boolean contains(long key, long value) {
		if(key==0) key = Long.MAX_VALUE;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key && values[i]==value) return true;
		return false;
	}

	/**
	 * Counts each entry under key along its probe chain, one per distinct value.
	 */
	public int count(long key) {
		if(key==0) key = Long.MAX_VALUE;
		int count = 0;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key) count++;
		return count;
	}

	/**
	 * Returns the first value found for key, or -1 when the key is absent.
	 */
	public long get(long key) {
		if(key==0) key = Long.MAX_VALUE;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key) return values[i];
		return -1;
	}

	public boolean hasMoreIteratorElements() {
		// Whole-table mode scans slots in order, skipping empty and removed ones.
		if(this.iteratorStep==0) {
			for(; iteratorIndex<keys.length; iteratorIndex++) {
				iteratorKey = keys[iteratorIndex];
				if(iteratorKey==0 || iteratorKey==Long.MIN_VALUE) {
					continue;
				}
				else {
					if(iteratorKey==Long.MAX_VALUE) iteratorKey = 0;
					iteratorValue = values[iteratorIndex];
					// Moved past the returned slot so the next call resumes after it.
					iteratorIndex++;
					return true;
				}
			}
			return false;
		}
		// Key mode follows the probe sequence set by startIterator(long) and ends at the first
		// empty slot.
		while(true) {
			iteratorKey = keys[iteratorIndex];
			if(iteratorKey==0) return false;
			if(iteratorKey==iteratorThekey) {
				if(iteratorKey==Long.MAX_VALUE) iteratorKey = 0;
				iteratorValue = values[iteratorIndex];
				iteratorIndex = (iteratorIndex + iteratorStep) % keys.length;
				return true;
			}
			else {
				iteratorIndex = (iteratorIndex + iteratorStep) % keys.length;
			}
		}
	}

	/**
	 * Adds the pair unless that exact pair exists; other values under the same key are kept. The
	 * last removed slot seen on the probe path is reused, which leaves slots unchanged.
	 */
	public void insert(long key, long value) {
		if(key==0) key = Long.MAX_VALUE;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		int reuse = -1;
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i]) {
			if(x == key) {
				if (values[i] == value)
					return;
			}
			else if(x==Long.MIN_VALUE) {
				// removed slot that can be reused
				reuse = i;
			}
		}
		if(0 == 0) {
			if(reuse != -1) i = reuse;
			keys[i] = key; values[i] = value; ++count;

			if(reuse == -1) ++slots; if(slots * LOAD_FACTOR > keys.length) rehash();
		}
	}

	public long nextIteratorKey() {
		return iteratorKey;
	}      

	public long nextIteratorValue() {
		return iteratorValue;
	}

	/**
	 * Removes every value under key first, so key ends up holding only this value.
	 */
	public void put(long key, long value) {
		remove(key);
		insert(key, value);
	}

	/**
	 * Marks every entry with key as removed rather than empty, so probe chains running through
	 * those slots stay intact.
	 */
	public void remove(long key) {
		if(key==0) key = Long.MAX_VALUE;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key) {
				keys[i] = Long.MIN_VALUE; --count;
			}
	}

	/**
	 * Removes only the first entry matching both key and value.
	 */
	public void remove(long key, long value) {
		if(key==0) key = Long.MAX_VALUE;
		int i = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		int l = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2));
		for(long x = keys[i]; x != 0; i = (i + (l+1)) % keys.length, x = keys[i])
			if(x == key) {
				if(values[i]==value) {
					keys[i] = Long.MIN_VALUE;
					--count;
					return;
				}
			}
	}

	public int size() {
		return count;
	}

	public void startIterator() {
		iteratorIndex = 0;
		iteratorStep = 0;
	}

	public void startIterator(long key) {
		if(key==0) key = Long.MAX_VALUE;
		iteratorThekey = key;
		iteratorIndex = (int) (((key) & 0x7fffffffffffffffl) % keys.length);
		iteratorStep = (int) (((key) & 0x7fffffffffffffffl) % ((long) keys.length-2))+1;
	}

	public String toString() {
		return getClass().getName()+"[Size="+count+"]";
	}

}
