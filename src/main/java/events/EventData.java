package events;

/**
 * The data a named event carries to a MessageListener: an empty holder, as no listener reads a field.
 */
public class EventData {
}
