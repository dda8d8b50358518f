/*
 * Static wrappers over EventBus.getDefault(). A subscriber registered here must be unregistered to
 * stop receiving events.
 */
package cn.galvofen.recorder.listener;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through the default EventBus.
 */
public class EveBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Eve event) {
        EventBus.getDefault().post(event);
    }

    /**
     * A sticky event stays stored after posting and is also delivered to subscribers that register
     * later.
     */
    public static void sendStickyEvent(Eve event) {
        EventBus.getDefault().postSticky(event);
    }
}
