package backend;

/** Test-only: marks an order the app has created as paid, as if the user had paid it. */
public final class PaidOrders {
    private PaidOrders() {
    }

    public static void pay(String orderNo) {
        if (!BackendServer.orders.containsKey(orderNo)) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        BackendServer.paidOrders.add(orderNo);
    }
}
