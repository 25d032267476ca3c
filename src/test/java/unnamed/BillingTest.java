/*
 * Robolectric tests for billing callback glue. mapsProducts sends a product-details response
 * through DispatchCallback and checks the mapping into ProductDetailsResult: product types,
 * recurrence modes, installment count, unfetched ids and the cache by product id, plus empty lists
 * for null input. sendsChoice posts a user choice through BillingCallbackApi with a fake
 * messenger, checks the encoded fields, and checks the log entry written when the reply is null.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Builds a mutable raw ArrayList from varargs for the model constructors; al() gives an empty
     * one.
     */
    static ArrayList al(Object... o) {
        return new ArrayList<>(asList(o));
    }

    @Test public void mapsProducts() {
        var w = new BillingClientWrapper();
        // One-slot array so the lambda can hand the callback result back to the test.
        Object[] g = {null};
        var cb = new DispatchCallback(0, w, (ResultCallback) r -> g[0] = r);
        var c = new BillingProduct("c", "inapp", "C", "C", "d", al(new OneTimeOffer(99, "$1", "U")), null);
        // Two pricing phases; the assertion below expects the first to map to FINITE_RECURRING and
        // the second to INFINITE_RECURRING.
        var ph = new ListHolder(al(new PricingPhase(1, 2, 0, "P1W", "0", "U"), new PricingPhase(0, 1, 5, "P1M", "5", "U")));
        var p = new BillingProduct("p", "subs", "P", "P", "d", null, al(new SubscriptionOffer("m", null, "t", al(), ph, new IntPair(12, 6, false))));
        // Input response code 42 is asserted to come out as 6, and unfetched product "u" as an
        // UnfetchedProductData.
        cb.onProductDetailsResponse(new BillingResult(42, "x"), new ObjectPair(List.of(c, p), List.of(new UnfetchedProduct("u"))));
        var r = (ProductDetailsResult) g[0];
        var pd = (ProductData) r.products.get(1);
        var o = (SubscriptionOfferData) pd.subscriptionOffers.get(0);
        // The cache keeps the original BillingProduct instance under its id.
        assertSame(p, w.productCache.get("p"));
        assertEquals(asList(6, ProductType.INAPP, ProductType.SUBS, RecurrenceMode.FINITE_RECURRING, RecurrenceMode.INFINITE_RECURRING, 12L, "u"),
                asList(r.billingResult.responseCode, ((ProductData) r.products.get(0)).productType, pd.productType, ((PricingPhaseData) o.pricingPhases.get(0)).recurrenceMode,
                        ((PricingPhaseData) o.pricingPhases.get(1)).recurrenceMode, o.installmentPlan.commitmentPaymentsCount, ((UnfetchedProductData) r.unfetchedProducts.get(0)).productId));
        // Null product and unfetched lists become EmptyList.INSTANCE, so the result lists are
        // non-null.
        cb.onProductDetailsResponse(new BillingResult(7, ""), new ObjectPair(null, null));
        r = (ProductDetailsResult) g[0];
        assertEquals(asList(7, EmptyList.INSTANCE, EmptyList.INSTANCE), asList(r.billingResult.responseCode, r.products, r.unfetchedProducts));
    }

    @Test public void sendsChoice() throws Exception {
        var codec = (ChannelCodec) BillingCallbackApi.codec.getValue();
        // s[0] receives the channel name, s[1] the decoded message, s[2] the encoded reply; the
        // first reply is a list holding one null.
        Object[] s = {null, null, codec.encode(asList((Object) null))};
        var d = new TaggedDispatcher(0, new BillingCallbackApi((ch, msg, r) -> {
            s[0] = ch;
            s[1] = codec.decode(msg);
            r.accept(s[2]);
        }));
        var u = new UserChoiceInfo(new JSONObject().put("externalTransactionToken", "t"), al(new ChoiceProduct("p", "o", "subs"), new ChoiceProduct("c", null, "inapp")));
        d.sendUserSelectedAlternativeBilling(u);
        // The channel name is matched by suffix, spelled exactly as the code spells it.
        assertTrue(s[0].toString().endsWith("Api.userSelectedalternativeBilling"));
        var m = (ChoiceDetailsMessage) ((List) s[1]).get(0);
        ChoiceProductMessage a = (ChoiceProductMessage) m.products.get(0), b = (ChoiceProductMessage) m.products.get(1);
        // The JSON carries only a token, and originalExternalTransactionId comes through as null;
        // offer tokens pass through as given, null included, and "subs"/"inapp" map to ProductKind
        // values.
        assertEquals(asList(null, "t", "p", "o", ProductKind.SUBS, "c", null, ProductKind.INAPP),
                asList(m.originalExternalTransactionId, m.externalTransactionToken, a.id, a.offerToken, a.type, b.id, b.offerToken, b.type));
        // A null reply must not throw; it is expected to produce exactly one "Unable to establish"
        // log under InAppPurchasePlugin.
        s[2] = null;
        d.sendUserSelectedAlternativeBilling(u);
        var l = ShadowLog.getLogsForTag("InAppPurchasePlugin");
        assertTrue(l.size() == 1 && l.get(0).msg.contains("Unable to establish"));
    }
}
