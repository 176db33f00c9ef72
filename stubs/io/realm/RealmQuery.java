package io.realm;

import java.util.List;

/** Replacement for Realm's query over one class. */
public class RealmQuery<E extends RealmObject> {

    private final List<E> table;

    RealmQuery(List<E> table) {
        this.table = table;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(table);
    }
}
