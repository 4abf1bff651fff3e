package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Keeps the game's settings (question counter, high score) in the record store,
 * one record store a key, so that they survive a restart
 */
final class SettingsStore {

	/**
	 * Returns the text stored under the key, or "" when nothing is
	 */
	static String load(String key) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			if (store.getNumRecords() > 0) {
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Error in loading " + key);
		}
		return value;
	}

	/**
	 * Stores the text under the key
	 */
	static void save(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Error in saving " + key);
		}
	}
}
