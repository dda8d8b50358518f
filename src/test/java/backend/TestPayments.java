package backend;

/** Test-only: records a paid VIP order for a user, as if the user had paid. */
public final class TestPayments {
    private TestPayments() {
    }

    /** A paid order of the yearly VIP plan (price id 2) for the user. */
    public static void payVip(int userId) {
        BackendServer.Order o = new BackendServer.Order();
        o.no = "test" + System.nanoTime();
        o.priceId = "2";
        o.userId = userId;
        BackendServer.orders.put(o.no, o);
        BackendServer.paidOrders.add(o.no);
    }
}
