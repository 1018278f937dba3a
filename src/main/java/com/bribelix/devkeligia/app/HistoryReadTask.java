/*
 * Parses on the calling thread into a local list, so a damaged file leaves the model's records
 * untouched. Only a fully parsed file replaces them, under the data lock, and the list is then
 * trimmed. Sorting is then handed to the model's handler, outside the lock.
 */
package com.bribelix.devkeligia.app;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the model's history file back, replaces its records with what it holds and re-sorts on
 * the main thread. Without a file the history stays as it is; a damaged file is skipped.
 */
final class HistoryReadTask implements Runnable {

    private final ChooserHistoryModel model;

    HistoryReadTask(ChooserHistoryModel model) {
        this.model = model;
    }

    public void run() {
        List<HistoryRecord> records = new ArrayList<HistoryRecord>();
        try (InputStream in = model.context.openFileInput(model.historyFileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only historical-record start tags are read; the root and any other elements are
            // passed over.
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && HistoryPersistTask.RECORD.equals(parser.getName())) {
                    // A missing time or weight attribute makes its parse throw a runtime
                    // exception, caught below, so the whole file is dropped.
                    records.add(new HistoryRecord(
                            ComponentName.unflattenFromString(parser.getAttributeValue(null, HistoryPersistTask.ACTIVITY)),
                            Long.parseLong(parser.getAttributeValue(null, HistoryPersistTask.TIME)),
                            Float.parseFloat(parser.getAttributeValue(null, HistoryPersistTask.WEIGHT))));
                }
            }
        } catch (FileNotFoundException e) {
            // No file means nothing has been saved yet; the current history is kept and nothing is
            // logged.
            return;
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            Log.e(ChooserHistoryModel.LOG_TAG, "Error reading history file " + model.historyFileName, e);
            return;
        }
        synchronized (model.dataLock) {
            model.historyRecords.clear();
            model.historyRecords.addAll(records);
            // Trimming inside the lock keeps other threads from ever seeing the untrimmed list.
            model.trimHistory();
        }
        model.handler.post(new Runnable() {
            public void run() {
                model.sortActivities();
            }
        });
    }
}
