/*
 * Shares one Otto Bus that only accepts calls on the main thread. register and unregister wrap any
 * RuntimeException the bus throws, including an unregister of a receiver that was never
 * registered, in a BusException.
 */
package app.base;

public final class EventBusHelper {

    private static final com.squareup.otto.Bus bus = new com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.MAIN);

    public static com.squareup.otto.Bus getBus() {
        return bus;
    }

    public static void register(Object receiver) {
        try {
            bus.register(receiver);
        } catch (RuntimeException eb) {
            throw new BusException(eb);
        }
    }

    public static void unregister(Object receiver) {
        try {
            bus.unregister(receiver);
        } catch (RuntimeException eb) {
            throw new BusException(eb);
        }
    }
}
