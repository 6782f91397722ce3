package adrt;

import java.util.HashSet;
import java.util.Iterator;

/**
 * A set of longs with one running iterator, as ADRTLongMap uses it.
 */
public class ADRTLongSet {
	private HashSet<Long> keys = new HashSet<Long>();
	private Iterator<Long> iterator;

	public void clear() {
		keys.clear();
	}

	public void startIterator() {
		iterator = keys.iterator();
	}

	public boolean hasMoreIteratorElements() {
		return iterator.hasNext();
	}

	public long nextIteratorKey() {
		return iterator.next();
	}

	public boolean contains(long key) {
		return keys.contains(key);
	}

	public void put(long key) {
		keys.add(key);
	}

	public void put(ADRTLongSet set) {
		keys.addAll(set.keys);
	}

	public int size() {
		return keys.size();
	}
}
