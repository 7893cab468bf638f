package net.duohuo.core.eventbus;

/**
 * The app's event bus; screens only look it up through Ioc so far.
 */
public class EventBus {
}
