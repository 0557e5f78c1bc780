/*
 * Callback for receiving plain text messages and named events with their data.
 */
package listeners;

import events.EventData;

public interface MessageListener {
    void onMessage(String msg);

    void onEvent(String event, EventData data);
}
