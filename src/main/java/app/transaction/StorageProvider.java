/*
 * Supplies an e_2 storage object; implementations decide which object it is.
 */
package app.transaction;

import com.yandex.div.storage.e_2;

public interface StorageProvider {
    e_2 getStorage();
}
