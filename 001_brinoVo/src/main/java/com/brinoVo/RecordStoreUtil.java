/*
 * Stores string key/value pairs in one MIDP record store, each pair as its own record encoded
 * "#key#value". getValue scans every record and returns the text after the marker; setValue
 * rewrites each matching record or appends a new one. Each call opens and closes the store.
 */
package com.brinoVo;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreUtil {
    private static String storeName = "loveSMS_11";
    /**
     * Shared by all three methods; each one reopens it before use and closes it when done.
     */
    private static RecordStore recordStore;

    /**
     * Returns "" when the key is absent and null when the store throws; the last matching record
     * wins. A record "#CheckADD#Yes" searched with "#CheckADD#" gives "Yes".
     */
    public static String getValue(String key) {
        String result = "";
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            // Record IDs start at 1, and nothing here deletes records, so IDs 1..getNumRecords
            // cover every stored pair.
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String searchStr = "#" + key + "#";
                // Decodes with the platform default encoding, the same one getBytes uses when
                // writing.
                String str = new String(recordStore.getRecord(i));
                if (str.indexOf(searchStr) >= 0) {
                    result = str.substring(str.indexOf(searchStr)
                            + searchStr.length());
                }
            }
            recordStore.closeRecordStore();
            return result;

        } catch (RecordStoreException rse) {
            return null;
        }
    }

    /**
     * Returns "" on success or the exception message on a store error.
     */
    public static String setValue(String key, String value) {
        String result = "";
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String searchStr = "#" + key + "#";
                String str = new String(recordStore.getRecord(i));
                if (str.indexOf(searchStr) >= 0) {
                    // Each record containing the marker is overwritten, so duplicate keys all
                    // receive the new value.
                    result = "#" + key + "#" + value;
                    recordStore.setRecord(i, result.getBytes(), 0, result
                            .getBytes().length);
                }
            }
            recordStore.closeRecordStore();
            // When no record matched, the pair is added as a new record through appendRecord.
            if (result == "") {
                appendRecord(key, value);
            }
        } catch (RecordStoreException rse) {
            return rse.getMessage();
        }
        return "";
    }

    /**
     * Reopens the store after setValue has closed it, adds one "#key#value" record and closes it
     * again; returns "" or the error message.
     */
    private static String appendRecord(String key, String value) {
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            String record = "#" + key + "#" + value;
            recordStore.addRecord(record.getBytes(), 0, record.getBytes().length);
            recordStore.closeRecordStore();
        } catch (RecordStoreException rse) {
            return rse.getMessage();
        }
        return "";
    }
}
