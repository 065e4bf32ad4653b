/*
 * Returns the same e_2 from every getStorage call: the permanentStorage argument given at
 * construction, which is kept in the storage field.
 */
package app.transaction;

import com.yandex.div.storage.a_2;
import com.yandex.div.storage.c;
import com.yandex.div.storage.e_2;
import com.yandex.div.storage.f_2;

public final class FixedStorageProvider implements StorageProvider {
    public final e_2 storage;

    @Override public final e_2 getStorage() {
        return storage;
    }

    public FixedStorageProvider(
            a_2 variableStorage,
            f_2 permanentStorage,
            c storedValuesController) {
        storage = permanentStorage;
    }
}
