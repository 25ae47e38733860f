package stub;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * STAND-IN for the payment gateway, the billing service outside the institute that takes the
 * student's money (a PayU-style hosted payment: the app sends it the request the institute's server
 * prepared, and the gateway says how the payment ended). Nobody can pay here, so every payment it is
 * sent ends unpaid ("failure"). It keeps each payment in the table gatewayPayments, and the
 * institute's stand-in asks it, by transaction id, whether a payment went through.
 *
 * Only a test can make payments go through: it hands its own Payer to setPayer; every new server
 * starts unpaid again.
 */
public class PaymentGateway {

    /** Decides how a payment ends: the card holder and the bank, in real life. */
    public interface Payer {
        boolean pays(JsonObject payment);
    }

    private static final Payer NOBODY = payment -> false;
    private static Payer payer = NOBODY;

    private Store store;

    /** Tests only: who pays from now on. */
    public static void setPayer(Payer testPayer) {
        payer = testPayer;
    }

    void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        payer = NOBODY;
        routes.put("_payment", this::pay);
    }

    private Object pay(StandInServer.Request request) {
        JsonObject payment = new JsonObject();
        payment.addProperty("txnid", request.need("txnid"));
        payment.addProperty("amount", request.need("amount"));
        payment.addProperty("key", request.need("key"));
        payment.addProperty("productinfo", request.get("productinfo"));
        payment.addProperty("email", request.get("email"));
        payment.addProperty("phone", request.get("phone"));
        boolean paid = payer.pays(payment);
        payment.addProperty("status", paid ? "success" : "failure");
        store.table("gatewayPayments").add(payment);

        JsonObject reply = new JsonObject();
        reply.addProperty("status", payment.get("status").getAsString());
        reply.addProperty("txnid", payment.get("txnid").getAsString());
        reply.addProperty("amount", payment.get("amount").getAsString());
        reply.addProperty("error_Message", paid ? "" : "The payment was not completed.");
        return reply;
    }

    /** Whether the transaction was paid in full at the gateway. */
    boolean isPaid(String txnid, String amount) {
        for (JsonObject payment : store.rows("gatewayPayments", row -> row.get("txnid").getAsString().equals(txnid))) {
            if ("success".equals(payment.get("status").getAsString()) && payment.get("amount").getAsString().equals(amount)) {
                return true;
            }
        }
        return false;
    }
}
