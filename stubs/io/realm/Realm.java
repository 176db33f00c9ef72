package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Replacement for Realm, whose engine runs only on devices: it keeps the objects of each class in
 * a list and writes them all to the app's files folder at each commit, so they survive a restart.
 */
public class Realm {

    private static Realm instance;
    private final File file;
    private HashMap<String, ArrayList<RealmObject>> tables = new HashMap<>();
    private final List<RealmObject> pending = new ArrayList<>();

    private Realm(File file) {
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        instance = new Realm(new File(context.getFilesDir(), "default.realm"));
        if (instance.file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(instance.file))) {
                instance.tables = (HashMap<String, ArrayList<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives null until init has run, whereas Realm throws IllegalStateException.
     */
    public static Realm getDefaultInstance() {
        return instance;
    }

    public void beginTransaction() {
        pending.clear();
    }

    /**
     * Takes objects even outside a transaction and returns nothing, whereas Realm throws there and
     * returns managed copies.
     */
    public void copyToRealm(Iterable<? extends RealmObject> objects) {
        objects.forEach(pending::add);
    }

    public void commitTransaction() {
        for (RealmObject object : pending) {
            tables.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(object);
        }
        pending.clear();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) tables.getOrDefault(clazz.getName(), new ArrayList<>()));
    }

    /**
     * Returns the stored instances themselves, not the detached deep copies that Realm makes.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        objects.forEach(copies::add);
        return copies;
    }
}
