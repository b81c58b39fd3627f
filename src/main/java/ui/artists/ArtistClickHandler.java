/*
 * Handles clicks for two kinds of list rows, choosing the behaviour by type. For artist rows it
 * looks up the tapped Artist and either shows a popup menu from the overflow icon or calls the
 * adapter listener's openArtist. For other rows it starts a remove-ads purchase: the chosen offer
 * is paired with the activity's first product, and the request is validated and checked against
 * the billing client's capability flags. It is then packed into a Bundle and sent through
 * billingClient.H, and the returned BUY_INTENT is launched in ProxyBillingActivity. Invalid
 * parameters throw IllegalArgumentException; capability, timeout and response failures are logged
 * through billingClient.q and passed to billingClient.E.
 */
package ui.artists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import billinglog.BillingLog;

import com.privavan.privavan.R;
import com.privavan.privavan.app.layout.ArtistMenuListener;
import com.privavan.privavan.app.layout.ArtistsFragment;
import com.privavan.privavan.app.layout.FavoriteArtistsFragment;
import com.privavan.privavan.app.layout.RemoveAdsActivity;
import com.privavan.privavan.app.layout.RemoveAdsController;
import com.privavan.privavan.app.model.Artist;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.i0;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.common.MultiTagAdapter;
import lists.ListSupport;
import lists.SingletonList;

public final class ArtistClickHandler implements View.OnClickListener {
    /**
     * Fixed for each listener instance. ArtistViewHolder passes 0 for the overflow icon, 1 for the
     * card view and 2 for the whole item view. Any other value makes onClick treat holder as a
     * RemoveAdsViewHolder.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public ArtistClickHandler(final RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The cast relies on types 0 to 2 being attached to an ArtistViewHolder; any other
                // holder throws ClassCastException here.
                ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
                // Layout position indexes the shown list, which the name filter may have
                // narrowed, so the artist is taken from filteredArtists.
                Artist artist = (Artist) viewHolder.adapter.filteredArtists.get(viewHolder.getLayoutPosition());
                // The listener's kind decides the owner of the list. Kind 3 casts target to
                // ArtistsFragment, and kind 2 shows no menu. Every other value is treated as the
                // favorites list, whose target must then be a FavoriteArtistsFragment or the cast
                // fails.
                switch (((MultiTagAdapter) viewHolder.adapter.listener).kind) {
                    case 3:
                        ArtistsFragment artistsFragment = (ArtistsFragment) ((MultiTagAdapter) viewHolder.adapter.listener).target;
                        // We need to create a PopupMenu which takes in the context and the
                        // View we clicked as a parameter.
                        PopupMenu popup = new PopupMenu(artistsFragment.getActivity(), view);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.menu_artist, popup.getMenu());
                        //registering a callback to be invoked when a menu item is clicked
                        popup.setOnMenuItemClickListener(new ArtistMenuListener(artistsFragment, artist, 0));
                        popup.show();
                        break;
                    case 2:
                        // Overflow taps do nothing for this kind, although the icon can still be
                        // visible, since visibility depends only on the adapter's hideOverflow
                        // flag.
                        break;
                    default:
                        FavoriteArtistsFragment favoriteArtistsFragment = (FavoriteArtistsFragment) ((MultiTagAdapter) viewHolder.adapter.listener).target;
                        PopupMenu favpopup = new PopupMenu(favoriteArtistsFragment.getActivity(), view);
                        MenuInflater favinflater = favpopup.getMenuInflater();
                        favinflater.inflate(R.menu.menu_fav_artist, favpopup.getMenu());
                        //registering a callback to be invoked when a menu item is clicked
                        favpopup.setOnMenuItemClickListener(new ArtistMenuListener(favoriteArtistsFragment, artist, 2));
                        favpopup.show();
                        break;
                }
                break;
            case 1:
                // Types 1 and 2 behave the same and differ only in whether the card view or the
                // bare item view received the tap.
                viewHolder = (ArtistViewHolder) holder;
                artist = (Artist) viewHolder.adapter.filteredArtists.get(viewHolder.getLayoutPosition());
                viewHolder.adapter.listener.openArtist(artist);
                break;
            case 2:
                viewHolder = (ArtistViewHolder) holder;
                artist = (Artist) viewHolder.adapter.filteredArtists.get(viewHolder.getLayoutPosition());
                viewHolder.adapter.listener.openArtist(artist);
                break;
            default:
                // Remove-ads row: the row position selects an offer, and a purchase request is
                // built, validated and launched for it.
                RemoveAdsViewHolder menuHolder = (RemoveAdsViewHolder) holder;
                RemoveAdsController controller = menuHolder.adapter.purchaseListener;
                int position = menuHolder.getLayoutPosition();
                RemoveAdsActivity activity = controller.activity;
                // Only the first entry of products is used, while the row position indexes
                // productList. For example, tapping layout position 2 buys offer
                // productList.get(2) of products.get(0), so both lists must already be filled or
                // get throws IndexOutOfBoundsException.
                r_2 productDetails = (r_2) activity.products.get(0);
                q_2 productOffer = (q_2) activity.productList.get(position);
                android.support.v4.media.n_2 builder = new android.support.v4.media.n_2();
                builder.b = productDetails;
                if (productDetails.a() != null) {
                    Objects.requireNonNull(productDetails.a());
                    builder.c = productDetails.a().a;
                }
                builder.c = productOffer.a;
                // Both builder fields are checked, with messages naming each as required, before
                // the params object is constructed from the builder.
                zzm.zzc((r_2) builder.b, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc((String) builder.c, "offerToken is required for constructing ProductDetailsParams.");
                com.android.billingclient.api.g_2 productDetailsParamsList = new com.android.billingclient.api.g_2(builder);
                int listState = ListSupport.state;
                // The single params entry is wrapped in a one-element list and copied into
                // params.d, so hasProductDetails below is true.
                SingletonList paramsList = new SingletonList(productDetailsParamsList);
                com.android.billingclient.api.f_2 params = new com.android.billingclient.api.f_2();
                params.d = new ArrayList(paramsList);
                // Exactly one of the two lists may be non-empty; having neither or both throws
                // IllegalArgumentException.
                boolean hasSkuDetails = ((ArrayList)params.e) != null && !((ArrayList)params.e).isEmpty();
                boolean hasProductDetails = ((List)params.d) != null && !((List)params.d).isEmpty();
                if (!hasSkuDetails && !hasProductDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                } else if (hasSkuDetails && hasProductDetails) {
                    throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
                } else if (hasSkuDetails) {
                    if (((ArrayList)params.e).contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    if (((ArrayList)params.e).size() > 1) {
                        android.support.v4.media.e_2.z(((ArrayList)params.e).get(0));
                        throw null;
                    }
                } else {
                    // Every entry must be non-null, and each entry after the first must share the
                    // first entry's type unless its own type is play_pass_subs. With one entry, as
                    // built here, the loop performs only the null check.
                    com.android.billingclient.api.g_2 firstParams = (com.android.billingclient.api.g_2)((List)params.d).get(0);
                    for (int i = 0; i < ((List)params.d).size(); i++) {
                        com.android.billingclient.api.g_2 productDetailsParams = (com.android.billingclient.api.g_2)((List)params.d).get(i);
                        if (productDetailsParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            r_2 productDetails1 = productDetailsParams.a;
                            if (!productDetails1.d.equals(firstParams.a.d) && !productDetails1.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // Package names must match the first entry's, but the check is skipped
                    // whenever either the first or the current entry has type play_pass_subs.
                    String packageName = firstParams.a.b.optString("packageName");
                    for (com.android.billingclient.api.g_2 productDetailsParams2 : (List<com.android.billingclient.api.g_2>)params.d) {
                        if (!firstParams.a.d.equals("play_pass_subs") && !productDetailsParams2.a.d.equals("play_pass_subs") && !packageName.equals(productDetailsParams2.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                }

                com.android.billingclient.api.j_2 flowParams = new com.android.billingclient.api.j_2();
                if (hasSkuDetails) {
                    android.support.v4.media.e_2.z(((ArrayList)params.e).get(0));
                    throw null;
                } else {
                    // Records whether the first entry carries a non-empty packageName; the flag
                    // later counts as an extra parameter and enables package-based request
                    // methods.
                    flowParams.a = (hasProductDetails && !((com.android.billingclient.api.g_2)((List)params.d).get(0)).a.b.optString("packageName").isEmpty());
                }
                flowParams.b = (String)params.b;
                flowParams.c = (String)params.c;
                com.android.billingclient.api.h_2 updateParams = (com.android.billingclient.api.h_2)params.f;
                // An old purchase is signalled by updateParams.d, and an original external
                // transaction id by updateParams.e; supplying both is rejected.
                boolean hasOldPurchase = !TextUtils.isEmpty((CharSequence)(String)(Object)updateParams.d) || !TextUtils.isEmpty(null);
                boolean isEmpty = TextUtils.isEmpty((CharSequence)(String)(Object)updateParams.e);
                if (hasOldPurchase && !isEmpty) throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                // Subscription params are built only when updateParams.c is set or either id is
                // present. With none of the three, the else branch throws and the billing client
                // is never called.
                if (updateParams.c || hasOldPurchase || !isEmpty) {
                    com.android.billingclient.api.i_2 subscriptionParams = new com.android.billingclient.api.i_2();
                    subscriptionParams.c = (String)(Object)updateParams.d;
                    subscriptionParams.a = updateParams.a;
                    subscriptionParams.b = updateParams.b;
                    subscriptionParams.d = (String)(Object)updateParams.e;
                    flowParams.d = subscriptionParams;
                    ArrayList skList = (ArrayList)params.e;
                    // flowParams.f is always a fresh ArrayList, even when params.e is null, so
                    // later code can iterate and size it without a null check.
                    flowParams.f = (skList != null) ? new ArrayList(skList) : new ArrayList();
                    flowParams.g = params.a;
                    List detailsList = (List)params.d;
                    flowParams.e = (detailsList != null) ? zzu.zzj(detailsList) : zzu.zzk();
                    com.android.billingclient.api.d_2 billingClient = activity.billingClient;
                    // When B() returns false, d0_2.j is logged with entry code 2 and passed to E,
                    // and no purchase is attempted.
                    if (!billingClient.B()) {
                        android.support.v4.media.n_2 billingLogger = billingClient.q;
                        com.android.billingclient.api.l_2 error = d0_2.j;
                        billingLogger.N(BillingLog.entry(2, 2, error));
                        billingClient.E(error);
                    } else {
                        String sku;
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll(flowParams.f);
                        List productDetailsParamsList2 = flowParams.e;
                        android.support.v4.media.e_2.z(zzz.zza(skuDetailsList, null));
                        // The first product params entry supplies the sku and product type sent
                        // with the request. The validation above has already rejected an empty
                        // params.d.
                        com.android.billingclient.api.g_2 firstProductParams = (com.android.billingclient.api.g_2)zzz.zza(productDetailsParamsList2, null);
                        r_2 productDetails1 = firstProductParams.a;
                        sku = productDetails1.c;
                        String detailsType = productDetails1.d;
                        // Subscriptions require billingClient.t, and other product types skip this
                        // check. Without t, the else branch reports d0_2.l with entry code 9.
                        if (!detailsType.equals("subs") || billingClient.t) {
                            // Any optional field set on flowParams counts as an extra parameter,
                            // including a non-zero proration value in d or the packageName flag in
                            // a.
                            boolean containsExtraParams = flowParams.b != null || flowParams.c != null || flowParams.d.d != null || flowParams.d.a != 0 || flowParams.d.b != 0 || flowParams.a || flowParams.g;
                            // The capability checks run in order and stop at the first failure,
                            // each with its own entry code: 18 when extra params lack v, 19 when
                            // there are several sku details without z, and 20 when there are
                            // product params without A.
                            if (containsExtraParams && !billingClient.v) {
                                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                                android.support.v4.media.n_2 billingLogger = billingClient.q;
                                com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.f;
                                billingLogger.N(BillingLog.entry(18, 2, error));
                                billingClient.E(error);
                            } else if (skuDetailsList.size() > 1 && !billingClient.z) {
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                android.support.v4.media.n_2 billingLogger = billingClient.q;
                                com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.m;
                                billingLogger.N(BillingLog.entry(19, 2, error));
                                billingClient.E(error);
                            } else if (!productDetailsParamsList2.isEmpty() && !billingClient.A) {
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                android.support.v4.media.n_2 billingLogger = billingClient.q;
                                com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.o;
                                billingLogger.N(BillingLog.entry(20, 2, error));
                                billingClient.E(error);
                            } else {
                                Bundle uxPromoBundle;
                                Future future;
                                android.os.Handler handler = billingClient.n;
                                // With v set, a Bundle of options is built and sent through an i0
                                // request. Otherwise only the sku and type go through an h_2
                                // request, with no bundle.
                                if (billingClient.v) {
                                    boolean enablePendingPurchases = billingClient.w;
                                    boolean enableAltBillingProgramBl = billingClient.D;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", billingClient.m);
                                    com.android.billingclient.api.i_2 subscriptionUpdateParams = flowParams.d;
                                    // Proration uses subscriptionUpdateParams.b when it is
                                    // non-zero and falls back to a. If both are 0, no
                                    // prorationMode key is written.
                                    int bl = subscriptionUpdateParams.b;
                                    if (bl != 0) {
                                        bundle.putInt("prorationMode", bl);
                                    } else {
                                        bl = subscriptionUpdateParams.a;
                                        if (bl != 0) {
                                            bundle.putInt("prorationMode", bl);
                                        }
                                    }
                                    // Optional strings are added only when non-empty, so an unset
                                    // value appears as a missing key rather than an empty string.
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.c);
                                    }
                                    if (flowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList((String) null)));
                                    }
                                    if (!TextUtils.isEmpty((String) flowParams.d.c)) {
                                        bundle.putString("oldSkuPurchaseToken", (String)flowParams.d.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String)flowParams.d.d)) {
                                        bundle.putString("originalExternalTransactionId", (String) flowParams.d.d);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // These two flags come from the billing client's own settings,
                                    // not from the request built above.
                                    if (enablePendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (enableAltBillingProgramBl) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList skuTokens = new ArrayList();
                                        new ArrayList();
                                        new ArrayList();
                                        new ArrayList();
                                        new ArrayList();
                                        Iterator skuIterator = skuDetailsList.iterator();
                                        if (skuIterator.hasNext()) {
                                            android.support.v4.media.e_2.z(skuIterator.next());
                                            throw null;
                                        }
                                        if (!skuTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
                                            ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);
                                            android.support.v4.media.e_2.z(skuDetailsList.get(1));
                                            throw null;
                                        }
                                    } else {
                                        // Product path: every entry contributes its offer token,
                                        // and entries after the first also add their sku and type
                                        // as additional items. For example, three entries give
                                        // three offer tokens and two additional skus, taken from
                                        // entries 1 and 2, which is why both lists are sized one
                                        // less than the entry count.
                                        ArrayList additionalSkus = new ArrayList(productDetailsParamsList2.size() - 1);
                                        ArrayList additionalSkuTypes = new ArrayList(productDetailsParamsList2.size() - 1);
                                        ArrayList skuDetailsTokens = new ArrayList();
                                        ArrayList offerTokens = new ArrayList();
                                        ArrayList serializedDocIds = new ArrayList();

                                        for (int i = 0; i < productDetailsParamsList2.size(); i++) {
                                            com.android.billingclient.api.g_2 productDetailsParams4 = (com.android.billingclient.api.g_2) productDetailsParamsList2.get(i);
                                            r_2 productDetails2 = productDetailsParams4.a;
                                            // Tokens from f and doc ids from g are collected only
                                            // when non-empty, so these lists can be shorter than
                                            // offerTokens. Their keys are omitted entirely when
                                            // nothing was collected.
                                            if (!productDetails2.f.isEmpty()) {
                                                skuDetailsTokens.add(productDetails2.f);
                                            }
                                            offerTokens.add(productDetailsParams4.b);
                                            String serializedDocId = productDetails2.g;

                                            if (!TextUtils.isEmpty((CharSequence)serializedDocId)) {
                                                serializedDocIds.add(serializedDocId);
                                            }
                                            if (i > 0) {
                                                additionalSkus.add(((com.android.billingclient.api.g_2) productDetailsParamsList2.get(i)).a.c);
                                                additionalSkuTypes.add(((com.android.billingclient.api.g_2) productDetailsParamsList2.get(i)).a.d);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);

                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }

                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // The product path always writes SKU_OFFER_ID_TOKEN_LIST, so a
                                    // client without x reports d0_2.n with entry code 21 and
                                    // returns before any request is sent.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.x) {
                                        android.support.v4.media.n_2 billingLogger = billingClient.q;
                                        com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.n;
                                        billingLogger.N(BillingLog.entry(21, 2, error));
                                        billingClient.E(error);
                                        return;
                                    }
                                    boolean containsPackageNameForBillingFlowParams = false;
                                    com.android.billingclient.api.g_2 packageParams = firstProductParams;
                                    r_2 packageDetails = packageParams.a;
                                    // A package name on the first entry is forwarded as
                                    // skuPackageName and also makes method 15 possible below.
                                    if (!TextUtils.isEmpty((CharSequence)packageDetails.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", packageDetails.b.optString("packageName"));
                                        containsPackageNameForBillingFlowParams = true;
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }

                                    // If the activity was started with a PROXY_PACKAGE extra, that
                                    // package and its version name are forwarded. A package the
                                    // PackageManager cannot find is recorded as package not found
                                    // instead of aborting the flow.
                                    android.content.Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzj("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String string = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", string);

                                        try {
                                            bundle.putString("proxyPackageVersion", billingClient.p
                                                    .getPackageManager()
                                                    .getPackageInfo(string, 0).versionName);
                                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // Method choice: 17 whenever A is set and product params
                                    // exist; otherwise 6. Method 6 is raised to 15 when y is set
                                    // and a package name was found, or else to 9 when w is set.
                                    // For example, A false, y true and a package name present give
                                    // 15, and w is then not consulted because the method is no
                                    // longer 6.
                                    int method = (billingClient.A && !productDetailsParamsList2.isEmpty()) ? 17 : 6;
                                    if (method == 6 && billingClient.y && containsPackageNameForBillingFlowParams) {
                                        method = 15;
                                    }
                                    if (method == 6 && billingClient.w) {
                                        method = 9;
                                    }

                                    // H receives the request, a 5000 ms value and the handler; the
                                    // returned future is awaited below with the same 5000 ms
                                    // limit.
                                    future = billingClient.H(new i0(billingClient, method,
                                            sku, detailsType, flowParams, bundle), 5000L, null, handler);
                                } else {
                                    future = billingClient.H(new h0_2(billingClient, sku, detailsType, 2), 5000L, null, handler);
                                }

                                try {
                                    // future.get blocks the thread that ran onClick, the UI thread
                                    // for a click listener, for up to 5000 ms.
                                    uxPromoBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int intValue = zzb.zzb(uxPromoBundle, "BillingClient");
                                    String debugMessage = zzb.zzf(uxPromoBundle, "BillingClient");
                                    // A non-zero response code is turned into an l_2 carrying that
                                    // code and the debug message, logged with entry code 3 and
                                    // passed to E. Only code 0 continues to the launch.
                                    if (intValue != 0) {
                                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: "+ intValue);

                                        com.android.billingclient.api.l_2 error = new com.android.billingclient.api.l_2();
                                        error.a = intValue;
                                        error.b = debugMessage;
                                        billingClient.q.N(BillingLog.entry(3, 2, error));
                                        billingClient.E(error);
                                        return;
                                    }

                                    android.content.Intent intent2;
                                    Activity appContext = activity;
                                    // The BUY_INTENT PendingIntent from the response bundle is
                                    // passed as an extra to ProxyBillingActivity, which is started
                                    // from the remove-ads activity.
                                    intent2 = new android.content.Intent(appContext, com.android.billingclient.api.ProxyBillingActivity.class);
                                    intent2.putExtra("BUY_INTENT", (android.app.PendingIntent)uxPromoBundle.getParcelable("BUY_INTENT"));
                                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(appContext, intent2);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    android.support.v4.media.n_2 billingLogger = billingClient.q;
                                    com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.k;
                                    billingLogger.N(BillingLog.entry(4, 2, error));
                                    billingClient.E(error);
                                    return;
                                } catch (Exception e) {
                                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    android.support.v4.media.n_2 billingLogger = billingClient.q;
                                    com.android.billingclient.api.l_2 error = com.android.billingclient.api.d0_2.j;
                                    billingLogger.N(BillingLog.entry(5, 2, error));
                                    billingClient.E(error);
                                    return;
                                }

                                com.android.billingclient.api.l_2 error2 = d0_2.a;
                            }
                            return;
                        } else {
                            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                            com.android.billingclient.api.l_2 error2 = d0_2.l;
                            android.support.v4.media.n_2 billingLogger = billingClient.q;
                            billingLogger.N(BillingLog.entry(9, 2, error2));
                            billingClient.E(error2);
                        }
                    }
                } else {
                    // Reached when updateParams.c is false and neither id is set. The exception
                    // propagates out of onClick.
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                break;
        }
    }
    /**
     * Logs the call through Logger before starting the activity; a null intent is skipped without
     * starting anything.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);

        return;

    }
}
