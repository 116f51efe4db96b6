/*
 * Keeps each key mapped to a Long expiry time in epoch milliseconds and treats entries whose time
 * has passed as absent. Expired entries are deleted lazily: containsKey removes them when asked,
 * and get and put both go through containsKey, so a stale key is purged on its next read or write.
 * The overridden methods are synchronized on the map instance, on top of ConcurrentHashMap's own
 * locking.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Concurrent expiring map .</br>
 * Thread safe.
 *
 */
public class ExpiringMap<K, V> extends ConcurrentHashMap<K, Long> {
	public final static int DEFAULT_CAPACITY = 16;
	private static final long serialVersionUID = 1L;

	public ExpiringMap(int initCapacity, float loadFactory, int concurrentLevel) {
		super(initCapacity, loadFactory, concurrentLevel);
	}

	@Override
	public synchronized Long get(Object key) {
		// Going through containsKey first means an expired value is removed and null returned
		// instead of the stale timestamp.
		if (containsKey(key))
			return super.get(key);
		else
			return null;
	}

	@Override
	public synchronized void clear() {
		super.clear();
	}

	@Override
	public synchronized boolean containsKey(Object key) {
		Long expiredDate = super.get(key);
		// valid while value > current time
		if (expiredDate != null && System.currentTimeMillis() < expiredDate) {
			return true;
		}
		// Reached for absent, null-valued or expired keys alike; with expiry 1000 and current time
		// 1000 the check fails and the entry is dropped.
		remove(key);
		return false;
	}

	@Override
	public synchronized Long put(K arg0, Long arg1) {
		// Either branch removes the key, because containsKey itself deletes expired entries, so
		// super.put normally finds no previous value and returns null.
		if (this.containsKey(arg0)){
			remove(arg0);
		}
		return super.put(arg0, arg1);
	}

	@Override
	public synchronized Long remove(Object arg0) {
		return super.remove(arg0);
	}

	public ExpiringMap(int initCapacity, float loadFactory) {
		// The third argument is ConcurrentHashMap's concurrency level, fixed here at 16.
		super(initCapacity, loadFactory, DEFAULT_CAPACITY);
	}

	public ExpiringMap(int iniCapacity) {
		super(iniCapacity);
	}

	public ExpiringMap() {
		super();
	}
}
