package io.realm;

import java.io.Serializable;

/** Replacement for Realm's base class of stored objects. */
public abstract class RealmObject implements Serializable {
}
