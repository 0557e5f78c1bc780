package events;

/**
 * Data carried by a named event to a MessageListener; listeners read nothing from it yet.
 */
public class EventData {
}
