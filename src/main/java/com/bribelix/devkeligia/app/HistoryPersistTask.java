/*
 * Copies the model's records under its data lock, then writes them outside the lock as XML. The
 * file has a historical-records root with one historical-record element per record, holding the
 * record's flattened component, time and weight as attributes. The reader uses these same tag and
 * attribute names.
 */
package com.bribelix.devkeligia.app;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model's history records to its private XML file.
 */
final class HistoryPersistTask implements Runnable {

    static final String RECORDS = "historical-records";
    static final String RECORD = "historical-record";
    static final String ACTIVITY = "activity";
    static final String TIME = "time";
    static final String WEIGHT = "weight";

    private final ChooserHistoryModel model;

    HistoryPersistTask(ChooserHistoryModel model) {
        this.model = model;
    }

    public void run() {
        List<HistoryRecord> records;
        synchronized (model.dataLock) {
            // Copying under the lock lets the slow file write go on while other threads change the
            // live list.
            records = new ArrayList<HistoryRecord>(model.historyRecords);
        }
        // MODE_PRIVATE replaces any earlier file, so each run writes out the whole history.
        try (OutputStream out = model.context.openFileOutput(model.historyFileName, Context.MODE_PRIVATE)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, RECORDS);
            for (HistoryRecord record : records) {
                serializer.startTag(null, RECORD);
                serializer.attribute(null, ACTIVITY, record.component.flattenToString());
                serializer.attribute(null, TIME, String.valueOf(record.time));
                // A weight of 1.5 is written as weight="1.5".
                serializer.attribute(null, WEIGHT, String.valueOf(record.weight));
                serializer.endTag(null, RECORD);
            }
            serializer.endTag(null, RECORDS);
            serializer.endDocument();
        } catch (IOException e) {
            Log.e(ChooserHistoryModel.LOG_TAG, "Error writing history file " + model.historyFileName, e);
        } finally {
            // Runs after a successful write and after a failed one alike.
            ChooserHistoryModel.markHistoryChanged(model);
        }
    }
}
