package backend;

/** Test-only: what the billing stand-in holds for an order, and marking it paid as if its user had paid. */
public final class MembershipPayments {
    private MembershipPayments() {
    }

    public static void pay(String orderNo) {
        BackendServer.paidOrders.add(orderNo);
    }

    /** A paid 1-hour time card (price id 11) for the user. */
    public static void payTimeCard(int userId) {
        BackendServer.Order o = new BackendServer.Order();
        o.no = "card" + System.nanoTime();
        o.priceId = "11";
        o.userId = userId;
        BackendServer.orders.put(o.no, o);
        BackendServer.paidOrders.add(o.no);
    }

    public static String priceId(String orderNo) {
        return BackendServer.orders.get(orderNo).priceId;
    }
}
