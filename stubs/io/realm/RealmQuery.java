// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A filter over the stored objects of one class, over a managed RealmList or over RealmResults.
 * Conditions are joined by AND; {@link #or()} starts a new alternative, so
 * {@code a.b.or().c.d} means (a AND b) OR (c AND d). Field names are read by reflection (see
 * {@link RealmStore#read}). The find methods run the filter at once.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object object);
    }

    private final BaseRealm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final RealmResults<E> results;
    private final List<List<Condition>> alternatives = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, realm.store, clazz, null, null);
    }

    RealmQuery(RealmList<E> list) {
        this(null, list.store, null, list, null);
    }

    RealmQuery(RealmResults<E> results) {
        this(results.realm, results.store, null, null, results);
    }

    private RealmQuery(BaseRealm realm, RealmStore store, Class<E> clazz, RealmList<E> list, RealmResults<E> results) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        this.results = results;
        alternatives.add(new ArrayList<Condition>());
    }

    private RealmQuery<E> add(Condition condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /**
     * The field name is not looked up here. An unknown name throws only when the filter first runs
     * on an object, and not at all on an empty source, while Realm rejects it as soon as the
     * condition is added.
     */
    private RealmQuery<E> equal(final String fieldName, final Object value) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                return RealmStore.sameValue(RealmStore.read(object, fieldName), value);
            }
        });
    }

    private RealmQuery<E> compare(final String fieldName, final Number value, final boolean greater) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object actual = RealmStore.read(object, fieldName);
                // A value that is not a number, null included, just fails the test, whereas Realm
                // checks the field's type when the condition is added and throws for a field that
                // is not numeric.
                if (!(actual instanceof Number)) {
                    return false;
                }
                int order = RealmStore.compareNumbers((Number) actual, value);
                return greater ? order > 0 : order < 0;
            }
        });
    }

    private RealmQuery<E> anyOf(final String fieldName, final Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object actual = RealmStore.read(object, fieldName);
                for (Object value : values) {
                    if (RealmStore.sameValue(actual, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public RealmQuery<E> isNull(String fieldName) {
        return equal(fieldName, null);
    }

    public RealmQuery<E> isNotNull(final String fieldName) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                return RealmStore.read(object, fieldName) != null;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(final String fieldName, final String value) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                return !RealmStore.sameValue(RealmStore.read(object, fieldName), value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(final String fieldName, final Long value) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                return !RealmStore.sameValue(RealmStore.read(object, fieldName), value);
            }
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, false);
    }

    /** Case-sensitive substring match on a String field. */
    public RealmQuery<E> contains(final String fieldName, final String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required for contains.");
        }
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object actual = RealmStore.read(object, fieldName);
                return actual instanceof String && ((String) actual).contains(value);
            }
        });
    }

    /** Ends the current AND group; the conditions after it form the next alternative. */
    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public long count() {
        return evaluate(frozen(), null, null, null).size();
    }

    public Number max(String fieldName) {
        return maxOf(evaluate(frozen(), null, null, null), fieldName);
    }

    public RealmResults<E> findAll() {
        return results(null, null, null);
    }

    /** The stand-in has no background loading: the results are loaded at once. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return results(fieldName, Sort.ASCENDING, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return results(fieldName, sortOrder, null);
    }

    /**
     * Loaded at once like findAllAsync, whereas Realm's async results start unloaded and empty and
     * fill in later on the Looper thread.
     */
    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSorted(fieldName);
    }

    /** One object per distinct value of the field: the first one, in the order of the source. */
    public RealmResults<E> distinct(String fieldName) {
        return results(null, null, fieldName);
    }

    /** The first match in the order of the source, or null. */
    public E findFirst() {
        List<E> found = evaluate(frozen(), null, null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<List<Condition>> frozen() {
        if (realm != null) {
            realm.checkIfValid();
        }
        List<List<Condition>> copy = new ArrayList<>();
        for (List<Condition> group : alternatives) {
            copy.add(new ArrayList<>(group));
        }
        return copy;
    }

    private RealmResults<E> results(final String sortField, final Sort sortOrder, final String distinctField) {
        final List<List<Condition>> conditions = frozen();
        return new RealmResults<>(realm, store, new RealmResults.Loader<E>() {
            @Override
            public List<E> load() {
                return evaluate(conditions, sortField, sortOrder, distinctField);
            }
        });
    }

    private List<E> source() {
        if (clazz != null) {
            return store.table(clazz);
        }
        if (list != null) {
            return new ArrayList<>(list.items);
        }
        return new ArrayList<>(results.reload());
    }

    private List<E> evaluate(List<List<Condition>> conditions, String sortField, Sort sortOrder, String distinctField) {
        synchronized (store) {
            List<E> out = new ArrayList<>();
            for (E object : source()) {
                if (matches(object, conditions)) {
                    out.add(object);
                }
            }
            if (sortField != null) {
                sort(out, sortField, sortOrder);
            }
            if (distinctField != null) {
                Set<Object> seen = new HashSet<>();
                List<E> unique = new ArrayList<>();
                for (E object : out) {
                    Object value = RealmStore.read(object, distinctField);
                    if (seen.add(value instanceof Number ? (Object) ((Number) value).doubleValue() : value)) {
                        unique.add(object);
                    }
                }
                out = unique;
            }
            return out;
        }
    }

    private static boolean matches(Object object, List<List<Condition>> conditions) {
        for (List<Condition> group : conditions) {
            boolean all = true;
            for (Condition condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Stable sort on one field; null values come first in ascending order. */
    static <T> void sort(List<T> objects, final String fieldName, Sort sortOrder) {
        final int direction = sortOrder == Sort.DESCENDING ? -1 : 1;
        Collections.sort(objects, new Comparator<T>() {
            @Override
            public int compare(T left, T right) {
                return direction * compareValues(RealmStore.read(left, fieldName), RealmStore.read(right, fieldName));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return RealmStore.compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot sort on a field of type " + a.getClass().getName());
    }

    /** Largest number in the field: a Long for integer fields, else the field's own type; null when there is none. */
    static Number maxOf(List<?> objects, String fieldName) {
        Number max = null;
        for (Object object : objects) {
            Object value = RealmStore.read(object, fieldName);
            if (value == null) {
                continue;
            }
            if (!(value instanceof Number)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
            }
            if (max == null || RealmStore.compareNumbers((Number) value, max) > 0) {
                max = (Number) value;
            }
        }
        if (max != null && RealmStore.isIntegral(max)) {
            return max.longValue();
        }
        return max;
    }
}
