package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Replacement for Realm's query results: the objects found. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    /**
     * A fixed copy taken at findAll, unlike Realm's results, which update live.
     */
    RealmResults(Collection<E> found) {
        super(found);
    }
}
