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

/**
 * Ranks the activities that can handle an intent by past choices, and saves those choices to an
 * XML history file shared per file name.
 */
class ChooserHistoryModel extends DataSetObservable
{

    static final String LOG_TAG = ChooserHistoryModel.class.getSimpleName();
    private static final Object instancesLock = new Object();
    /**
     * One model per file name, so every caller using the same history sees the same data.
     */
    private static final Map instances = new HashMap();
    /**
     * A single thread runs history reads and writes in the order they were submitted.
     */
    private static final Executor historyExecutor = Executors.newSingleThreadExecutor();
    private Intent historyIntent;
    private ChooserPolicy chooserPolicy;
    private final List activities = new ArrayList();
    final List historyRecords = new ArrayList();
    private ActivitySorter sortStrategy;
    final Context context;
    private int historyLimit;
    private boolean historyRead;
    boolean historyChanged;
    final String historyFileName;
    final Object dataLock = new Object();
    private boolean historyReadPending;
    final Handler handler = new Handler();

    private ChooserHistoryModel(Context context1, String s)
    {
        sortStrategy = new DefaultActivitySorter(this, (byte)0);
        // At most this many records are kept; trimHistory drops the oldest beyond it.
        historyLimit = 50;
        historyReadPending = true;
        historyRead = false;
        historyChanged = true;
        context = context1.getApplicationContext();
        // A name without ".xml" gets it appended, so "share" becomes "share.xml"; null or empty
        // means nothing is read or saved.
        if (TextUtils.isEmpty(s) || s.endsWith(".xml"))
        {
            historyFileName = s;
            return;
        } else
        {
            historyFileName = (new StringBuilder()).append(s).append(".xml").toString();
            return;
        }
    }

    public static ChooserHistoryModel obtain(Context context1, String s)
    {
        ChooserHistoryModel chooserhistorymodel;
        synchronized (instancesLock)
        {
            chooserhistorymodel = (ChooserHistoryModel)instances.get(s);
            if (chooserhistorymodel == null)
            {
                chooserhistorymodel = new ChooserHistoryModel(context1, s);
                instances.put(s, chooserhistorymodel);
            }
            // Schedules reading the history file once, if it has not been read yet
            synchronized (chooserhistorymodel.dataLock)
            {
                // Setting historyRead here is what lets addHistoricalRecord run without throwing.
                if (chooserhistorymodel.historyReadPending && chooserhistorymodel.historyChanged)
                {
                    chooserhistorymodel.historyReadPending = false;
                    chooserhistorymodel.historyRead = true;
                    if (!TextUtils.isEmpty(chooserhistorymodel.historyFileName))
                    {
                        historyExecutor.execute(new HistoryReadTask(chooserhistorymodel, (byte)0));
                    }
                }
            }
        }
        return chooserhistorymodel;
    }

    /**
     * Adds a record, trims the list, schedules a save and re-sorts; throws IllegalStateException
     * if the history was never scheduled for reading.
     */
    private boolean addHistoricalRecord(HistoryRecord record)
    {
        boolean flag;
        synchronized (dataLock)
        {
            flag = historyRecords.add(record);
            if (flag)
            {
                historyChanged = true;
                trimHistory();
                synchronized (dataLock)
                {
                    if (!historyRead)
                    {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    // This re-entry on the same lock is allowed because Java monitors are
                    // reentrant.
                    if (historyChanged)
                    {
                        historyChanged = false;
                        historyReadPending = true;
                        if (!TextUtils.isEmpty(historyFileName))
                        {
                            historyExecutor.execute(new HistoryPersistTask(this, (byte)0));
                        }
                    }
                }
                sortActivities();
            }
        }
        return flag;
    }

    /**
     * Sorting is skipped with no activities or no sorter, and then listeners are not notified.
     */
    final void sortActivities()
    {
        synchronized (dataLock)
        {
            if (sortStrategy != null && !activities.isEmpty())
            {
                ActivitySorter sorter = sortStrategy;
                Intent intent = historyIntent;
                sorter.sort(activities, Collections.unmodifiableList(historyRecords));
                notifyChanged();
            }
            return;
        }
    }

    final void trimHistory()
    {
        // Drops the oldest records beyond the history limit
        int k = historyRecords.size() - historyLimit;
        if (k > 0)
        {
            historyChanged = true;
            // Removing index 0 each time drops oldest first; with 53 records and a limit of 50,
            // three are removed.
            for (int i = 0; i < k; i++)
            {
                historyRecords.remove(0);
            }

        }
    }

    static boolean access$2900(ChooserHistoryModel model)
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
     * Matches by identity, so only ResolveInfo objects returned by this model are found; otherwise
     * the result is -1.
     */
    public final int getActivityIndex(ResolveInfo resolveinfo)
    {
        List list = activities;
        int j = list.size();
        for (int i = 0; i < j; i++)
        {
            if (((ActivityEntry)list.get(i)).resolveInfo == resolveinfo)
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
            resolveinfo = ((ActivityEntry)activities.get(i)).resolveInfo;
        }
        return resolveinfo;
    }

    public final void setIntent(Intent intent)
    {
        synchronized (dataLock)
        {
            // Setting the same intent again keeps the cached activity list and sort order.
            if (historyIntent != intent)
            {
                historyIntent = intent;
                activities.clear();
                if (historyIntent != null)
                {
                    List list = context.getPackageManager().queryIntentActivities(historyIntent, 0);
                    int j = list.size();
                    for (int i = 0; i < j; i++)
                    {
                        ResolveInfo resolveinfo = (ResolveInfo)list.get(i);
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
     * Returns null when the policy claims the choice; only otherwise is the pick recorded with
     * weight 1.
     */
    public final Intent chooseActivity(int i)
    {
        ActivityEntry entry = (ActivityEntry)activities.get(i);
        ComponentName componentname = new ComponentName(entry.resolveInfo.activityInfo.packageName, entry.resolveInfo.activityInfo.name);
        Intent intent = new Intent(historyIntent);
        intent.setComponent(componentname);
        if (chooserPolicy != null)
        {
            Intent copy = new Intent(intent);
            if (chooserPolicy.handlesChoice(copy))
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
                resolveinfo = ((ActivityEntry)activities.get(0)).resolveInfo;
            } else
            {
                resolveinfo = null;
            }
        }
        return resolveinfo;
    }

    /**
     * Gives the pick a weight 5 above the current first, e.g. first 3 and pick 1 gives 7, so it
     * sorts ahead after resorting.
     */
    public final void setDefaultActivity(int i)
    {
        float f1;
        ActivityEntry entry = (ActivityEntry)activities.get(i);
        ActivityEntry first = (ActivityEntry)activities.get(0);
        // Weight the chosen activity above the current first one
        if (first != null)
        {
            f1 = (first.weight - entry.weight) + 5.0F;
        } else
        {
            f1 = 1.0F;
        }
        ComponentName componentname = new ComponentName(entry.resolveInfo.activityInfo.packageName, entry.resolveInfo.activityInfo.name);
        HistoryRecord record = new HistoryRecord(componentname, System.currentTimeMillis(), f1);
        addHistoricalRecord(record);
    }
}
