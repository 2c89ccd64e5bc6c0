/*
 * Wraps the default EventBus so that registering twice, or unregistering a subscriber that was
 * never registered, does nothing instead of failing.
 */
package vip.bless.ijob.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Safe to call for a subscriber that never registered.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        // Delivered to every subscriber currently registered for the event's type.
        EventBus.getDefault().post(event);
    }
}
