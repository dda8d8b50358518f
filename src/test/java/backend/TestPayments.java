package backend;

/** Test-only: marks orders paid in the billing stand-in, as if their user had paid. */
public final class TestPayments {
    private TestPayments() {
    }

    /** Marks an order the app has created as paid. */
    public static void pay(String orderNo) {
        if (!BackendServer.orders.containsKey(orderNo)) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        BackendServer.paidOrders.add(orderNo);
    }

    /** A paid order of the yearly VIP plan (price id 2) for the user. */
    public static void payVip(int userId) {
        payFor(userId, "2");
    }

    /** A paid 1-hour time card (price id 11) for the user. */
    public static void payTimeCard(int userId) {
        payFor(userId, "11");
    }

    public static String priceId(String orderNo) {
        return BackendServer.orders.get(orderNo).priceId;
    }

    private static void payFor(int userId, String priceId) {
        BackendServer.Order o = new BackendServer.Order();
        o.no = "test" + System.nanoTime();
        o.priceId = priceId;
        o.userId = userId;
        BackendServer.orders.put(o.no, o);
        BackendServer.paidOrders.add(o.no);
    }
}
