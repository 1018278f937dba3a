/*
 * Keeps one shared model per history file name, listing the activities that can handle an Intent
 * and recording which of them the user picks. obtain creates or reuses the model and queues a
 * background read of the file. setIntent fills the activity list from the package manager, and
 * sortActivities orders it against the history records. chooseActivity and setDefaultActivity add
 * a timestamped, weighted record, which trims the history, queues a write of the file and re-sorts
 * the list. The lists and flags are guarded by dataLock, and DataSetObservable observers are
 * notified after each re-sort or clear.
 */
package com.bribelix.devkeligia.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ChooserHistoryModel extends DataSetObservable
{

    static final String LOG_TAG = ChooserHistoryModel.class.getSimpleName();
    private static final Object instancesLock = new Object();
    /**
     * Keyed by the file name string exactly as passed in, so "h" and "h.xml" get separate models
     * even though both use h.xml. This class only ever adds entries.
     */
    private static final Map<String, ChooserHistoryModel> instances = new HashMap<String, ChooserHistoryModel>();
    /**
     * A single worker thread runs read and write tasks one at a time, in the order they were
     * queued, so a write queued after the read starts only once the read has finished.
     */
    private static final Executor historyExecutor = Executors.newSingleThreadExecutor();
    private Intent historyIntent;
    private ChooserPolicy chooserPolicy;
    private final List<ActivityEntry> activities = new ArrayList<ActivityEntry>();
    final List<HistoryRecord> historyRecords = new ArrayList<HistoryRecord>();
    private ActivitySorter sortStrategy;
    final Context context;
    private int historyLimit;
    private boolean historyRead;
    boolean historyChanged;
    final String historyFileName;
    final Object dataLock = new Object();
    private boolean historyReadPending;
    /**
     * The no-argument constructor binds it to the Looper of the thread that first calls obtain for
     * this name. That thread must have a Looper, or construction throws.
     */
    final Handler handler = new Handler();

    private ChooserHistoryModel(Context context, String fileName)
    {
        sortStrategy = new DefaultActivitySorter();
        historyLimit = 50;
        historyReadPending = true;
        historyRead = false;
        historyChanged = true;
        this.context = context.getApplicationContext();
        // "history" becomes "history.xml" and "history.xml" is kept as it is. A null or empty name
        // is also kept, and then no read or write task is queued for it.
        if (TextUtils.isEmpty(fileName) || fileName.endsWith(".xml"))
        {
            historyFileName = fileName;
            return;
        } else
        {
            historyFileName = fileName + ".xml";
            return;
        }
    }

    /**
     * The first call for a name clears historyReadPending and sets historyRead, which
     * addHistoricalRecord requires. A later call queues another read only if both flags are set
     * again, for example after a write followed by markHistoryChanged.
     */
    public static ChooserHistoryModel obtain(Context context, String fileName)
    {
        ChooserHistoryModel model;
        synchronized (instancesLock)
        {
            model = instances.get(fileName);
            if (model == null)
            {
                model = new ChooserHistoryModel(context, fileName);
                instances.put(fileName, model);
            }
            // Schedules reading the history file once, if it has not been read yet
            synchronized (model.dataLock)
            {
                if (model.historyReadPending && model.historyChanged)
                {
                    model.historyReadPending = false;
                    model.historyRead = true;
                    if (!TextUtils.isEmpty(model.historyFileName))
                    {
                        historyExecutor.execute(new HistoryReadTask(model));
                    }
                }
            }
        }
        return model;
    }

    /**
     * The whole method holds dataLock, and the inner block re-enters the same lock. Throws
     * IllegalStateException if historyRead was never set. Otherwise it clears historyChanged,
     * queues a HistoryPersistTask and re-sorts the list.
     */
    private boolean addHistoricalRecord(HistoryRecord record)
    {
        boolean added;
        synchronized (dataLock)
        {
            added = historyRecords.add(record);
            if (added)
            {
                historyChanged = true;
                trimHistory();
                synchronized (dataLock)
                {
                    if (!historyRead)
                    {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    if (historyChanged)
                    {
                        historyChanged = false;
                        // Re-arms obtain, so it can queue another read once historyChanged is set
                        // again.
                        historyReadPending = true;
                        if (!TextUtils.isEmpty(historyFileName))
                        {
                            historyExecutor.execute(new HistoryPersistTask(this));
                        }
                    }
                }
                sortActivities();
            }
        }
        return added;
    }

    final void sortActivities()
    {
        synchronized (dataLock)
        {
            // The sorter receives only a read-only view of the records. With no sorter or an empty
            // activity list, nothing is sorted and observers are not notified.
            if (sortStrategy != null && !activities.isEmpty())
            {
                sortStrategy.sort(activities, Collections.unmodifiableList(historyRecords));
                notifyChanged();
            }
        }
    }

    /**
     * Callers hold dataLock. Example: with the limit of 50 and 53 records, excess is 3, so index 0
     * is removed three times, dropping the three records added earliest.
     */
    final void trimHistory()
    {
        // Drops the oldest records beyond the history limit
        int excess = historyRecords.size() - historyLimit;
        if (excess > 0)
        {
            historyChanged = true;
            for (int i = 0; i < excess; i++)
            {
                historyRecords.remove(0);
            }

        }
    }

    /**
     * Sets historyChanged without taking dataLock, and always returns true.
     */
    static boolean markHistoryChanged(ChooserHistoryModel model)
    {
        model.historyChanged = true;
        return true;
    }

    public final int getActivityCount()
    {
        int i;
        synchronized (dataLock)
        {
            i = activities.size();
        }
        return i;
    }

    /**
     * Matches by reference, not by equals, so only the exact ResolveInfo object held in the list
     * is found. Any other object gives -1.
     */
    public final int getActivityIndex(ResolveInfo resolveinfo)
    {
        int j = activities.size();
        for (int i = 0; i < j; i++)
        {
            if (activities.get(i).resolveInfo == resolveinfo)
            {
                return i;
            }
        }
        return -1;
    }

    public final ResolveInfo getActivity(int i)
    {
        ResolveInfo resolveinfo;
        synchronized (dataLock)
        {
            resolveinfo = activities.get(i).resolveInfo;
        }
        return resolveinfo;
    }

    /**
     * Passing the same Intent object again does nothing. A different object, even an equal one,
     * clears the list and queries again. A null Intent empties the list and still notifies
     * observers.
     */
    public final void setIntent(Intent intent)
    {
        synchronized (dataLock)
        {
            if (historyIntent != intent)
            {
                historyIntent = intent;
                activities.clear();
                if (historyIntent != null)
                {
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(historyIntent, 0);
                    int j = list.size();
                    for (int i = 0; i < j; i++)
                    {
                        ResolveInfo resolveinfo = list.get(i);
                        activities.add(new ActivityEntry(this, resolveinfo));
                    }

                    sortActivities();
                } else
                {
                    notifyChanged();
                }
            }
        }
    }

    public final void setChooserPolicy(ChooserPolicy policy)
    {
        chooserPolicy = policy;
    }

    /**
     * Returns a copy of the current Intent aimed at the chosen activity. The policy gets its own
     * copy, so its changes never reach the returned Intent. If the policy handles the choice, the
     * method returns null and records nothing. Otherwise it adds a record of weight 1.0.
     */
    public final Intent chooseActivity(int i)
    {
        ActivityEntry entry = activities.get(i);
        ComponentName componentname = new ComponentName(entry.resolveInfo.activityInfo.packageName, entry.resolveInfo.activityInfo.name);
        Intent intent = new Intent(historyIntent);
        intent.setComponent(componentname);
        if (chooserPolicy != null)
        {
            if (chooserPolicy.handlesChoice(new Intent(intent)))
            {
                return null;
            }
        }
        addHistoricalRecord(new HistoryRecord(componentname, System.currentTimeMillis(), 1.0F));
        return intent;
    }

    public final ResolveInfo getDefaultActivity()
    {
        ResolveInfo resolveinfo;
        synchronized (dataLock)
        {
            if (!activities.isEmpty())
            {
                resolveinfo = activities.get(0).resolveInfo;
            } else
            {
                resolveinfo = null;
            }
        }
        return resolveinfo;
    }

    /**
     * The list must be non-empty, because both get calls index it directly. Example: a first-entry
     * weight of 3.0 and a chosen-entry weight of 1.0 give (3.0 - 1.0) + 5.0 = 7.0.
     */
    public final void setDefaultActivity(int i)
    {
        float weight;
        ActivityEntry entry = activities.get(i);
        ActivityEntry first = activities.get(0);
        // Weight the chosen activity above the current first one
        if (first != null)
        {
            weight = (first.weight - entry.weight) + 5.0F;
        } else
        {
            weight = 1.0F;
        }
        ComponentName componentname = new ComponentName(entry.resolveInfo.activityInfo.packageName, entry.resolveInfo.activityInfo.name);
        HistoryRecord record = new HistoryRecord(componentname, System.currentTimeMillis(), weight);
        addHistoricalRecord(record);
    }
}
