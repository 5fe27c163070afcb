package app.base;

public final class EventBusHelper {

    private static final com.e.a.b_2 bus = new com.e.a.b_2(com.e.a.m.b);

    public static com.e.a.b_2 getBus() {
        return bus;
    }

    /**
     * Any RuntimeException from the bus is rethrown as BusException, so callers catch one type and
     * the cause is kept.
     */
    public static void register(Object receiver) {
        try {
            bus.a(receiver);
        } catch (RuntimeException eb) {
            throw new BusException(eb);
        }
    }

    public static void unregister(Object receiver) {
        try {
            bus.b(receiver);
        } catch (RuntimeException eb) {
            throw new BusException(eb);
        }
    }
}
