/*
 * Serves the package routes of the test server from a shared Store: register hands the same store
 * to its own PaymentGateway and adds that gateway's route along with its own. Each handler first
 * looks the student up by StudentId and throws if there is none. Whether the student owns a
 * package depends on rows in packagePurchases, and this gates the product and content replies. A
 * purchase takes three calls in order. paymentRequest opens a pending order with a TXN transaction
 * id and a SHA-512 request hash. The gateway's route then records the payment. updatePaymentStatus
 * then closes the order as paid and adds a purchase row, but only if the package is free at zero
 * price or the gateway has a successful payment of the same amount; otherwise the order is marked
 * unpaid.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Packages: the catalogue (paid, free and combo packages) as each screen reads it, the student's
 * packages with their products, the products' contents, and buying. A purchase is recorded only
 * when the package is free or the payment gateway (PaymentGateway) reports the transaction paid.
 */
class PackageApi implements StandInServer.Api {

    private static final String GATEWAY_URL = "https://secure.payments.example/_payment";
    private static final String MERCHANT_KEY = "STANDIN-MERCHANT";

    private final PaymentGateway gateway = new PaymentGateway();
    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        gateway.register(routes, store);
        routes.put("GetBuyPackageListForAndroid", this::buyList);
        routes.put("GetMyPackageListForAndroid", this::myPackages);
        routes.put("GetProductContentForAndroid", this::productContents);
        routes.put("GetContentDetailForAndroid", this::contentDetail);
        routes.put("GetPackageForAndroid", this::packagesByType);
        routes.put("GetPaymentRequestForAndroid", this::paymentRequest);
        routes.put("UpdatePackagePaymentStatus", this::updatePaymentStatus);
    }

    private JsonObject student(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null) {
            throw new IllegalArgumentException("No such student");
        }
        return student;
    }

    private boolean owns(JsonObject student, int packageId) {
        return !store.rows("packagePurchases", row -> row.get("StudentID").getAsInt() == student.get("StudentID").getAsInt()
                && row.get("PackageID").getAsInt() == packageId).isEmpty();
    }

    private static int id(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    private static double priceAfterDiscount(JsonObject pack) {
        return pack.get("Price").getAsDouble() * (100 - pack.get("Discount").getAsDouble()) / 100;
    }

    /** The package that holds the product, if the student owns it; else null. */
    private JsonObject ownedProduct(JsonObject student, int productId) {
        JsonObject product = store.find("packageProducts", "ProductID", String.valueOf(productId));
        return product != null && owns(student, id(product, "PackageID")) ? product : null;
    }

    /** Every package on sale, marked bought or not for the student (BuyPackageModel's fields). */
    private Object buyList(StandInServer.Request request) {
        JsonObject student = student(request);
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.table("catalogPackages")) {
            JsonObject pack = element.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("packageID", pack.get("PackageID").getAsString());
            model.addProperty("pID", pack.get("PackageID").getAsString());
            model.addProperty("partnerid", 1);
            model.addProperty("studentid", student.get("StudentID").getAsString());
            model.add("examname", pack.get("ExamName"));
            model.add("coursename", pack.get("CourseName"));
            model.add("subjectname", pack.get("SubjectName"));
            model.add("ExamId", pack.get("ExamId"));
            model.add("CourseId", pack.get("CourseId"));
            model.add("SubjectID", pack.get("SubjectID"));
            model.addProperty("IsBuy", owns(student, id(pack, "PackageID")));
            model.add("isFree", pack.get("IsFree"));
            model.add("name", pack.get("Name"));
            model.add("description", pack.get("Description"));
            model.add("image", pack.get("Image"));
            model.add("price", pack.get("Price"));
            model.add("discountInPercent", pack.get("Discount"));
            model.addProperty("priceafterDiscount", priceAfterDiscount(pack));
            model.add("noofTest", pack.get("NoOfTest"));
            model.addProperty("itemType", 0);
            reply.add(model);
        }
        return reply;
    }

    /** The student's packages with their products (MyPackageModel and ProductDetail fields). */
    private Object myPackages(StandInServer.Request request) {
        JsonObject student = student(request);
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.table("catalogPackages")) {
            JsonObject pack = element.getAsJsonObject();
            int packageId = id(pack, "PackageID");
            if (!owns(student, packageId)) {
                continue;
            }
            JsonObject model = new JsonObject();
            model.addProperty("packageID", String.valueOf(packageId));
            model.addProperty("pID", String.valueOf(packageId));
            model.addProperty("partnerid", 1);
            model.addProperty("studentid", student.get("StudentID").getAsString());
            model.add("isFree", pack.get("IsFree"));
            model.add("name", pack.get("Name"));
            model.add("description", pack.get("Description"));
            model.add("image", pack.get("Image"));
            model.add("price", pack.get("Price"));
            model.add("discountInPercent", pack.get("Discount"));
            model.addProperty("priceafterDiscount", priceAfterDiscount(pack));
            model.add("noofTest", pack.get("NoOfTest"));
            model.addProperty("ForumCategoryIds", "");
            JsonArray products = new JsonArray();
            for (JsonObject product : store.rows("packageProducts", row -> id(row, "PackageID") == packageId)) {
                JsonObject detail = new JsonObject();
                detail.add("productID", product.get("ProductID"));
                detail.addProperty("packageID", String.valueOf(packageId));
                detail.add("proType", product.get("ProType"));
                detail.add("name", product.get("Name"));
                detail.add("price", product.get("Price"));
                detail.add("pID", product.get("ProductID"));
                detail.addProperty("partnerid", 1);
                detail.add("description", product.get("Description"));
                products.add(detail);
            }
            model.add("productDetails", products);
            reply.add(model);
        }
        return reply;
    }

    /**
     * The items of a product the student owns (ProductContentDataModel's fields); none otherwise. A
     * test item names a test of the tests' data (TestID) and carries that test's fields and name.
     */
    private Object productContents(StandInServer.Request request) {
        JsonObject student = student(request);
        int productId = Integer.parseInt(request.need("ProductId"));
        JsonArray reply = new JsonArray();
        if (ownedProduct(student, productId) == null) {
            return reply;
        }
        for (JsonObject item : store.rows("productItems", row -> id(row, "ProductID") == productId)) {
            JsonObject test = item.has("TestID") ? store.find("tests", "TestID", item.get("TestID").getAsString()) : null;
            JsonObject model = test != null ? TestApi.listed(test) : new JsonObject();
            model.add("itemId", item.get("ItemId"));
            model.add("itemType", item.get("ItemType"));
            model.add("productID", item.get("ProductID"));
            model.add("name", test != null ? test.get("TestName") : item.get("Name"));
            model.add("description", item.get("Description"));
            model.add("type", item.get("Type"));
            model.addProperty("partnerid", 1);
            reply.add(model);
        }
        return reply;
    }

    /** A content item of an owned product (ContentDataBean's fields); none otherwise. */
    private Object contentDetail(StandInServer.Request request) {
        JsonObject student = student(request);
        String contentId = request.need("ContentId");
        JsonArray reply = new JsonArray();
        JsonObject item = store.find("productItems", "ItemId", contentId);
        JsonObject content = store.find("productItemContents", "ContentId", contentId);
        if (item != null && content != null && ownedProduct(student, id(item, "ProductID")) != null) {
            reply.add(content);
        }
        return reply;
    }

    /** The packages of a type, or all when the type is empty (MyOrderlist_Bean's fields). */
    private Object packagesByType(StandInServer.Request request) {
        JsonObject student = student(request);
        String type = request.get("PackageType") == null ? "" : request.get("PackageType").trim();
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.table("catalogPackages")) {
            JsonObject pack = element.getAsJsonObject();
            if (!type.isEmpty() && !type.equalsIgnoreCase(pack.get("PackageType").getAsString())) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("PackageID", pack.get("PackageID"));
            bean.add("Name", pack.get("Name"));
            bean.add("Description", pack.get("Description"));
            bean.add("File", pack.get("Image"));
            bean.add("CreatedDate", pack.get("CreatedDate"));
            bean.add("Price", pack.get("Price"));
            bean.add("Discount", pack.get("Discount"));
            bean.add("IsFree", pack.get("IsFree"));
            bean.addProperty("IsPublished", true);
            bean.addProperty("IsBuy", owns(student, id(pack, "PackageID")));
            bean.addProperty("Status", 1);
            reply.add(bean);
        }
        if (reply.size() == 0) {
            reply.add(AccountApi.status("0", "Data Not available"));
        }
        return reply;
    }

    /**
     * Opens an order and answers the gateway request for it (Package_item_bean's fields). The
     * merchant's salt stays on the server.
     */
    private Object paymentRequest(StandInServer.Request request) {
        JsonObject student = student(request);
        JsonObject pack = store.find("catalogPackages", "PackageID", request.need("PackageId"));
        if (pack == null) {
            return AccountApi.status("0", "No such package");
        }
        if (owns(student, id(pack, "PackageID"))) {
            return AccountApi.status("0", "You have already bought this package.");
        }
        String amount = String.format(Locale.US, "%.2f", priceAfterDiscount(pack));
        String txnid = "TXN" + store.nextId("packageOrders", "OrderID");
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", store.nextId("packageOrders", "OrderID"));
        order.addProperty("TransactionID", txnid);
        order.add("StudentID", student.get("StudentID"));
        order.add("PackageID", pack.get("PackageID"));
        order.addProperty("Amount", amount);
        order.addProperty("Status", "pending");
        store.table("packageOrders").add(order);

        String[] names = student.get("Name").getAsString().split(" ", 2);
        String email = request.need("Email");
        JsonObject reply = AccountApi.status("1", "Order created");
        reply.addProperty("MerchantID", MERCHANT_KEY);
        reply.addProperty("TransactionID", txnid);
        reply.addProperty("Amount", amount);
        reply.add("ProductInfo", pack.get("Name"));
        reply.addProperty("FirstName", names[0]);
        reply.addProperty("LastName", names.length > 1 ? names[1] : "");
        reply.addProperty("Email", email);
        reply.addProperty("Phone", request.need("Phone"));
        reply.addProperty("RequestHash", sha512(MERCHANT_KEY + "|" + txnid + "|" + amount + "|" + pack.get("Name").getAsString()
                + "|" + names[0] + "|" + email));
        reply.addProperty("Surl", "https://api.learnhub.example/api/PaymentSuccess");
        reply.addProperty("Furl", "https://api.learnhub.example/api/PaymentFailure");
        reply.addProperty("ServiceProvider", "payu_paisa");
        reply.addProperty("PartnerId", "1");
        reply.addProperty("URL", GATEWAY_URL);
        reply.addProperty("GetwayType", "PayU");
        return reply;
    }

    /** Records the purchase of the order's package if it is free or the gateway has the payment. */
    private Object updatePaymentStatus(StandInServer.Request request) {
        JsonObject student = student(request);
        List<JsonObject> orders = store.rows("packageOrders", row -> row.get("TransactionID").getAsString().equals(request.need("TransactionID")));
        if (orders.isEmpty() || id(orders.get(0), "StudentID") != id(student, "StudentID")
                || !orders.get(0).get("PackageID").getAsString().equals(request.need("PackageId"))) {
            return AccountApi.status("0", "No such order");
        }
        JsonObject order = orders.get(0);
        JsonObject pack = store.find("catalogPackages", "PackageID", order.get("PackageID").getAsString());
        if (!"pending".equals(order.get("Status").getAsString())) {
            return AccountApi.status("0", "This order is already closed.");
        }
        boolean free = pack.get("IsFree").getAsBoolean() && priceAfterDiscount(pack) == 0;
        if (!free && !gateway.isPaid(order.get("TransactionID").getAsString(), order.get("Amount").getAsString())) {
            order.addProperty("Status", "unpaid");
            return AccountApi.status("0", "Payment not received. The package is not bought.");
        }
        order.addProperty("Status", "paid");
        JsonObject purchase = new JsonObject();
        purchase.add("StudentID", student.get("StudentID"));
        purchase.add("PackageID", pack.get("PackageID"));
        purchase.add("TransactionID", order.get("TransactionID"));
        purchase.addProperty("PurchaseDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        store.table("packagePurchases").add(purchase);
        return AccountApi.status("1", free ? "The package is added to your courses." : "Package purchased successfully.");
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
