/*
 * Handles clicks for nine unrelated views, choosing the action by kind and casting target to the
 * type that kind expects. Kind 0 opens the contact form from the main activity, and kind 1
 * restores purchases on the remove-ads screen. Kinds 2 to 4 hand the click to AppLovin classes,
 * and kinds 5 to 8 act on Material component objects.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.safedk.android.utils.Logger;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) obj;
                startActivity(mainActivity, new Intent(mainActivity, ContactUsActivity.class));
                return;
            }
            case 1: {
                RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) obj;
                Log.d(removeAdsActivity.TAG, "CLICKED RESTORE");
                // The new client is stored on the activity before C is called with an object that
                // holds both. The activity and that object then refer to the same client.
                com.android.billingclient.api.f0_2 billingParams = new com.android.billingclient.api.f0_2(0);
                billingParams.a = true;
                androidx.constraintlayout.core.state.b purchasesListener = new androidx.constraintlayout.core.state.b(8);
                com.android.billingclient.api.d_2 billingClient = new com.android.billingclient.api.d_2(removeAdsActivity, purchasesListener);
                removeAdsActivity.billingClient = billingClient;
                billingClient.C(new android.support.v4.media.n_2(1, removeAdsActivity, billingClient));
                return;
            }
            case 2:
                // Kinds 2 to 4 pass the clicked view straight to static methods of classes from
                // the target's library.
                com.applovin.impl.a.a.a_2.e((com.applovin.impl.a.a.a_2) obj, view);
                return;
            case 3:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) obj, view);
                return;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) obj, view);
                return;
            case 5: {
                com.google.android.material.datepicker.w_2 picker = (com.google.android.material.datepicker.w_2) obj;
                // picker.A is enabled from picker.d().m() before the toggle flips. Then n
                // alternates: 1 becomes 0, and any other value, such as 0 or 5, becomes 1. Only
                // after that do j and i run.
                picker.A.setEnabled(picker.d().m());
                picker.y.toggle();
                picker.n = picker.n != 1 ? 1 : 0;
                picker.j(picker.y);
                picker.i();
                return;
            }
            case 6: {
                com.google.android.material.textfield.c_2 clearDelegate = (com.google.android.material.textfield.c_2) obj;
                // Without an EditText nothing happens. A null Editable skips only the clear, and q
                // still runs.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            }
            case 7:
                ((com.google.android.material.textfield.k_2) obj).u();
                return;
            default: {
                com.google.android.material.textfield.w_2 toggleDelegate = (com.google.android.material.textfield.w_2) obj;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The cursor position is read before the transformation is swapped and set
                    // again afterwards, so the cursor stays where the user left it. A negative end
                    // is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean isPassword = textView != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    // An existing password transformation is removed to show the text; no
                    // transformation, or any other kind, is replaced by the password one.
                    if (isPassword) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Logs the call and then starts the intent; a null intent is ignored.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
