/*
 * Keeps a process-wide stack of weak references to activities, so any code can find the foreground
 * activity or finish chosen ones without keeping them alive. Activities are added with push. Each
 * query or finish pass also drops references whose activity has been garbage-collected. The list
 * is created lazily on the first push, and until then every method treats it as empty.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * desc : activity管理工具类
 */
public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Null until the first push. Entries are kept in push order, newest last.
     */
    public Stack<WeakReference<Activity>> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        // Double-checked creation. The outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }


    public final void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // Duplicates are not checked, so pushing the same activity twice leaves two entries.
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 获取当前activity
     */
    public final Activity getTopActivity() {
        if (activities != null) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                Activity activity = next.get();
                if (activity == null) {
                    // Cleared references are pruned first so that the last element points to a
                    // live activity. Without this pass the method could return null while live
                    // activities remain lower in the stack.
                    iterator.remove();
                }
            }
        }
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        return activities.lastElement().get();
    }

    /**
     * 结束指定的Activity
     */
    public final void finishActivity(Activity target) {
        if (target != null && activities != null) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                Activity activity = next.get();
                if (activity == null) {
                    iterator.remove();
                } else if (activity == target) {
                    iterator.remove();
                }
            }
            // finish is called even when target was never in the stack. Every entry for target is
            // removed, not just the first.
            target.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public final void finishActivitiesOfClass(Class<?> clsTarget) {
        if (activities != null) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                Activity activity = next.get();
                if (activity == null) {
                    iterator.remove();
                    continue;
                }
                // Only an exact class match counts, so subclasses of clsTarget are kept. Every
                // matching activity is finished, not just the top one.
                if (activity.getClass().equals(clsTarget)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }


    /**
     * 结束所有Activity
     */
    public final void finishAll() {
        if (activities != null) {
            for (WeakReference<Activity> activityReference : activities) {
                Activity activity = activityReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            // The list is cleared after the loop rather than by removing entries inside the
            // for-each, which would make the Stack iterator throw ConcurrentModificationException.
            activities.clear();
        }
    }

}
